package example;

import solsavo.viewer.ViewerCreateData;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.text.StringTableViewWSV;

/** Example viewer plug-in, written against the viewer API alone. It shows the elements of a
 *  java.util.ArrayList as text in a table, row after row, as many columns wide as the table's
 *  column slider says; the element of the selected cell is shown in the sub-viewer below it,
 *  labelled with its expression, and can be dragged out of the table.
 *  The program finds viewer classes by file name among the class files of its plug-in folders:
 *  the name of the type they serve with '.' written "__" (and '_' "_U", '$' "_S"), an underscore,
 *  then the viewer's own name. It builds them through the constructor that takes a
 *  ViewerCreateData.
 */
public class java__util__ArrayList_TableView extends StringTableViewWSV {

    /** Columns of the current layout. */
    private int columns = 1;

    public java__util__ArrayList_TableView(ViewerCreateData data) {
        super(false);
    }

    public String getViewName() {
        return "Element table";
    }

    public int getPriority(ViewerPriorityData data) {
        return 10;
    }

    public void getInfo(ViewerInfo info) {
        info.setShortDescription("ArrayList elements in a table");
        info.setLongDescription("Shows the elements of an ArrayList row after row; the selected "
                + "element is shown in a sub-viewer.");
    }

    public void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context,
            int firstRow, int firstColumn, int rowCount, int columnCount, int row, int column,
            String[][] cells, Value[] values, String[] labels, int[] numRows, int[] numColumns,
            boolean[] complete, String[] caption) throws ViewerException {
        Value list = valueData.getValue();
        int size = list.getFieldValue(context, "size").toInt(context);
        Value elements = list.getFieldValue(context, "elementData");
        // One column more than the slider shows is asked for, to fill a partly visible column.
        columns = Math.max(1, columnCount - 1);
        numColumns[0] = columns;
        numRows[0] = (size + columns - 1) / columns;
        complete[0] = true;
        caption[0] = String.valueOf(size);
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount && firstColumn + c < columns; c++) {
                int index = (firstRow + r) * columns + firstColumn + c;
                if (index < size) cells[r][c] = elements.getArrayElement(context, index).toString(context);
            }
        }
        int index = row * columns + column;
        if (row >= 0 && column >= 0 && column < columns && index < size) {
            values[0] = elements.getArrayElement(context, index);
            labels[0] = getSubviewerLabel(0, getVIData().getExpression(), row, column);
        }
    }

    public String getSubviewerLabel(int subviewer, String expression, int row, int column) {
        return (expression == null ? "" : expression) + ".get(" + (row * columns + column) + ")";
    }

    public String getSubviewerTreeLabel(int subviewer, String expression, int row, int column) {
        return "[" + (row * columns + column) + "]";
    }
}
