package unnamed;

/**
 * Parses a layout specification made of lines, each starting with a
 * letter that selects the value it sets.
 */
class LayoutSpecParser {
	public int cValue;
	public int eValue;
	public int hValue = 0;
	public int[] aValues;
	public int[] fValues;
	public int[] gValues;
	public boolean invalid;

public LayoutSpecParser(String value) {
	super();
	if (value == null) return;
	int len = value.length();
	FrameInfo fiv;
	IndexedResult lv;
	char ch;
	for (int i = 0; i < len; i++) {
		ch = value.charAt(i);
		if (ch == 'c' || ch == 'e' || ch == 'h') {
			fiv = IntListParser.parseSigned(value, i+1);
			if (fiv.isActive()) {
				this.invalid = true;
				return;
			}
			i = fiv.getDepth();
			if (ch=='c') this.cValue = fiv.getCount();
			else if (ch=='e') this.eValue = fiv.getCount();
			else /* ch=='h' */ this.hValue = fiv.getCount();
		}
		else if (ch=='a' || ch=='f' || ch=='g') {
			lv = IntListParser.parseIntList(value, i+1);
			if (lv.isValid()) {
				this.invalid = true;
				return;
			}
			i = lv.getCount();
			if (ch=='a') this.aValues = lv.getIndices();
			else if (ch=='f') this.fValues = lv.getIndices();
			else /* ch=='g' */ this.gValues = lv.getIndices();
		}
		if (i >= len) {
			break;
		}
		// Go to the next line
		i = value.indexOf('\n', i);
		if (i == -1) break;
	}
}


}
