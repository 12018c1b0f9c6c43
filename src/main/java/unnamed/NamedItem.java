package unnamed;

class NamedItem extends MaskedMenuItem {
	public Project project;
	public boolean readOnly;

	public NamedItem(String label, String text, Project project) {
		this(label, text, project, false);
	}

	public NamedItem(String label, String text, Project project,
			boolean readOnly) {
		super(label, text);
		this.project = project;
		this.readOnly = readOnly;
	}
}
