package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.EnumSet;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.Border;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassListCellRenderer extends RowHeightRenderer {

	final GraphLayoutPanel panel;

	private ClassListCellRenderer(GraphLayoutPanel panel) {

		this.panel = panel;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {

		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		NodeReference nodeRef = (NodeReference) value;
		if (nodeRef == null) {
			return this;
		}
		ConfigEntry configEntry = NodeReference.getEntry(nodeRef);
		if (configEntry.descriptor == null) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
			if (!getText().equals(" ")) {
				JLabel backgroundLabel = panel.detailLabel;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
				Color background = backgroundLabel.getBackground();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
				setBackground(background);
				JLabel foregroundLabel = panel.detailLabel;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
				Color foreground = foregroundLabel.getForeground();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
				setForeground(foreground);
				Border border = GraphLayoutPanel.defaultBorder;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
				setBorder(border);
			}
			setPaintExtras(false);
			return this;
		}
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
		Dimension size = getPreferredSize();
		IconKind iconKind;
		if (configEntry.methodFlag) {
			iconKind = IconKind.METHOD;
		}
		else {
			if (configEntry.descriptor.startsWith("")) {
				iconKind = IconKind.OBJECT;
			}
			else {
				iconKind = IconKind.PRIMITIVE;
			}
		}
		// Flag bits of the node reference select the icon colour and access marking.
		Color teColor = Color.green;
		if ((NodeReference.getStart(nodeRef) & 1) != 0) {
			if ((NodeReference.getStart(nodeRef) & 4) != 0) {
				teColor = Color.gray;
			}
			else {
				teColor = Color.orange;
			}
		}
		boolean teInaccessible = ((NodeReference.getStart(nodeRef) & 2) != 0);
		EnumSet teFlags = EnumSet.noneOf(AccessFlag2.class);
		if (teInaccessible) {
			teFlags.add(AccessFlag2.INACCESSIBLE);
		}
		TreeNodeIcon icon = TreeNodeIcon.forKindColorFlags(iconKind, size.height - 2, teColor,
				teFlags);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		setIcon(icon);
		int inClass = configEntry.modifiers;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
		Font font = getFont();
		if (font != null) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
			int fontStyle = font.getStyle();
			if ((inClass > 0) && ((inClass & 0x400) != 0)) {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
				font = font.deriveFont(fontStyle | Font.ITALIC);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
				setFont(font);
			}
			else {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
				font = font.deriveFont(fontStyle & 0xfffd);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
				setFont(font);
			}
		}
		setPaintExtras(((inClass != -1)
				&& ((inClass & 8) != 0)));
		return this;
	}

	/** Renders shorter spacers. */
	@Override
	public Dimension getPreferredSize() {

		Dimension size = super.getPreferredSize();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
		if (getText().equals(" ")) {
			int height = (size.height + 1) / 3;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
			return new Dimension(size.width, height);
		}
		return size;
	}

	ClassListCellRenderer(GraphLayoutPanel panel, NodeComparator nodeComparator) {

		this(panel);
	}
	private static final JoinPoint.StaticPart ajc$tjp_0;

	private static final JoinPoint.StaticPart ajc$tjp_1;

	private static final JoinPoint.StaticPart ajc$tjp_10;

	private static final JoinPoint.StaticPart ajc$tjp_11;

	private static final JoinPoint.StaticPart ajc$tjp_12;

	private static final JoinPoint.StaticPart ajc$tjp_13;

	private static final JoinPoint.StaticPart ajc$tjp_14;

	private static final JoinPoint.StaticPart ajc$tjp_15;

	private static final JoinPoint.StaticPart ajc$tjp_2;

	private static final JoinPoint.StaticPart ajc$tjp_3;

	private static final JoinPoint.StaticPart ajc$tjp_4;

	private static final JoinPoint.StaticPart ajc$tjp_5;

	private static final JoinPoint.StaticPart ajc$tjp_6;

	private static final JoinPoint.StaticPart ajc$tjp_7;

	private static final JoinPoint.StaticPart ajc$tjp_8;

	private static final JoinPoint.StaticPart ajc$tjp_9;

	static {
		try {
			Factory factory = new Factory("",
					ClassListCellRenderer.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getText-tsb----java.lang.String-"), 23);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getBackground-javax.swing.JLabel----java.awt.Color-"), 43);
			ajc$tjp_10 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-deriveFont-java.awt.Font-int:-arg0:--java.awt.Font-"), 42);
			ajc$tjp_11 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFont-tsb-java.awt.Font:-arg0:--void-"), 42);
			ajc$tjp_12 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-deriveFont-java.awt.Font-int:-arg0:--java.awt.Font-"), 30);
			ajc$tjp_13 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFont-tsb-java.awt.Font:-arg0:--void-"), 30);
			ajc$tjp_14 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getText-tsb----java.lang.String-"), 25);
			ajc$tjp_15 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 22);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setBackground-tsb-java.awt.Color:-arg0:--void-"), 43);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getForeground-javax.swing.JLabel----java.awt.Color-"), 4);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setForeground-tsb-java.awt.Color:-arg0:--void-"), 4);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setBorder-tsb-javax.swing.border.Border:-arg0:--void-"), 21);
			ajc$tjp_6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getPreferredSize-tsb----java.awt.Dimension-"), 37);
			ajc$tjp_7 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setIcon-tsb-javax.swing.Icon:-arg0:--void-"), 27);
			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getFont-tsb----java.awt.Font-"), 7);
			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getStyle-java.awt.Font----int-"), 26);
		}
		catch (Throwable ajc$t) {
			throw rethrow$(ajc$t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
		throw (T) x;
	}
}
