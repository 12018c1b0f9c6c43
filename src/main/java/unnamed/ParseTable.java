package unnamed;

public abstract class ParseTable {
	public TokenIndex context;

	public short[] tableD;
	public short[] tableE;
	public short[] tableF;
	public short[] tableG;
	public short[] tableH;
	public short[] tableI;
	public short[] tableJ;
	public short[] tableK;

	public int offsetA, offsetB, length;

	public abstract int getOffset(int state);

	public abstract int execute(int stepLimit, Point2[] stepContexts, int stackPtr, Object[] symbolRanges)
			throws Exception;
}
