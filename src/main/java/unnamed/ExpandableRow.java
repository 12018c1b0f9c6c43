package unnamed;

 public class ExpandableRow extends SourcedEvent {
	/**
	 * Whether the row is expanded.
	 */
	private boolean expanded;

	/**
	 * Whether the row is editable.
	 */
	private boolean editable;

	public ExpandableRow(DebuggerViewCallbacks source, boolean expanded,
			boolean editable) {
		super(source);
		this.expanded = expanded;
		this.editable = editable;
	}

	public boolean isExpanded() {
		return this.expanded;
	}

	public boolean isEditable() {
		return this.editable;
	}
}
