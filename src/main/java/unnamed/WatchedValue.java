package unnamed;

import com.sun.jdi.Type;

public class WatchedValue {

	private String name;
	private int hits;
	private Type type;
	private Object value;
	private Point2 context;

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

}
