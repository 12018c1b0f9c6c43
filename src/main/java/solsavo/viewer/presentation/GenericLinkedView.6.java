package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import solsavo.Viewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ConfigException;
import unnamed.TextUtils2;
import unnamed.XmlUtil;

public class GenericLinkedView implements Viewer {
    public static class HashTableStructureType extends StructureType {
        public String sizeExpression = "";
        public String elementExpression = "";
        public String firstExpression = "";
        public String nextExpression = "";
        public String valueExpressions = "";
        public String[] valueExpression = new String[] { "" };
        public boolean wrappers;
        public String textExpressions = "";
        public String[] textExpression = new String[0];
        private JPanel settingsPanel;
        private JComboBox sizeCombo;
        private JComboBox elementCombo;
        private JComboBox firstCombo;
        private JComboBox nextCombo;
        private JComboBox valueCombo;
        private JComboBox textCombo;
        private JComboBox nodeTypeCombo;
        public String nodeArrayField = "";
        private static String[] stringTable;

        static {
            stringTable = new String[] { fromXorChars(toXorChars("")),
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
        }

        public HashTableStructureType() {
            super();
        }

        public HashTableStructureType(final String sizeExpression, final String elementExpression, final String firstExpression, final String nextExpression, final String valueExpressions, final String textExpressions, final String nodeTypeName, final List displayFields) {
            super("", displayFields);
            this.sizeExpression = sizeExpression;
            this.elementExpression = elementExpression;
            this.setNodeArrayField();
            this.firstExpression = firstExpression;
            this.wrappers = (this.firstExpression.length() > 0 && this.firstExpression.trim().length() > 0);
            this.nextExpression = nextExpression;
            this.valueExpressions = valueExpressions;
            this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
            this.textExpressions = textExpressions;
            this.textExpression = TextUtils2.split(this.textExpressions, "");
            this.nodeTypeName = nodeTypeName;
        }

        public void setNodeArrayField() {
            this.nodeArrayField = null;
            final String str = this.elementExpression;
            if (str == null) {
                return;
            }
            int pos = -1;
            if (str.startsWith(HashTableStructureType.stringTable[9])) {
                pos = HashTableStructureType.stringTable[9].length();
            }
            if (pos < 0) {
                final int p = str.indexOf(HashTableStructureType.stringTable[10]);
                if (p < 0) {
                    return;
                }
                pos = p + HashTableStructureType.stringTable[10].length();
            }
            final String str2 = str.substring(pos);
            if (str2.length() == 0) {
                return;
            }
            if (!Character.isJavaIdentifierStart(str2.charAt(0))) {
                return;
            }
            int q = 1;
            while (q < str2.length() && Character.isJavaIdentifierPart(str2.charAt(q))) {
                ++q;
            }
            if (q >= str2.length()) {
                return;
            }
            final String fieldName = str2.substring(0, q);
            final String rest = str2.substring(q).trim();
            if (!rest.startsWith("") && !rest.endsWith("")) {
                return;
            }
            final String indexExpr = rest.substring(1, rest.length() - 1).trim();
            if (!indexExpr.equals(HashTableStructureType.stringTable[8])) {
                return;
            }
            this.nodeArrayField = fieldName;
        }

        @Override
        public boolean equals(final Object obj) {
            if (!(obj instanceof HashTableStructureType)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            final HashTableStructureType that = (HashTableStructureType)obj;
            return this.sizeExpression.equals(that.sizeExpression) && this.elementExpression.equals(that.elementExpression) && this.firstExpression.equals(that.firstExpression) && this.nextExpression.equals(that.nextExpression) && this.valueExpressions.equals(that.valueExpressions) && this.textExpressions.equals(that.textExpressions);
        }

        @Override
        public int hashCode() {
            return this.sizeExpression.hashCode() + 457 * this.elementExpression.hashCode() + 16353 * this.firstExpression.hashCode() + 323 * this.nextExpression.hashCode() + 19 * this.valueExpressions.hashCode() + 3121 * this.textExpressions.hashCode() + 79931 * super.hashCode();
        }

        @Override
        public String getFullDescription() {
            return HashTableStructureType.stringTable[11] + this.sizeExpression + HashTableStructureType.stringTable[14] + this.elementExpression + HashTableStructureType.stringTable[12] + this.firstExpression + HashTableStructureType.stringTable[15] + this.nextExpression + HashTableStructureType.stringTable[13];
        }

        @Override
        public PresentationView createViewer(final Type type, final DebugContext context) {
            return new HashTableView(this, type.getName(context), this.resolveNodeTypeName(type, context), this.displayFields);
        }

        @Override
        public JPanel getSettingsPanel() {
            if (this.settingsPanel == null) {
                this.settingsPanel = this.buildSettingsPanel();
            }
            this.refreshSettingsPanel();
            return this.settingsPanel;
        }

        public JPanel buildSettingsPanel() {
            final GBLPanel panel = new GBLPanel();
            panel.addLabel(HashTableStructureType.stringTable[23], 34305);
            panel.addLabel(HashTableStructureType.stringTable[25], 33793);
            panel.addLabel(HashTableStructureType.stringTable[22], 33793);
            panel.addLabel(HashTableStructureType.stringTable[19], 32769);
            this.sizeCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[26], null, false);
            this.elementCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[17], HashTableStructureType.stringTable[24], false);
            this.firstCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[29], null, false);
            this.nextCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[21], HashTableStructureType.stringTable[20], false);
            this.valueCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[28], null, false);
            this.textCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[18], null, false);
            this.nodeTypeCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[16], null, false);
            this.nodeTypeCombo.addItem(HashTableStructureType.stringTable[27]);
            panel.addSpacer(97);
            return panel;
        }

        private void refreshSettingsPanel() {
            this.sizeCombo.setSelectedItem(this.sizeExpression);
            this.elementCombo.setSelectedItem(this.elementExpression);
            this.firstCombo.setSelectedItem(this.firstExpression);
            this.nextCombo.setSelectedItem(this.nextExpression);
            this.valueCombo.setSelectedItem(this.valueExpressions);
            this.textCombo.setSelectedItem(this.textExpressions);
        }

        @Override
        public StructureType createFromSettings() {
            final HashTableStructureType newStruct = new HashTableStructureType();
            newStruct.nodeTypeName = (String)this.nodeTypeCombo.getSelectedItem();
            newStruct.sizeExpression = (String)this.sizeCombo.getSelectedItem();
            newStruct.elementExpression = (String)this.elementCombo.getSelectedItem();
            newStruct.setNodeArrayField();
            newStruct.firstExpression = (String)this.firstCombo.getSelectedItem();
            newStruct.wrappers = (newStruct.firstExpression.length() > 0 && newStruct.firstExpression.trim().length() > 0);
            newStruct.nextExpression = (String)this.nextCombo.getSelectedItem();
            newStruct.valueExpressions = (String)this.valueCombo.getSelectedItem();
            newStruct.valueExpression = GenericLinkedView.splitOnHash(newStruct.valueExpressions);
            newStruct.textExpressions = (String)this.textCombo.getSelectedItem();
            newStruct.textExpression = ((newStruct.textExpressions.length() == 0) ? new String[0] : TextUtils2.split(newStruct.textExpressions, ""));
            return newStruct;
        }

        @Override
        public String getCurrentWrapperField() {
            return null;
        }

        @Override
        public String getWrapperField() {
            return null;
        }

        @Override
        protected String getSecondaryField() {
            return null;
        }

        @Override
        public void toXML(final Document doc, final Element parent) {
            XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[6], HashTableStructureType.stringTable[5]);
            super.toXML(doc, parent);
            if (this.sizeExpression.length() > 0) {
                XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[0], this.sizeExpression);
            }
            if (this.elementExpression.length() > 0) {
                XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[4], this.elementExpression);
            }
            if (this.firstExpression.length() > 0) {
                XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[3], this.firstExpression);
            }
            if (this.nextExpression.length() > 0) {
                XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[2], this.nextExpression);
            }
            if (this.valueExpressions.length() > 0) {
                XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[1], this.valueExpressions);
            }
            if (this.textExpressions.length() > 0) {
                XmlUtil.setAttribute(doc, parent, HashTableStructureType.stringTable[7], this.textExpressions);
            }
        }

        @Override
        public void init(final Element elem) throws ConfigException {
            final String _linkStructure = XmlUtil.getAttribute(elem, HashTableStructureType.stringTable[6], false);
            if (_linkStructure == null || !_linkStructure.equals(HashTableStructureType.stringTable[5])) {
                return;
            }
            super.init(elem);
            this.sizeExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[0]);
            this.elementExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[4]);
            this.setNodeArrayField();
            this.firstExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[3]);
            this.wrappers = (this.firstExpression.length() > 0 && this.firstExpression.trim().length() > 0);
            this.nextExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[2]);
            this.valueExpressions = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[1]);
            this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
            this.textExpressions = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[7]);
            this.textExpression = TextUtils2.split(this.textExpressions, "");
        }

        @Override
        public StructureType copy() {
            final HashTableStructureType newStruct = new HashTableStructureType();
            newStruct.copyFields(this);
            return newStruct;
        }

        public void copyFields(final HashTableStructureType old) {
            this.copyRootFields(old);
            this.sizeExpression = old.sizeExpression;
            this.elementExpression = old.elementExpression;
            this.setNodeArrayField();
            this.firstExpression = old.firstExpression;
            this.wrappers = old.wrappers;
            this.nextExpression = old.nextExpression;
            this.valueExpressions = old.valueExpressions;
            this.valueExpression = old.valueExpression;
            this.textExpressions = old.textExpressions;
            this.textExpression = old.textExpression;
        }

        private static char[] toXorChars(final String str) {
            final char[] chars = str.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 3;
            }
            return chars;
        }

        // Decodes an entry of the string table with a repeating five-value XOR key.
        private static String fromXorChars(final char[] chars) {
            final int length = chars.length;
            for (int i = 0; length > i; i++) {
                final char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 120;
                        break;
                    case 1:
                        key = 8;
                        break;
                    case 2:
                        key = 53;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 3;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            return new String(chars).intern();
        }
    }

    public static class BinaryTreeStructureType extends StructureType {
        public String leftLinkExpression = "";
        public String rightLinkExpression = "";
        public String valueExpressions = "";
        public String[] valueExpression = new String[] { "" };
        public String textExpressions = "";
        public String[] textExpression = new String[0];
        public String dummyNodeExpression = "";
        public String colorExpression = "";
        private JPanel settingsPanel;
        private JComboBox leftLinkCombo;
        private JComboBox leftLinkBox;
        private JComboBox rightLinkCombo;
        private JComboBox textCombo;
        private JComboBox dummyNodeCombo;
        private JComboBox colorCombo;
        private JComboBox colorCombo2;
        private JComboBox nodeTypeCombo;
        private JComboBox arraySizeCombo;
        private JComboBox arrayElementCombo;
        private JComboBox arrayFieldCombo;
        private static String[] labelTexts;
    }

    private static final boolean enabled = false;
    private static Map cache;
    private static Map nameMap;
    private static Set filterSet;
    private static Comparator comparator;
    private static final int KIND_FIRST = 1;
    private static final int KIND_SECOND = 2;
    private static final int BOTH_FLAGS = 3;
    private static String[] attributeNames;
    private static Set excludedMethodNames;
    JButton button;
}
