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

public abstract class StringListViewWSV extends StringListView {
  public StringListViewWSV(boolean twoSubviewers) {
    this.subviewerCount = twoSubviewers ? 2 : 1;
    this.subViewers = new SubViewer[this.subviewerCount];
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
    ValueDragger.createValueDragger(getItemList(), getVIData(), new StringListViewDragSource(this));
  }
  
  @Override
  public int update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context, int first, int count, int index, String[] items, String[] output) throws ViewerException {
    Value[] values = new Value[this.subviewerCount];
    String[] labels = new String[this.subviewerCount];
    int result = update(valueData, updateData, context, first, count, index, items, values, labels, output);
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
      int labelIndex = (value == null) ? -1 : index;
      Value lastValue = this.lastValues[i];
      if (((value == null) != (lastValue == null)) || (value != null && !value.equals(lastValue))) {
        if (value != null) {
          this.subViewers[i].setValue(value, context, getSubviewerTreeLabel(i, this.expression, labelIndex), getSubviewerLabel(i, this.expression, labelIndex), false);
        } else {
          this.subViewers[i].setValue(null, context, "", " ", true);
        } 
        this.lastValues[i] = value;
      } 
    } 
    if (this.hasValue != anyValue) {
      this.hasValue = anyValue;
      JComponent pane = anyValue ? this.subviewerPane : null;
      SwingUtilities.invokeLater(new SubviewPanelRunnable(this, pane));
    } 
    return result;
  }
  
  public abstract int update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context, int first, int count, int index, String[] items, Value[] values, String[] labels, String[] output) throws ViewerException;
  
  public abstract String getSubviewerLabel(int subviewer, String expression, int index);
  
  public abstract String getSubviewerTreeLabel(int subviewer, String expression, int index);
  
  public int getComponentIndex(Point point) {
    return 0;
  }
  
  private int subviewerCount;
  
  private SubViewer[] subViewers;
  
  private String expression;
  
  private Value[] lastValues;
  
  private JComponent subviewerPane;
  
  private boolean hasValue;
  
  Value[] currentValues;
  
  String[] currentLabels;
  
  Object lock = new Object();
}
