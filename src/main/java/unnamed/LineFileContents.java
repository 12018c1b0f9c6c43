package unnamed;

public class LineFileContents extends BaseModel {
	public LineFileContents() {
		super(null);
	}

	public String[] getValues() {
		return values;
	}

	static String[] setLines(LineFileContents node, String[] values) {
		node.values = values;
		return values;
	}

	static String[] getLines(LineFileContents node) {
		return node.values;
	}

	private String[] values;
}
