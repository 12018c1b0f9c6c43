package unnamed;

/**
 * A value store that is an 8-byte signed integer, a &quot;long&quot;.
 */
public class LongValueNode extends ValueHolder3 {

	private long value;

	/**
	 * Construct the value holder with a long value.
	 * @param value long value that is stored.
	 */
	public LongValueNode(long value) {
		super(5);
		this.value = value;
	}

	/**
	 * @return long value that is stored.
	 */
	public long getLongValue() {
		return value;
	}
}
