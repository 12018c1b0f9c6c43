package unnamed;

class ShortTableLookup implements ShortMetrics {

	public boolean accepts(short c) {
		return ScoreTables.accepted[c];
	}

	public double dimensionOf(short c) {
		return ScoreTables.widths[c];
	}

	public double leadingOf(short c) {
		return ScoreTables.heights[c];
	}
}
