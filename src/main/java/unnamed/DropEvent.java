package unnamed;

import java.util.List;

/** Tells listeners of a session that the shown stack frames or the selected frame changed. */
public class DropEvent extends SourcedEvent {
	private List frames;
	private int selectedIndex;
	private boolean enabled;
	private boolean framesChanged;
	private String message;

	public DropEvent(DebuggerViewCallbacks source, List frames, int selectedIndex, boolean enabled,
			boolean framesChanged, String message) {
		super(source);
		this.frames = frames;
		this.selectedIndex = selectedIndex;
		this.enabled = enabled;
		this.framesChanged = framesChanged;
		this.message = message;
	}

	/** Whether the list of frames changed, not only the selection. */
	public boolean hasItems() {
		return framesChanged;
	}

	public List getItems() {
		return frames;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** The text shown above the frames, or null. */
	public String getMessage() {
		return message;
	}
}
