package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TreeNodeEditor
extends JPanel
implements TreeCellEditor {
    private JTree tree;
    private Object editorValue;
    private ExpressionOptions rangeValue;
    private List editorListeners = new ArrayList();
    private boolean editing;
    private JSlider slider;
    private static String[] labels;
    private DebuggerViewCallbacks owner;
    private JLabel valueLabel;
    private NodePairHandler callback;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;

    public TreeNodeEditor(JTree jTree, DebuggerViewCallbacks debuggerViewCallbacks, NodePairHandler nodePairHandler) {
        super(false);
        this.tree = jTree;
        this.owner = debuggerViewCallbacks;
        this.callback = nodePairHandler;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        BorderLayout borderLayout = new BorderLayout();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        this.setLayout(borderLayout);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        Color color = this.getForeground();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        Border border = BorderFactory.createLineBorder(color, 1);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        this.setBorder(border);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        this.slider = new JSlider();
        JSlider jSlider = this.slider;
        String string = labels[0].length() == 0 ? null : labels[0];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
        this.add(jSlider, string);
        String string2 = "";
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
        this.valueLabel = new JLabel(string2);
        JSlider jSlider2 = this.slider;
        SliderChangeListener2 sliderChangeListener2 = new SliderChangeListener2(this);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
        jSlider2.addChangeListener(sliderChangeListener2);
        JLabel jLabel = this.valueLabel;
        String string3 = labels[1].length() == 0 ? null : labels[1];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
        this.add(jLabel, string3);
    }

    @Override
    public boolean isCellEditable(EventObject eventObject) {
        JTree jTree = this.tree;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
        TreePath treePath = jTree.getSelectionPath();
        if (treePath == null) {
            return false;
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
        Object object = treePath.getLastPathComponent();
        Object object2;
        if (object instanceof DefaultMutableTreeNode) {
            DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)object;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
            object2 = defaultMutableTreeNode.getUserObject();
        } else {
            object2 = ((TreeNodeModel)object).getUserObject();
        }
        if (!(object2 instanceof ExpressionOptions)) {
            return false;
        }
        ExpressionOptions expressionOptions = (ExpressionOptions)object2;
        int n = expressionOptions.getDepth() - expressionOptions.getLimit();
        return n > 0;
    }

    @Override
    public Component getTreeCellEditorComponent(JTree jTree, Object object, boolean selected, boolean expanded, boolean leaf, int row) {
        this.editing = true;
        this.editorValue = object;
        Object object2;
        if (object instanceof DefaultMutableTreeNode) {
            DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)object;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
            object2 = defaultMutableTreeNode.getUserObject();
        } else {
            object2 = ((TreeNodeModel)object).getUserObject();
        }
        if (object2 instanceof ExpressionOptions) {
            this.rangeValue = (ExpressionOptions)object2;
            JSlider jSlider = this.slider;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
            jSlider.setMinimum(0);
            this.syncSlider();
        }
        this.editing = false;
        return this;
    }

    private void syncSlider() {
        Object object = this.rangeValue.getValue();
        synchronized (object) {
            JSlider jSlider = this.slider;
            int n = this.rangeValue.getDepth() - this.rangeValue.getLimit();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
            jSlider.setMaximum(n);
            JSlider jSlider2 = this.slider;
            int n2 = this.rangeValue.getOffset();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
            jSlider2.setValue(n2);
            JLabel jLabel = this.valueLabel;
            StringBuffer stringBuffer = new StringBuffer().append("");
            String string = stringBuffer.append(this.rangeValue.getOffset()).toString();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
            jLabel.setText(string);
        }
    }

    @Override
    public Object getCellEditorValue() {
        return this.editorValue;
    }

    @Override
    public boolean shouldSelectCell(EventObject eventObject) {
        return true;
    }

    @Override
    public boolean stopCellEditing() {
        return true;
    }

    @Override
    public void cancelCellEditing() {
        this.editorValue = null;
        this.rangeValue = null;
    }

    @Override
    public void addCellEditorListener(CellEditorListener cellEditorListener) {
        this.editorListeners.add(cellEditorListener);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener cellEditorListener) {
        this.editorListeners.remove(cellEditorListener);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension dimension = super.getPreferredSize();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
        Font font = this.getFont();
        if (font != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
            FontMetrics fontMetrics = this.getFontMetrics(font);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
            dimension.width = fontMetrics.getHeight() * 8;
        }
        return dimension;
    }

    // Accessors used by the slider listener.
    static boolean isEditing(TreeNodeEditor editor) {
        return editor.editing;
    }

    static JSlider getSlider(TreeNodeEditor editor) {
        return editor.slider;
    }

    static ExpressionOptions _access$200(TreeNodeEditor editor) {
        // each refresh of the view puts a new record on the edited node: the slider sets the one shown
        if (editor.rangeValue != null && editor.editorValue instanceof TreeNodeModel
                && ((TreeNodeModel) editor.editorValue).getUserObject() instanceof ExpressionOptions) {
            editor.rangeValue = (ExpressionOptions) ((TreeNodeModel) editor.editorValue).getUserObject();
        }
        return editor.rangeValue;
    }

    static JLabel getValueLabel(TreeNodeEditor editor) {
        return editor.valueLabel;
    }

    static JTree getTree(TreeNodeEditor editor) {
        return editor.tree;
    }

    static NodePairHandler getCallback(TreeNodeEditor editor) {
        return editor.callback;
    }

    static DebuggerViewCallbacks getOwner(TreeNodeEditor editor) {
        return editor.owner;
    }

    private static char[] xorChars(String string) {
        char[] cArray = string.toCharArray();
        if (cArray.length == 1) {
            int n = 0;
            cArray[n] = (char)(cArray[n] ^ 66);
        }
        return cArray;
    }

    // Decodes the layout constraint strings with a repeating five-key XOR.
    private static String xorString(char[] cArray) {
        int n = cArray.length;
        char[] cArray2 = cArray;
        int n2 = 0;
        while (n2 < (n = n)) {
            char[] cArray3 = cArray2;
            int n3 = n2;
            char c = cArray3[n3];
            int n4 = n2 % 5;
            switch (n4) {
                case 0: {
                    n4 = 74;
                    break;
                }
                case 1: {
                    n4 = 70;
                    break;
                }
                case 2: {
                    n4 = 19;
                    break;
                }
                case 3: {
                    n4 = 110;
                    break;
                }
                default: {
                    n4 = 66;
                }
            }
            cArray3[n3] = (char)(c ^ n4);
            ++n2;
        }
        return new String(cArray2).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Factory factory = new Factory("", TreeNodeEditor.class);
            ajc$tjp_0 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.BorderLayout----"), 21);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-dyb-java.awt.LayoutManager:-arg0:--void-"), 21);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionPath-javax.swing.JTree----javax.swing.tree.TreePath-"), 9);
            ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"), 4);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"), 0);
            ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"), 19);
            ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("1-setMinimum-javax.swing.JSlider-int:-arg0:--void-"), 23);
            ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-setMaximum-javax.swing.JSlider-int:-arg0:--void-"), 58);
            ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-setValue-javax.swing.JSlider-int:-arg0:--void-"), 63);
            ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 50);
            ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFont-dyb----java.awt.Font-"), 39);
            ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFontMetrics-dyb-java.awt.Font:-arg0:--java.awt.FontMetrics-"), 7);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getForeground-dyb----java.awt.Color-"), 34);
            ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("1-getHeight-java.awt.FontMetrics----int-"), 43);
            ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("9-createLineBorder-javax.swing.BorderFactory-java.awt.Color:int:-arg0:arg1:--javax.swing.border.Border-"), 34);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-setBorder-dyb-javax.swing.border.Border:-arg0:--void-"), 34);
            ajc$tjp_5 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JSlider----"), 37);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-dyb-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 38);
            ajc$tjp_7 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 10);
            ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("1-addChangeListener-javax.swing.JSlider-javax.swing.event.ChangeListener:-arg0:--void-"), 28);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-dyb-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 14);
            labels = new String[]{TreeNodeEditor.xorString(TreeNodeEditor.xorChars("")), TreeNodeEditor.xorString(TreeNodeEditor.xorChars(""))};
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
