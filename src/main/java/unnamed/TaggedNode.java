package unnamed;

public class TaggedNode extends SourcedEvent
{
	private boolean flagged;
	private String label;

	public TaggedNode(DebuggerViewCallbacks source, boolean flagged, String label)
	{
		super(source);
		this.flagged = flagged;
		this.label = label;
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public String getLabel()
	{
		return label;
	}
}
