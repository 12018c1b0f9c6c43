package solsavo.viewer.text;

import flgl.gui_util.GBLPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import solsavo.viewer.PaintUtil;
import solsavo.viewer.Sizes;
import solsavo.viewer.Util;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerRoot;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.ViewIcons;
import solsavo.viewer.jgrdi.DebugContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.XmlUtil;
import unnamed.OrientedToolBar;
import unnamed.ConfigException;

public abstract class StringTableView extends ViewerRoot {
  private static Border compoundBorder;
  CellGrid data;
  ViewState window = new ViewState();
  private int lineHeight;
  private int ascent;
  int rowHeight;
  int columnWidth;
  private int labelWidth;
  int selectedRow = -1;
  int selectedColumn = -1;
  private Dimension mainSize;
  JComponent rowHeader;
  JComponent columnHeader;
  private JLabel statusLabel;
  private boolean cornerCreated;
  private JComponent corner;
  private static String[] strings;

  static Border createBorder() {
    if (compoundBorder == null) {
      Border lineBorder = BorderFactory.createEtchedBorder();
      Border margin = BorderFactory.createEmptyBorder(2, 2, 2, 2);
      compoundBorder =
          BorderFactory.createCompoundBorder(lineBorder, margin);
    }
    return compoundBorder;
  }

  public StringTableView() {
    super(true);
  }

  @Override
  public void buildGui(JPanel mainPanel) {
    buildControls();
    TableViewAncestorListener tval = new TableViewAncestorListener(this,
        mainPanel);
    mainPanel.addHierarchyBoundsListener(tval);
    b listener = new b(this);
    mainPanel.addComponentListener(listener);
    mainPanel.setOpaque(true);
    mainPanel.setBackground(Color.white);
    Color headerBorder = new Color(0xf0, 0xf0, 0xf0);
    rowHeader = new RowHeaderPanel(this);
    rowHeader.setOpaque(false);
    rowHeader.setBackground(headerBorder);
    columnHeader = new ColumnHeaderPanel(this);
    columnHeader.setOpaque(false);
    columnHeader.setBackground(headerBorder);
    // Pressing a cell selects it; pressing a header clears the selection.
    TableCellMouseListener mouseListener = new TableCellMouseListener(this);
    mainPanel.addMouseListener(mouseListener);
    TableClearSelectionListener clearListener =
        new TableClearSelectionListener(this);
    rowHeader.addMouseListener(clearListener);
    columnHeader.addMouseListener(clearListener);
  }

  @Override
  public void build(final ViewerInitData viData, Element viewElement) {
    super.build(viData, viewElement);
    if (viewElement != null) {
      loadFromXml(viewElement);
    }
  }

  private void buildControls() {
    GBLPanel panel = new GBLPanel();
    JToolBar bar = new OrientedToolBar();
    panel.add(bar, 1411);
    Insets insets = new Insets(0, 0, 0, 0);
    bar.setMargin(insets);
    bar.setFloatable(false);
    final JComponent navBar = buildNavigationBar();
    panel.add(navBar, 1411);
    AbstractButton tbwb = new ToggleButtonWithBorder(ViewIcons
        .getIcon(strings[6]));
    Insets bi = new Insets(0, 0, 0, 0);
    tbwb.setMargin(bi);
    Border border = createBorder();
    tbwb.setBorder(border);
    tbwb.setToolTipText(strings[5]);
    VisibilityToggleListener toggleListener =
        new VisibilityToggleListener(this, navBar, tbwb);
    tbwb.addActionListener(toggleListener);
    bar.add(tbwb);
    int numColumns = window.columns;
    JSlider columnSlider = new JSlider(1, 20, numColumns);
    JLabel columnLabel = new JLabel(String.valueOf(window.columns) + strings[2]);
    columnSlider.setToolTipText(strings[4]);
    ColumnsSliderListener sliderListener =
        new ColumnsSliderListener(this, columnSlider, columnLabel);
    columnSlider.addChangeListener(sliderListener);
    bar.add(columnSlider);
    bar.add(columnLabel);
    bar.addSeparator();
    statusLabel = new JLabel(strings[3]);
    bar.add(statusLabel);
    getVIData().setControls(panel);
  }

  private JComponent buildNavigationBar() {
    JToolBar bar = new JToolBar();
    Insets insets = new Insets(0, 0, 0, 0);
    bar.setMargin(insets);
    bar.setFloatable(false);
    TableSizedPanel panel = new TableSizedPanel(this, 8);
    bar.add(panel);
    JButton button = new JButton(strings[9]);
    bar.add(button);
    GotoFieldListener listener = new GotoFieldListener(this, panel);
    button.addActionListener(listener);
    bar.addSeparator();
    bar.setVisible(false);
    return bar;
  }

  public void destroy() {
  }

  private void resetState() {
  }

  @Override
  public void configure() {
    CellGrid tmpData = data;
    if (tmpData == null) {
      return;
    }
    JComponent mainPanel = getMainPanel();
    if (mainPanel == null) {
      return;
    }
    Rectangle visibleRect = Util.getScrolledRect(mainPanel);
    if (visibleRect == null) {
      return;
    }
    final Graphics2D g2d = (Graphics2D) mainPanel.getGraphics();
    if (g2d == null) {
      return;
    }
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    FontMetrics fm = g2d.getFontMetrics();
    lineHeight = fm.getHeight();
    ascent = fm.getAscent();
    int vMargin = lineHeight / 4;
    int cell = tmpData.numRows - 1;
    int maxColumnDigits =
        ((int) Math.log10(Math.max(1, cell))) + 1;
    String labelTemplate =
        strings[0].substring(0, Math.min(maxColumnDigits, strings[0].length()));
    Rectangle2D r = fm.getStringBounds(labelTemplate, g2d);
    labelWidth = (int) Math.ceil(r.getWidth()) + vMargin * 2;
    int h = visibleRect.height;
    rowHeight = lineHeight + vMargin * 2;
    ViewState wi = new ViewState();
    wi.columns = window.columns;
    wi.rows = ((h + rowHeight - 1) / rowHeight) + 1;
    if (wi.rows <= 0) {
      wi.rows = 1;
    }
    wi.firstRow = visibleRect.y / rowHeight;
    String template = strings[1];
    r = fm.getStringBounds(template, g2d);
    int cellWidth = (int) Math.ceil(r.getWidth()) + vMargin * 2;
    g2d.dispose();
    columnWidth = Math.max(visibleRect.width, window.columns
        * cellWidth)
        / Math.max(1, window.columns);
    if (columnWidth == 0) {
      columnWidth = 1;
    }
    wi.firstColumn = visibleRect.x / columnWidth;
    if (!wi.equals(window)) {
      window = wi;
      getVIData().update();
    }
    else {
      Dimension mainSize = new Dimension(columnWidth * tmpData.numColumns,
          rowHeight * tmpData.numRows);
      Dimension viewPortSize =
          new Dimension(cellWidth * 2 * window.columns,
              rowHeight * tmpData.numRows);
      Dimension rowHeaderSize =
          new Dimension(labelWidth, mainSize.height);
      Dimension columnHeaderSize =
          new Dimension(mainSize.width, rowHeight);
      if (!mainSize.equals(mainPanel.getPreferredSize())
          || this.mainSize == null
          || !this.mainSize.equals(viewPortSize)
          || !rowHeaderSize.equals(rowHeader.getPreferredSize())
          || !columnHeaderSize.equals(columnHeader.getPreferredSize())) {
        this.mainSize = viewPortSize;
        mainPanel.setPreferredSize(mainSize);
        rowHeader.setPreferredSize(rowHeaderSize);
        rowHeader.revalidate();
        columnHeader.setPreferredSize(columnHeaderSize);
        columnHeader.revalidate();
        mainPanel.revalidate();
        mainPanel.validate();
      }
    }
    Point p = new Point(0, 0);
  }

  private void updateStatusLabel() {
    CellGrid tmpData = data;
    if (tmpData == null) {
      return;
    }
    statusLabel.setText(String.valueOf(tmpData.numRows)
        + strings[8] + String.valueOf(tmpData.numColumns));
  }

  @Override
  public void updateState(ViewerValueData vData,
      ViewerUpdateData viewDebugger, DebugContext context)
      throws ViewerException {
    ViewState wi = window;
    String[][] vals =
        new String[wi.rows][1 + wi.columns];
    int[] numRows = new int[1];
    int[] numColumns = new int[1];
    boolean[] complete = new boolean[1];
    String[] caption = new String[1];
    update(vData, viewDebugger, context, wi.firstRow, wi.firstColumn,
        wi.rows, 1 + wi.columns, selectedRow, selectedColumn, vals,
        numRows, numColumns, complete, caption);
    String caption0 = caption[0];
    CellGrid grid = new CellGrid();
    grid.firstRow = wi.firstRow;
    grid.firstColumn = wi.firstColumn;
    grid.rowCount = wi.rows;
    grid.columnCount = 1 + wi.columns;
    grid.values = vals;
    grid.chopped = new boolean[wi.rows][1 + wi.columns];
    grid.numRows = numRows[0];
    grid.numColumns = numColumns[0];
    grid.complete = complete[0];
    grid.caption = caption0;
    data = grid;
  }

  public abstract void update(ViewerValueData vData,
      ViewerUpdateData viewDebugger, DebugContext context, int startRow,
      int startColumn, int numRowsWanted, int numColumnsWanted,
      int selectedRow, int selectedColumn, String[][] vals, int[] numRows,
      int[] numColumns, boolean[] complete, String[] caption)
      throws ViewerException;

  protected JComponent createCorner() {
    return null;
  }

  private JComponent getCorner() {
    if (!cornerCreated) {
      corner = createCorner();
    }
    return corner;
  }

  @Override
  public boolean toXML(Document doc, Element viewElement) {
    if (window.columns == 4) {
      return false;
    }
    XmlUtil.appendTextElement(doc, viewElement, strings[7],
        String.valueOf(window.columns));
    return true;
  }

  protected void loadFromXml(Element viewElement) {
    try {
      Integer columns =
          XmlUtil.getChildInteger(viewElement, strings[7], false);
      if (columns != null) {
        ViewState wi = new ViewState();
        wi.firstRow = window.firstRow;
        wi.firstColumn = window.firstColumn;
        wi.rows = window.rows;
        wi.columns = Math.max(1, Math.min(20, columns.intValue()));
        window = wi;
      }
    }
    catch (ConfigException ce) {}
  }

  @Override
  public void paintMainView(Graphics2D g, JPanel panel) {
    CellGrid tmpData = data;
    if (tmpData == null) {
      return;
    }
    updateStatusLabel();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    FontMetrics fm = g.getFontMetrics();
    int vMargin = lineHeight / 4;
    Rectangle visibleRect = panel.getVisibleRect();
    int extraLineWidth = Sizes.getVeryThinEdge(lineHeight);
    g.setColor(Color.black);
    int right =
        Math.min(visibleRect.x + visibleRect.width, columnWidth
            * tmpData.numColumns);
    for (int row = tmpData.firstRow; row < tmpData.firstRow
        + tmpData.rowCount
        && row < tmpData.numRows; row++) {
      int y = row * rowHeight + rowHeight - extraLineWidth;
      g.fillRect(visibleRect.x, y, right - visibleRect.x, extraLineWidth);
    }
    int bottom =
        Math.min(visibleRect.y + visibleRect.height, rowHeight
            * tmpData.numRows);
    for (int column = tmpData.firstColumn; column < tmpData.firstColumn
        + tmpData.columnCount
        && column < tmpData.numColumns; column++) {
      int x = column * columnWidth + columnWidth - extraLineWidth;
      g.fillRect(x, visibleRect.y, extraLineWidth, bottom - visibleRect.y);
    }
    for (int row = tmpData.firstRow; row < tmpData.firstRow
        + tmpData.rowCount; row++) {
      for (int column = tmpData.firstColumn; column < tmpData.firstColumn
          + tmpData.columnCount; column++) {
        int x = column * columnWidth;
        int y = row * rowHeight;
        String s =
            tmpData.values[row - tmpData.firstRow][column
                - tmpData.firstColumn];
        if (s != null) {
          String encString = Util.encodeString(s, true);
          String sq =
              Util.chopText(encString, g, columnWidth - vMargin * 2);
          tmpData.chopped[row - tmpData.firstRow][column
              - tmpData.firstColumn] = !sq.equals(s);
          g.drawString(sq, x + vMargin, y + vMargin + ascent);
        }
        if (row == selectedRow && column == selectedColumn) {
          g.setColor(Color.red);
          PaintUtil.drawRect(g, x, y, columnWidth - 1, rowHeight - 2, extraLineWidth);
          g.setColor(Color.black);
        }
      }
    }
  }

  void paintRowHeader(Graphics2D g) {
    CellGrid tmpData = data;
    if (tmpData == null) {
      return;
    }
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(rowHeader.getBackground());
    int width = rowHeader.getWidth();
    int height = rowHeight * tmpData.numRows;
    g.fillRect(0, 0, width, height);
    FontMetrics fm = g.getFontMetrics();
    int vMargin = lineHeight / 4;
    g.setColor(Color.black);
    int extraLineWidth = Sizes.getVeryThinEdge(lineHeight);
    g.fillRect(0, 0, extraLineWidth, height - 1);
    g.fillRect(width - extraLineWidth, 0, extraLineWidth, height - 1);
    g.fillRect(0, 0, width - 1, extraLineWidth);
    for (int row = tmpData.firstRow; row < tmpData.firstRow
        + tmpData.rowCount
        && row < tmpData.numRows; row++) {
      int y = row * rowHeight;
      g.fillRect(0, y + rowHeight - extraLineWidth, width, extraLineWidth);
      if (row < tmpData.numRows) {
        g.drawString(String.valueOf(row), vMargin, y + ascent + vMargin);
      }
    }
  }

  final void paintColumnHeader(Graphics2D g) {
    CellGrid tmpData = data;
    if (tmpData == null) {
      return;
    }
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(columnHeader.getBackground());
    int height = columnHeader.getHeight();
    int width = columnWidth * tmpData.numColumns;
    g.fillRect(0, 0, width, height);
    FontMetrics fm = g.getFontMetrics();
    int vMargin = lineHeight / 4;
    g.setColor(Color.black);
    int extraLineWidth = Sizes.getVeryThinEdge(lineHeight);
    g.fillRect(0, 0, width - 1, extraLineWidth);
    g.fillRect(0, height - extraLineWidth, width - 1, extraLineWidth);
    g.fillRect(0, 0, extraLineWidth, height - 1);
    for (int column = tmpData.firstColumn; column < tmpData.firstColumn
        + tmpData.columnCount
        && column < tmpData.numColumns; column++) {
      int x = column * columnWidth;
      g.fillRect(x + columnWidth - extraLineWidth, 0, extraLineWidth, height);
      if (column < tmpData.numColumns) {
        g.drawString(String.valueOf(column), x + vMargin, ascent + vMargin);
      }
    }
  }

  @Override
  public Dimension getMainSize() {
    return mainSize;
  }

  @Override
  public JComponent getRowHeader() {
    return rowHeader;
  }

  @Override
  public JComponent getColumnHeader() {
    return columnHeader;
  }

  @Override
  public String getMainToolTipText(MouseEvent e) {
    CellGrid tmpData = data;
    if (tmpData == null) {
      return null;
    }
    int row = e.getY();
    int column = e.getX() / columnWidth - tmpData.firstColumn;
    row = row / rowHeight - tmpData.firstRow;
    if (row < 0 || row >= tmpData.rowCount || column < 0
        || column >= tmpData.columnCount) {
      return null;
    }
    if (!tmpData.chopped[row][column]) {
      return null;
    }
    return tmpData.values[row][column];
  }

  @Override
  public int getScrollableUnitIncrement(Rectangle visibleRect,
      int orientation, int direction) {
    if (orientation == SwingConstants.VERTICAL) {
      if (rowHeight < 1) {
        return 1;
      }
      else {
        if (direction < 0) {
          return ((visibleRect.y - 1) % rowHeight) + 1;
        }
        return rowHeight - visibleRect.y % rowHeight;
      }
    }
    else {
      if (columnWidth < 1) {
        return 1;
      }
      else {
        if (direction < 0) {
          return ((visibleRect.x - 1) % columnWidth) + 1;
        }
        return columnWidth - visibleRect.x % columnWidth;
      }
    }
  }

  @Override
  public int getScrollableBlockIncrement(Rectangle visibleRect,
      int orientation, int direction) {
    int inc =
        getScrollableUnitIncrement(visibleRect, orientation, direction);
    if (orientation == SwingConstants.VERTICAL) {
      int rows = rowHeight < 1 ? 0
          : visibleRect.height / rowHeight * rowHeight - rowHeight;
      return inc + Math.max(0, rows);
    }
    else {
      int columns = columnWidth < 1 ? 0
          : visibleRect.width / columnWidth * columnWidth - columnWidth;
      return inc + Math.max(0, columns);
    }
  }

  @Override
  public boolean contains(final JComponent c, int x, int y) {
    final CellGrid tmpData = data;
    if (tmpData == null) {
      return true;
    }
    return !(x < 0 || x >= columnWidth * tmpData.numColumns)
        && !(y < 0 || y >= rowHeight * tmpData.numRows);
  }

  private static char[] toXorChars(String s) {
    char[] result = s.toCharArray();
    if (result.length == 1) {
      result[0] ^= 0x3b;
    }
    return result;
  }

  /** Decodes an obfuscated string constant with a repeating five-key XOR. */
  private static String decodeString(char[] chars) {
    for (int i = -1, j = chars.length; ++i < j;) {
      chars[i] ^= i % 5 == 0 ? 45 : i % 5 == 1 ? (char)(-~6) : i % 5 == 2 ? (char)(-~105) : i % 5 < 4 ? (char)(-~63) : (char)(-~58);
    }
    return new String(chars).intern();
  }

  static {
    strings = new String[] { decodeString(toXorChars("")), decodeString(
        toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(
            toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")) };
  }
}
