package solsavo.viewer.text;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.gui.ValueDragger;
import solsavo.viewer.gui.ViewerGuiUtil;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

public abstract class StringTableViewWSV extends StringTableView {
  public StringTableViewWSV(boolean twoSubviewers) {
    this.subviewerCount = twoSubviewers ? 2 : 1;
    this.subViewers = new SubViewer[this.subviewerCount];
    this.lastRows = new int[this.subviewerCount];
    this.lastCols = new int[this.subviewerCount];
    for (int i = 0; i < this.subviewerCount; i++) {
      this.lastRows[i] = -1;
      this.lastCols[i] = -1;
    } 
    this.lastValues = new Value[this.subviewerCount];
  }
  
  @Override
  public void build(ViewerInitData initData, Element element) {
    super.build(initData, element);
    for (int i = 0; i < this.subviewerCount; i++)
      this.subViewers[i] = SubViewer.createSubViewer(this, initData); 
    this.expression = initData.getExpression();
    if (this.expression == null)
      this.expression = initData.getName(); 
    if (this.expression == null)
      this.expression = ""; 
  }
  
  @Override
  public void destroy() {
    super.destroy();
    for (int i = 0; i < this.subviewerCount; i++)
      this.lastValues[i] = null; 
  }
  
  @Override
  public void buildGui(JPanel panel) {
    super.buildGui(panel);
    this.subviewerPane = ViewerGuiUtil.createSubviewerPane(this.subViewers, this.subviewerCount);
    ValueDragger.createValueDragger(panel, getVIData(), new StringTableDragSource(this));
  }
  
  @Override
  public void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context, int firstRow, int firstColumn, int rowCount, int columnCount, int row, int column, String[][] cells, int[] rowIndices, int[] columnIndices, boolean[] flags, String[] output) throws ViewerException {
    Value[] values = new Value[this.subviewerCount];
    String[] labels = new String[this.subviewerCount];
    update(valueData, updateData, context, firstRow, firstColumn, rowCount, columnCount, row, column, cells, values, labels, rowIndices, columnIndices, flags, output);
    int i;
    boolean anyValue;
    synchronized (this.lock) {
      this.currentValues = values;
      this.currentLabels = labels;
      anyValue = false;
    } 
    for (i = 0; i < this.subviewerCount; i++) {
      Value value = values[i];
      if (value != null)
        anyValue = true; 
      int labelRow = (value != null) ? row : -1;
      int labelColumn = (value != null) ? column : -1;
      Value lastValue = this.lastValues[i];
      if (labelRow != this.lastRows[i] || labelColumn != this.lastCols[i] || ((value == null) != (lastValue == null)) || (value != null && !value.equals(lastValue))) {
        if (value != null) {
          this.subViewers[i].setValue(value, context, getSubviewerTreeLabel(i, this.expression, labelRow, labelColumn), getSubviewerLabel(i, this.expression, labelRow, labelColumn), (this.lastRows[i] != labelRow || this.lastCols[i] != labelColumn));
        } else {
          this.subViewers[i].setValue(null, context, "", " ", true);
        } 
        this.lastRows[i] = labelRow;
        this.lastCols[i] = labelColumn;
        this.lastValues[i] = value;
      } 
    } 
    if (this.hasValue != anyValue) {
      this.hasValue = anyValue;
      JComponent pane = anyValue ? this.subviewerPane : null;
      SwingUtilities.invokeLater(new SubviewPanelTask(this, pane));
    } 
  }
  
  public abstract void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context, int firstRow, int firstColumn, int rowCount, int columnCount, int row, int column, String[][] cells, Value[] values, String[] labels, int[] rowIndices, int[] columnIndices, boolean[] flags, String[] output) throws ViewerException;
  
  public abstract String getSubviewerLabel(int subviewer, String expression, int row, int column);
  
  public abstract String getSubviewerTreeLabel(int subviewer, String expression, int row, int column);
  
  public int getComponentIndex(Point point) {
    return 0;
  }
  
  private int subviewerCount;
  
  private SubViewer[] subViewers;
  
  private String expression;
  
  private int[] lastRows;
  
  private int[] lastCols;
  
  private Value[] lastValues;
  
  private JComponent subviewerPane;
  
  private boolean hasValue;
  
  Value[] currentValues;
  
  String[] currentLabels;
  
  Object lock = new Object();
}
