package unnamed;

/** Holds a pair of class names, either of which may be null. */
class ClassNamePair {
	private String sourceName, targetName;

	public ClassNamePair(String sourceName, String targetName) {
		this.sourceName = sourceName;
		this.targetName = targetName;
	}

	public void normalizeSlashes() {
		if (sourceName != null)
			sourceName = sourceName.replace('/', '.');
		if (targetName != null)
			targetName = targetName.replace('/', '.');
	}

	static String getSourceName(ClassNamePair pair) {
		return pair.sourceName;
	}

	static String getTargetName(ClassNamePair pair) {
		return pair.targetName;
	}
}
