package unnamed;

import java.util.EventObject;
import java.util.List;

/** A link chosen in a picture (ImagePane): the path and fragment it leads to, and the terms to mark there. */
class SelectionEvent extends EventObject {
	private final String path;
	private final String fragment;
	private final List target;

	SelectionEvent(Object source, String path, String fragment, List target) {
		super(source);
		this.path = path;
		this.fragment = fragment;
		this.target = target;
	}

	String getPath() {
		return path;
	}

	String getFragment() {
		return fragment;
	}

	List getTarget() {
		return target;
	}
}
