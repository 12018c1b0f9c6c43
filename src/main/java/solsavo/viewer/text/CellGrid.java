package solsavo.viewer.text;

final class CellGrid
{
	CellGrid() {}

	int originRow;
	int originColumn;
	int cellWidth;
	int cellHeight;
	String[][] cellText;
	boolean[][] cellFlags;
	int rowCount;
	int columnCount;
	boolean dirty;
	String title;
}
