package unnamed;

import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.text.TextAreaView;

/** A viewer that shows a fixed text, such as why the viewer of a class could not be made. */
class StringGraphics extends TextAreaView {
	private final String text;
	private final String name;

	StringGraphics(String text, String name) {
		this.text = text;
		this.name = name;
	}

	public String getViewName() {
		return name;
	}

	public int getPriority(ViewerPriorityData priorityData) {
		return 0;
	}

	public String getDisplayText(Value value, DebugContext context) {
		return text;
	}

	public void getInfo(ViewerInfo viewerInfo) {
	}
}
