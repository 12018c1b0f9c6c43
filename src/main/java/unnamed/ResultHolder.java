package unnamed;

import java.util.List;

class ResultHolder {
	private String name;
	private List items;

	private ResultHolder() {
	}

	ResultHolder(final Object v) {
		this();
	}

	static String _access$102(final ResultHolder holder, final String name) {
		holder.name = name;
		return name;
	}

	static String getName(final ResultHolder holder) {
		return holder.name;
	}

	static List getItems(final ResultHolder holder) {
		return holder.items;
	}

	static List _access$202(final ResultHolder holder, final List items) {
		holder.items = items;
		return items;
	}
}
