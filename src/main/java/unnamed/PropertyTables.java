package unnamed;

/**
 * Plain stand-in for the token metric tables read by ShortPropertyTableImpl, which are not part of
 * this source: like ScoreTables, every token id the scanners hand out (339 and 340 aside) is
 * accepted with a width of one and no leading.
 */
final class PropertyTables {
	static final boolean[] acceptsTable = new boolean[512];
	static final double[] widthTable = new double[512];
	static final double[] heightTable = new double[512];

	static {
		for (int id = 1; id < acceptsTable.length; id++) {
			acceptsTable[id] = id != 339 && id != 340;
			widthTable[id] = acceptsTable[id] ? 1.0 : 0.0;
		}
	}

	private PropertyTables() {
	}
}
