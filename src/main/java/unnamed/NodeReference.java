package unnamed;

class NodeReference {

	ConfigEntry entry;
	private int start;
	int childCount;
	private String label;

	private static String separator;

	public NodeReference(ConfigEntry registry, int start, String length, int radix) {
		entry = registry;
		this.start = start;
		label = length;
		this.childCount = radix;
	}

	public NodeReference(ConfigEntry registry) {
		this(registry, 0, null, 0);
	}

	@Override
	public String toString() {
		if (label != null) {
			return entry.toString() + separator + label + "]";
		} else {
			return entry.toString();
		}
	}

	static ConfigEntry getEntry(NodeReference ref) {
		return ref.entry;
	}

	static int getStart(NodeReference ref) {
		return ref.start;
	}

	static int getChildCount(NodeReference ref) {
		return ref.childCount;
	}

	static String getLabel(NodeReference ref) {
		return ref.label;
	}

	private static char[] decodeChars(String s) {
		char c[] = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= '\006';
		}
		return c;
	}

	private static String decodeString(char c[]) {
		for (int i = 0, j = c.length; i < j; i++) {
			switch (i % 5) {
			case 0: // '\0'
				c[i] ^= '\021';
				break;

			case 1: // '\001'
				c[i] ^= '#';
				break;

			case 2: // '\002'
				c[i] ^= '\037';
				break;

			case 3: // '\003'
				c[i] ^= 'O';
				break;

			default:
				c[i] ^= '\006';
				break;
			}
		}
		return (new String(c)).intern();
	}

	static {
		separator = decodeString(decodeChars(""));
	}
}
