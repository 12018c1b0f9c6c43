package unnamed;

/** The mode the main frame runs a project in. */
public enum ActivePanel {
	NONE, WORKBENCH, INTERACTIONS
}
