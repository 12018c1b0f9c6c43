package solsavo.viewer.text;

final class CellGrid
{
	CellGrid() {}

	int firstRow;
	int firstColumn;
	int numColumns;
	int numRows;
	String[][] values;
	boolean[][] chopped;
	int rowCount;
	int columnCount;
	boolean complete;
	String caption;
}
