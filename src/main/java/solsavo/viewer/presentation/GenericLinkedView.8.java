package solsavo.viewer.presentation;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import solsavo.Viewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ThreadChecker;
import unnamed.XmlUtil;
import unnamed.ConfigException;
import unnamed.TextUtils2;

public class GenericLinkedView implements Viewer {
	private static final boolean enabled = false;

	private static Map cache;

	private static Map nameMap;

	private static final int KIND_FIRST = 1;

	private static String[] attributeNames;

	private static Set excludedNames;

	JButton button;

	private static final JoinPoint.StaticPart joinPoint0;
	private static final JoinPoint.StaticPart joinPoint1;
	private static final JoinPoint.StaticPart joinPoint2;
	private static final JoinPoint.StaticPart joinPoint3;

	/**
	 * Structure type for binary trees, linked through left and right link
	 * expressions.
	 */
	public static class BinaryTreeStructureType extends StructureType {
		public String leftLinkExpression = "";
		public String rightLinkExpression = "";
		public String valueExpressions = "";
		public String[] valueExpression = { "" }; // can have more than one
													// expression
		public String textExpressions = "";
		public String[] textExpression = {}; // can have more than one
												// expression
		public String dummyNodeExpression = "";
		public String colorExpression = "";

		private JPanel settingsPanel;
		private JComboBox leftLinkCombo;
		private JComboBox leftLinkBox;
		private JComboBox dummyNodeCombo;
		private JComboBox nodeTypeCombo;
		private JComboBox arrayFieldCombo;

		private static String[] labelTexts;

		private static final JoinPoint.StaticPart joinPoint23;
		private static final JoinPoint.StaticPart joinPoint24;
		private static final JoinPoint.StaticPart joinPoint25;
		private static final JoinPoint.StaticPart joinPoint26;

		public BinaryTreeStructureType() {
		}

		@Override
		public String getCurrentWrapperField() {
			if (this.leftLinkCombo == null) {
				return null;
			}
			JComboBox combo = this.leftLinkCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint23);
			ComboBoxEditor editor = combo.getEditor();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint24);
			return GenericLinkedView.extractField((String) editor.getItem(),
					BinaryTreeStructureType.labelTexts[25]);
		}

		@Override
		public String getWrapperField() {
			if (this.wrapperExpression.length() == 0) {
				return null;
			}
			return GenericLinkedView.extractField(this.wrapperExpression,
					BinaryTreeStructureType.labelTexts[25]);
		}

		/**
		 * Returns the text currently in the editor of the combo box, or null
		 * when it is empty.
		 */
		@Override
		protected String getCurrentEditorText() {
			JComboBox combo = this.arrayFieldCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint25);
			ComboBoxEditor editor = combo.getEditor();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint26);
			String item = (String) editor.getItem();
			if (item.length() == 0) {
				return null;
			}
			return item;
		}

		@Override
		public boolean isPossibleSub(StructureType tsType) {
			if (!(tsType instanceof BinaryTreeStructureType)) {
				return false;
			}

			BinaryTreeStructureType type2 = (BinaryTreeStructureType) tsType;

			if (leftLinkExpression.equals(type2.leftLinkExpression)
					&& rightLinkExpression.equals(type2.rightLinkExpression)) {
				return true;
			}

			return false;
		}

		@Override
		public void toXML(Document document, Element parentElement) {
			XmlUtil.appendTextElement(document, parentElement,
					BinaryTreeStructureType.labelTexts[3],
					BinaryTreeStructureType.labelTexts[2]);
			super.toXML(document, parentElement);
			if (this.leftLinkExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[4],
						this.leftLinkExpression);
			}

			if (this.rightLinkExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[7],
						this.rightLinkExpression);
			}

			if (this.valueExpressions.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[0],
						this.valueExpressions);
			}

			if (this.textExpressions.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[1],
						this.textExpressions);
			}

			if (this.dummyNodeExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[6],
						this.dummyNodeExpression);
			}

			if (this.colorExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[5],
						this.colorExpression);
			}
		}

		@Override
		public void init(Element parent) throws ConfigException {
			String type = XmlUtil.getChildText(parent,
					BinaryTreeStructureType.labelTexts[3], false);
			if (type != null
					&& type.equals(BinaryTreeStructureType.labelTexts[2])) {
				super.init(parent);
				this.leftLinkExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[4]);
				this.rightLinkExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[7]);
				this.valueExpressions = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[0]);
				this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
				this.textExpressions = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[1]);
				this.textExpression = TextUtils2.tokenizeWithDelimiters(
						this.textExpressions, "#");
				this.dummyNodeExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[6]);
				this.colorExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[5]);
			}
		}

		@Override
		public StructureType copy() {
			BinaryTreeStructureType type = new BinaryTreeStructureType();
			type.copyFields(this);
			return type;
		}

		public void copyFields(BinaryTreeStructureType orig) {
			copyRootFields(orig);

			this.leftLinkExpression = orig.leftLinkExpression;
			this.rightLinkExpression = orig.rightLinkExpression;
			this.valueExpressions = orig.valueExpressions;
			this.valueExpression = orig.valueExpression;
			this.textExpressions = orig.textExpressions;
			this.textExpression = orig.textExpression;
			this.dummyNodeExpression = orig.dummyNodeExpression;
			this.colorExpression = orig.colorExpression;
		}

		// First step of decoding an entry of the string table.
		private static char[] toXorChars(String str) {
			char[] chars = str.toCharArray();
			final int xorVal = 0x1f;
			final int length = chars.length;

			if (length == 1) {
				chars[0] ^= xorVal;
			}

			return chars;
		}

		// Second step of decoding an entry of the string table.
		private static String fromXorChars(char[] chars) {
			final int length = chars.length;

			for (int i = 0; i < length; ++i) {
				switch (i % 5) {
				case 0:
					chars[i] = (char) (chars[i] ^ 14);
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 126);
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 97);
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 7);
					break;
				default:
					chars[i] = (char) (chars[i] ^ 31);
					break;
				}
			}

			return new String(chars).intern();
		}

		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Structure type for linked lists with a forward and an optional backward
	 * link.
	 */
	public static class ListStructureType extends StructureType {
		private static final JoinPoint.StaticPart joinPoint0;
		private static final JoinPoint.StaticPart joinPoint1;
		private static final JoinPoint.StaticPart joinPoint2;
		private static final JoinPoint.StaticPart joinPoint3;
		private static final JoinPoint.StaticPart joinPoint4;
		private static final JoinPoint.StaticPart joinPoint5;
		private static final JoinPoint.StaticPart joinPoint6;
		private static final JoinPoint.StaticPart joinPoint7;
		private static final JoinPoint.StaticPart joinPoint8;
		private static final JoinPoint.StaticPart joinPoint9;
		private static final JoinPoint.StaticPart joinPoint10;
		private static final JoinPoint.StaticPart joinPoint11;
		private static final JoinPoint.StaticPart joinPoint12;
		private static final JoinPoint.StaticPart joinPoint13;
		private static final JoinPoint.StaticPart joinPoint14;
		private static final JoinPoint.StaticPart joinPoint15;
		private static final JoinPoint.StaticPart joinPoint16;
		private static final JoinPoint.StaticPart joinPoint17;
		private static final JoinPoint.StaticPart joinPoint18;
		private static final JoinPoint.StaticPart joinPoint19;
		private static final JoinPoint.StaticPart joinPoint20;
		private static final JoinPoint.StaticPart joinPoint21;
		private static final JoinPoint.StaticPart joinPoint22;
		private static final JoinPoint.StaticPart joinPoint23;
		private static final JoinPoint.StaticPart joinPoint24;
		private static final JoinPoint.StaticPart joinPoint25;
		private static final JoinPoint.StaticPart joinPoint26;
		private static final JoinPoint.StaticPart joinPoint27;
		private static final JoinPoint.StaticPart joinPoint28;
		private static final JoinPoint.StaticPart joinPoint29;
		private static final JoinPoint.StaticPart joinPoint30;
		private static final JoinPoint.StaticPart joinPoint31;
		private static final JoinPoint.StaticPart joinPoint32;

		static {
			try {
				Factory factory = new Factory("GenericLinkedView.java",
						Class.forName("solsavo.viewer.presentation.GenericLinkedView$ListStructureType"));
				joinPoint0 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 90);
				joinPoint1 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 59);
				joinPoint2 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
						99);
				joinPoint3 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 102);
				joinPoint4 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
						13);
				joinPoint5 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 5);
				joinPoint6 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 83);
				joinPoint7 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--java.awt.BorderLayout----"), 113);
				joinPoint8 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
						113);
				joinPoint9 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 89);
				joinPoint10 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
						89);
				joinPoint11 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
						136);
				joinPoint12 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
						11);
				joinPoint13 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						77);
				joinPoint14 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						35);
				joinPoint15 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						37);
				joinPoint16 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						157);
				joinPoint17 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						154);
				joinPoint18 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						163);
				joinPoint19 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 49);
				joinPoint20 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 162);
				joinPoint21 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedIndex-javax.swing.JComboBox-int:-arg0:--void-"), 65);
				joinPoint22 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 115);
				joinPoint23 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 91);
				joinPoint24 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 26);
				joinPoint25 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 128);
				joinPoint26 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 84);
				joinPoint27 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 61);
				joinPoint28 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 46);
				joinPoint29 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 51);
				joinPoint30 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedIndex-javax.swing.JComboBox----int-"), 17);
				joinPoint31 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getEditor-javax.swing.JComboBox----javax.swing.ComboBoxEditor-"), 123);
				joinPoint32 = factory.makeSJP("method-call",
						factory.makeMethodSig("601-getItem-javax.swing.ComboBoxEditor----java.lang.Object-"), 123);
				listStrings = new String[] {
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")) };
			} catch (Throwable failure) {
				throw rethrow(failure);
			}
		}

		public String forwardLinkExpression = "";
		public String backwardLinkExpression = "";
		public String valueExpressions = "";
		public String[] valueExpression = { "" }; // can have more than one
													// expression
		public String textExpressions = "";
		public String[] textExpression = {}; // can have more than one
												// expression
		public boolean firstNodeLinksToLast = true;
		public boolean lastNodeLinksToFirst = true;
		public int labels = 0;

		private JPanel settingsPanel;
		private JComboBox forwardLinkBox;
		private JComboBox backwardLinkBox, backwardLinkCombo;
		private JComboBox textBox, nodeTypeBox;
		private JComboBox labelsBox;
		private JCheckBox firstNodeCheckBox;
		private JCheckBox firstToLastCheck;
		private JComboBox colorBox;

		private static String[] listStrings;

		public ListStructureType() {
		}

		public ListStructureType(String cluster, String forwardLinkExpression,
				String backwardLinkExpression, String valueExpressions,
				String textExpressions, String type, List fields) {
			super(cluster, fields);
			this.forwardLinkExpression = forwardLinkExpression;
			this.backwardLinkExpression = backwardLinkExpression;
			this.valueExpressions = valueExpressions;
			this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
			this.textExpressions = textExpressions;
			this.textExpression = TextUtils2.tokenizeWithDelimiters(
					this.textExpressions, "#");
			this.nodeTypeName = type;

			if (ListStructureType.listStrings[35]
					.equals(this.nodeTypeName)) {
				this.labels = 2;
			} else {
				this.labels = 0;
				this.firstNodeLinksToLast = backwardLinkExpression != null;
				this.lastNodeLinksToFirst = true;
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof ListStructureType)) {
				return false;
			}
			if (!super.equals(obj)) {
				return false;
			}

			ListStructureType that = (ListStructureType) obj;
			return this.forwardLinkExpression
					.equals(that.forwardLinkExpression)
					&& this.backwardLinkExpression
							.equals(that.backwardLinkExpression)
					&& this.valueExpressions.equals(that.valueExpressions)
					&& this.textExpressions.equals(that.textExpressions)
					&& this.firstNodeLinksToLast == that.firstNodeLinksToLast
					&& this.lastNodeLinksToFirst == that.lastNodeLinksToFirst
					&& this.labels == that.labels;
		}

		@Override
		public int hashCode() {
			return this.forwardLinkExpression.hashCode() + 457
					* this.backwardLinkExpression.hashCode() + 323
					* this.valueExpressions.hashCode() + 1549
					* this.textExpressions.hashCode() + 32823
					* this.labels + 79931
					* super.hashCode();
		}

		@Override
		public String getFullDescription() {
			if (this.backwardLinkExpression.length() == 0) {
				return (this.wrapperExpression.length() > 0 ? "" : ListStructureType.listStrings[28])
						+ ListStructureType.listStrings[33]
						+ (this.wrapperExpression.length() > 0 ? ""
								: this.wrapperExpression + ListStructureType.listStrings[30])
						+ this.forwardLinkExpression
						+ ListStructureType.listStrings[32];
			} else {
				return (this.wrapperExpression.length() > 0 ? "" : ListStructureType.listStrings[28])
						+ ListStructureType.listStrings[31]
						+ (this.wrapperExpression.length() > 0 ? ""
								: this.wrapperExpression + ListStructureType.listStrings[30])
						+ this.forwardLinkExpression
						+ ListStructureType.listStrings[34]
						+ this.backwardLinkExpression
						+ ListStructureType.listStrings[29];
			}
		}

		@Override
		public PresentationView createViewer(Type wType,
				DebugContext dbgContext) {
			String name = wType.getName(dbgContext);

			ListStructureView ret = new ListStructureView(this, name,
					resolveNodeTypeName(wType, dbgContext), this.displayFields);

			return ret;
		}

		@Override
		public JPanel getSettingsPanel() {
			if (this.settingsPanel == null) {
				this.settingsPanel = buildSettingsPanel();
			}

			loadPanelFromFields();

			return this.settingsPanel;
		}

	}

}
