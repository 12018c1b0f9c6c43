package unnamed;

import java.util.EventObject;

public class StringEvent extends EventObject {

	public StringEvent(String text) {

		super(SOURCE);
		this.text = text;
	}

	static final Object SOURCE = new Object();

	final String text;

	public String getText() {

		return text;
	}
}
