package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class MultiIconTreeCellRenderer extends DefaultTreeCellRenderer {
    private static JList labelSource;

    private int rowHeight;
    private Box iconBox;
    private List labels;

    @Override
    public void setFont(Font anFont) {
        super.setFont(anFont);

        if (anFont == null) {
            return;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        FontMetrics fm = getFontMetrics(anFont);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        rowHeight = fm.getHeight();
        rowHeight += LabelLayoutHelper.lineThickness(rowHeight);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        if (d != null) {
            d.height = rowHeight;
        }
        return d;
    }

    @Override
    public void updateUI() {
        super.updateUI();

        if (labels != null) {
            Iterator iter = labels.iterator();
            while (iter.hasNext()) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
                ((JLabel) iter.next()).updateUI();
            }
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        labelSource.updateUI();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        Color textSelectionColor = ColorBlender.copyColor(labelSource.getSelectionForeground());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        setTextSelectionColor(textSelectionColor);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
        Color textNonSelectionColor = ColorBlender.copyColor(labelSource.getForeground());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
        setTextNonSelectionColor(textNonSelectionColor);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
        Color backgroundSelectionColor = ColorBlender.copyColor(labelSource.getSelectionBackground());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
        setBackgroundSelectionColor(backgroundSelectionColor);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
        Color backgroundNonSelectionColor = ColorBlender.copyColor(labelSource.getBackground());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
        setBackgroundNonSelectionColor(backgroundNonSelectionColor);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
        Color borderSelectionColor = ColorBlender.copyColor(labelSource.getSelectionForeground());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
        setBorderSelectionColor(borderSelectionColor);
    }

    protected int getRowHeight() {
        return rowHeight;
    }

    @Override
    public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean sel, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
        //re-apply the current font so the row height is recomputed
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
        Font font = getFont();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
        setFont(font);

        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        Object userObject = value;
        if (value instanceof DefaultMutableTreeNode) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
            userObject = ((DefaultMutableTreeNode) value).getUserObject();
        }

        TreeNode node = null;
        if (value instanceof TreeNode) {
            node = (TreeNode) value;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
        setIcon(null);
        List icons = collectIcons(tree, node, userObject, leaf, expanded, sel);
        if (icons == null || icons.size() == 0) {
            return this;
        }

        if (iconBox == null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
            iconBox = Box.createHorizontalBox();
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
        iconBox.removeAll();

        if (labels == null) {
            labels = new ArrayList();
        }

        //spacing between icons
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
        int strutWidth = this.getIconTextGap();

        for (int iEntry = 0; iEntry < icons.size(); iEntry++) {
            if (labels.size() <= iEntry) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
                labels.add(new JLabel(""));
            }
            JLabel label = (JLabel) labels.get(iEntry);

            Icon icon = (Icon) icons.get(iEntry);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
            label.setIcon(icon);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
            Font labelFont = getFont();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
            label.setFont(labelFont);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_25);
            iconBox.add(label);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_26);
            Component strut = Box.createHorizontalStrut(strutWidth);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_27);
            iconBox.add(strut);
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_28);
        iconBox.add(this);

        return iconBox;
    }

    public abstract List collectIcons(JTree tree, TreeNode node, final Object value, final boolean leaf, final boolean expanded, final boolean sel);

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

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
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;

    static {
        try {
            Factory factory = new Factory("c2b.java", MultiIconTreeCellRenderer.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFontMetrics-c2b-java.awt.Font:-arg0:--java.awt.FontMetrics-"), 21);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getHeight-java.awt.FontMetrics----int-"), 41);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-getBackground-javax.swing.JList----java.awt.Color-"), 39);
            ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-setBackgroundNonSelectionColor-c2b-java.awt.Color:-arg0:--void-"), 39);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionForeground-javax.swing.JList----java.awt.Color-"), 9);
            ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-setBorderSelectionColor-c2b-java.awt.Color:-arg0:--void-"), 9);
            ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFont-c2b----java.awt.Font-"), 32);
            ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-setFont-c2b-java.awt.Font:-arg0:--void-"), 32);
            ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"), 35);
            ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("1-setIcon-c2b-javax.swing.Icon:-arg0:--void-"), 40);
            ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("9-createHorizontalBox-javax.swing.Box----javax.swing.Box-"), 27);
            ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-removeAll-javax.swing.Box----void-"), 26);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-updateUI-javax.swing.JLabel----void-"), 38);
            ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("1-getIconTextGap-c2b----int-"), 33);
            ajc$tjp_21 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 23);
            ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("1-setIcon-javax.swing.JLabel-javax.swing.Icon:-arg0:--void-"), 15);
            ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFont-c2b----java.awt.Font-"), 17);
            ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("1-setFont-javax.swing.JLabel-java.awt.Font:-arg0:--void-"), 17);
            ajc$tjp_25 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"), 50);
            ajc$tjp_26 = factory.makeSJP("method-call", factory.makeMethodSig("9-createHorizontalStrut-javax.swing.Box-int:-arg0:--java.awt.Component-"), 31);
            ajc$tjp_27 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"), 31);
            ajc$tjp_28 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"), 44);
            ajc$tjp_29 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JList----"), 19);
            ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-updateUI-javax.swing.JList----void-"), 4);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionForeground-javax.swing.JList----java.awt.Color-"), 49);
            ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-setTextSelectionColor-c2b-java.awt.Color:-arg0:--void-"), 49);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-getForeground-javax.swing.JList----java.awt.Color-"), 24);
            ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-setTextNonSelectionColor-c2b-java.awt.Color:-arg0:--void-"), 24);
            ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionBackground-javax.swing.JList----java.awt.Color-"), 30);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-setBackgroundSelectionColor-c2b-java.awt.Color:-arg0:--void-"), 30);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_29);
            labelSource = new JList();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
