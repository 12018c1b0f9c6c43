package unnamed;

import java.util.EventObject;
import java.util.List;

/**
 * Tells FrameEventListeners about the lines a console committed.
 */
public class TextEvent extends EventObject {
	private final List messages;

	public TextEvent(Object source, List messages) {
		super(source);
		this.messages = messages;
	}

	public List getMessages() {
		return messages;
	}
}
