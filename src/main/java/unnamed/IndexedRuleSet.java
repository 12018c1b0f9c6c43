package unnamed;

public class IndexedRuleSet implements MatrixVisitor {
	private int index;

	public IndexedRuleSet(int index) {
		this.index = index;
	}

	public void apply(boolean[][] input, Canvas canvas) {
		for (MatrixVisitor rule : PatternLookup.ruleSets[index]) {
			rule.apply(input, canvas);
		}
	}

}
