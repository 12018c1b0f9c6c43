package unnamed;

import com.sun.jdi.Type;

public class WatchedValue {

	String name;
	private int hits;
	Type type;
	Object value;
	Point2 context;
	/** Brackets written after the name, as in "a[]". */
	int dimensions;

	public WatchedValue(String name, Point2 context) {
		this.name = name;
		this.context = context.copy();
	}

	public void increment() {
		hits++;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	static Type getType(WatchedValue variable) {
		return variable.type;
	}

	static String getName(WatchedValue variable) {
		return variable.name;
	}
}
