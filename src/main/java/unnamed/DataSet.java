package unnamed;

/**
 * The data a PlotViewerDialog shows: one row per segment of a source file, each with its values
 * (one per series), the editor range it covers and the source line and column where it starts.
 */
public class DataSet {
    /** The values, [row][series]. */
    double[][] a;
    /** Start line and position of each row's range in the editor. */
    int[] c;
    int[] d;
    /** End line and position of each row's range in the editor. */
    int[] e;
    int[] f;
    /** Source line and column (0-based) where each row's segment starts, shown and saved as line:column. */
    int[] rowIndex;
    int[] colIndex;
}
