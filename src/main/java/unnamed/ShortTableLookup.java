package unnamed;

class ShortTableLookup implements ShortMetrics {

	public boolean accepts(short c) {
		return ScoreTables.accepted[c];
	}

	public double getWidth(short c) {
		return ScoreTables.widths[c];
	}

	public double getHeight(short c) {
		return ScoreTables.heights[c];
	}
}
