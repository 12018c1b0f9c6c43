package unnamed;

public class ValueNode extends NamedFlag {
	public ValueNode() {
		super(null);
	}

	public String[] getValues() {
		return values;
	}

	static String[] _access$202(ValueNode node, String[] values) {
		node.values = values;
		return values;
	}

	static String[] _access$200(ValueNode node) {
		return node.values;
	}

	private String[] values;
}
