package unnamed;

class ValueHolder {
	private ValueHolder() {
	}

	static long getLength(ValueHolder holder) {
		return holder.length;
	}

	static String getLabel(ValueHolder holder) {
		return holder.label;
	}

	ValueHolder(ValueHolderAccess access) {
		this();
	}

	static long _access$002(ValueHolder holder, long length) {
		holder.length = length;
		return length;
	}

	static String _access$102(ValueHolder holder, String label) {
		holder.label = label;
		return label;
	}

	String label;
	long length;
}
