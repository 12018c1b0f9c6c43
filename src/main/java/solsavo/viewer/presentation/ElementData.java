package solsavo.viewer.presentation;

import solsavo.viewer.jgrdi.Value;

/** One element of an array view: its text, its value, and whether it is in use and changed. */
class ElementData {
	final String text;
	final Value value;
	final boolean used;
	final boolean changed;

	ElementData(String text, Value value, boolean used, boolean changed) {
		this.text = text;
		this.value = value;
		this.used = used;
		this.changed = changed;
	}
}
