package solsavo.tool;

/** The kind of project directory a tool asks for. */
public enum DirType {
	UNSPECIFIED, SOURCES, TEST_SOURCES, JAR_CLASSES, JAR_SOURCES,
	DOCUMENTATION, OTHER_DOCUMENTATION, RESOURCE, TEST_RESOURCE
}
