package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import solsavo.Viewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Type;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ConfigException;
import unnamed.TextUtils2;
import unnamed.UndoComboBox;
import unnamed.XmlUtil;

public class GenericLinkedView implements Viewer {
    static private final boolean enabled = false;
    static private Map lookupMap;
    static private Map cache;
    static private Set nameSet;
    static private Comparator comparator;
    private static final int KIND_FIRST = 1;
    private static final int KIND_SECOND = 2;
    private static final int BOTH_FLAGS = 3;
    static private String[] attributeNames;
    static private String[] knownSuffixes;
    static private Set excludedMethodNames;
    JButton button;

    public static class ListStructureType extends StructureType {
        public String forwardLinkExpression = "";
        public String backwardLinkExpression = "";
        public String valueExpressions = "";
        public String valueExpression[] = { "" };
        public String textExpressions = "";
        public String textExpression[] = new String[0];
        public boolean firstNodeLinksToLast = true;
        public boolean lastNodeLinksToFirst = true;
        public int labels;

        private JComboBox forwardLinkBox;
        private JComboBox backwardLinkBox;
        private JComboBox backwardLinkCombo;
        private JComboBox textBox;
        private JComboBox nodeTypeBox;
        private JComboBox labelsBox;
        private JCheckBox firstNodeCheckBox;
        private JCheckBox firstToLastCheck;
        private JComboBox colorBox;
        private JPanel settingsPanel;

        private static String listStrings[];

        @Override
        public String getCurrentWrapperField() {
            if (forwardLinkBox == null) {
                return null;
            }
            ComboBoxEditor editor = forwardLinkBox.getEditor();
            return memberNameAfter((String) editor.getItem(), listStrings[0]);
        }

        @Override
        public String getWrapperField() {
            if (wrapperExpression.length() == 0) {
                return null;
            }
            return memberNameAfter(wrapperExpression, listStrings[0]);
        }

        @Override
        protected String getTypeName() {
            return null;
        }

        @Override
        public boolean isPossibleSub(StructureType that) {
            return that instanceof ListStructureType
                    && forwardLinkExpression.equals(((ListStructureType) that).forwardLinkExpression)
                    && backwardLinkExpression.equals(((ListStructureType) that).backwardLinkExpression);
        }

        @Override
        public void toXML(Document document, Element element) {
            XmlUtil.appendTextElement(document, element, listStrings[23], listStrings[21]);
            super.toXML(document, element);
            if (forwardLinkExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[26], forwardLinkExpression);
            }
            if (backwardLinkExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[19], backwardLinkExpression);
            }
            if (valueExpressions.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[18], valueExpressions);
            }
            if (textExpressions.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[22], textExpressions);
            }
            if (!firstNodeLinksToLast) {
                XmlUtil.appendTextElement(document, element, listStrings[27], listStrings[20]);
            }
            if (lastNodeLinksToFirst == false) {
                XmlUtil.appendTextElement(document, element, listStrings[24], listStrings[20]);
            }
            if (labels != 0) {
                XmlUtil.appendTextElement(document, element, listStrings[25], String.valueOf(labels));
            }
        }

        // Reads the settings only when the element describes a list structure.
        @Override
        public void init(Element element) throws ConfigException {
            String elementtype = XmlUtil.getChildText(element, listStrings[23], false);
            if (elementtype == null || !elementtype.equals(listStrings[21])) {
                return;
            }
            super.init(element);
            forwardLinkExpression = getAttributeOrEmpty(element, listStrings[26]);
            backwardLinkExpression = getAttributeOrEmpty(element, listStrings[19]);
            valueExpressions = getAttributeOrEmpty(element, listStrings[18]);
            valueExpression = splitOnHash(valueExpressions);
            textExpressions = getAttributeOrEmpty(element, listStrings[22]);
            textExpression = TextUtils2.tokenizeWithDelimiters(textExpressions, "");
            Boolean bo = XmlUtil.getChildBoolean(element, listStrings[27], false);
            if (bo != null) {
                firstNodeLinksToLast = bo.booleanValue();
            }
            bo = XmlUtil.getChildBoolean(element, listStrings[24], false);
            if (bo != null) {
                lastNodeLinksToFirst = bo.booleanValue();
            }
            Integer in = XmlUtil.getChildInteger(element, listStrings[25], false);
            if (in != null) {
                labels = in.intValue();
            }
        }

        public JPanel buildSettingsPanel() {
            GBLPanel panel = new GBLPanel();


            panel.addLabel(listStrings[11], 34305);
            panel.addLabel(listStrings[14], 33793);
            panel.addLabel(listStrings[9], 33793);

            forwardLinkBox = createLabelAndCombo(panel, listStrings[8], listStrings[13], true);
            backwardLinkBox = createLabelAndCombo(panel, listStrings[5], null, false);
            backwardLinkCombo = createLabelAndCombo(panel, listStrings[10], listStrings[2], false);
            textBox = createLabelAndCombo(panel, listStrings[17], null, false);
            nodeTypeBox = createLabelAndCombo(panel, listStrings[16], null, false);

            labelsBox = createLabelAndCombo(panel, listStrings[7], null, false);
            labelsBox.addItem(listStrings[1]);
            firstNodeCheckBox = new JCheckBox(listStrings[4]);
            panel.add(firstNodeCheckBox, 32768);

            firstToLastCheck = new JCheckBox(listStrings[6]);
            panel.add(firstToLastCheck, 32769);

            colorBox = new UndoComboBox();
            int count = SimpleLinkedListView.getNumLabelTypes();
            for (int i = 0; i < count; i++) {
                colorBox.addItem(SimpleLinkedListView.getLabelTypeLabel(i));
            }

            boolean isDataTransparent = false;
            JPanel labelTypePanel = new JPanel(isDataTransparent);
            labelTypePanel.setLayout(new BorderLayout());
            JLabel label = new JLabel(listStrings[15]);

            labelTypePanel.add(label, listStrings[3]);
            labelTypePanel.add(colorBox, listStrings[12]);
            panel.add(labelTypePanel, 32769);
            panel.addSpacer(97);
            return panel;
        }

        private void loadPanelFromFields() {
            forwardLinkBox.setSelectedItem(wrapperExpression);
            labelsBox.setSelectedItem(nodeTypeName);
            backwardLinkBox.setSelectedItem(forwardLinkExpression);
            backwardLinkCombo.setSelectedItem(backwardLinkExpression);
            textBox.setSelectedItem(valueExpressions);
            nodeTypeBox.setSelectedItem(textExpressions);
            firstNodeCheckBox.setSelected(lastNodeLinksToFirst);
            firstToLastCheck.setSelected(firstNodeLinksToLast);
            colorBox.setSelectedIndex(labels);
        }

        @Override
        public StructureType createFromSettings() {
            ListStructureType answer = new ListStructureType();
            answer.setWrapperExpression((String) forwardLinkBox.getSelectedItem());
            answer.nodeTypeName = (String) labelsBox.getSelectedItem();
            answer.forwardLinkExpression = (String) backwardLinkBox.getSelectedItem();
            answer.backwardLinkExpression = (String) backwardLinkCombo.getSelectedItem();
            answer.valueExpressions = (String) textBox.getSelectedItem();
            answer.valueExpression = splitOnHash(answer.valueExpressions);
            answer.textExpressions = (String) nodeTypeBox.getSelectedItem();
            answer.textExpression = TextUtils2.tokenizeWithDelimiters(answer.textExpressions, "");
            answer.firstNodeLinksToLast = firstToLastCheck.isSelected();
            answer.lastNodeLinksToFirst = firstNodeCheckBox.isSelected();
            answer.labels = colorBox.getSelectedIndex();
            return answer;
        }

        @Override
        public StructureType copy() {
            ListStructureType answer = new ListStructureType();
            answer.copyFields(this);
            return answer;
        }

        public void copyFields(ListStructureType that) {
            this.copyRootFields(that);
            this.forwardLinkExpression = that.forwardLinkExpression;
            this.backwardLinkExpression = that.backwardLinkExpression;
            this.valueExpressions = that.valueExpressions;
            this.valueExpression = that.valueExpression;
            this.textExpressions = that.textExpressions;
            this.textExpression = that.textExpression;
            this.firstNodeLinksToLast = that.firstNodeLinksToLast;
            this.lastNodeLinksToFirst = that.lastNodeLinksToFirst;
            this.labels = that.labels;
        }

        // String decoding helpers.
        private static char[] toXorChars(String value) {
            char[] bag = value.toCharArray();
            if (bag.length == 1) {
                bag[0] ^= 0x6c;
            }
            return bag;
        }

        private static String fromXorChars(char bag[]) {
            for (int current = 0; current < bag.length; current++) {
                int key;
                switch (current % 5) {
                    case 0:
                        key = 1;
                        break;
                    case 1:
                        key = 14;
                        break;
                    case 2:
                        key = 51;
                        break;
                    case 3:
                        key = 97;
                        break;
                    default:
                        key = 108;
                        break;
                }
                bag[current] = (char) (bag[current] ^ key);
            }
            return new String(bag).intern();
        }
    }

    public static abstract class StructureType {
        public String arrayElementExpression = "";
        public String arraySizeExpression = "";
        public String arrayFieldName = "";
        public String wrapperExpression = "";
        public String nodeTypeName = "";
        public List displayFields = Collections.EMPTY_LIST;
        public boolean userCreated;
        public boolean fieldsMod;
        private static String[] xmlNames = {
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")) };

        public abstract String getCurrentWrapperField();

        public abstract String getWrapperField();

        protected abstract String getTypeName();

        public abstract PresentationView createViewer(Type type, DebugContext debugContext);

        public abstract String getFullDescription();

        public void setWrapperExpression(String expression) {
            wrapperExpression = expression;
        }

        public abstract JPanel getSettingsPanel();

        public abstract StructureType createFromSettings();

        public StructureType(String wrapperExpression, List displayFields) {
            setWrapperExpression(wrapperExpression);
            this.displayFields = displayFields;
        }

        public StructureType() {
        }

        // Returns the node type name, or for the special marker value the type name of the
        // wrapper field; null when neither is available.
        protected String resolveNodeTypeName(Type type, DebugContext context) {
            String nodeTypeName = null;
            if (this.nodeTypeName.length() != 0) {
                if (this.nodeTypeName.equals(xmlNames[7])) {
                    String wrapper = getWrapperField();
                    if (wrapper != null) {
                        Field field = type.getField(wrapper);
                        if (field != null) {
                            type = field.getType(context);
                            if (type != null) {
                                nodeTypeName = type.getName(context);
                            }
                        }
                    }
                } else {
                    nodeTypeName = this.nodeTypeName;
                }
            }
            return nodeTypeName;
        }

        public boolean isPossibleSub(StructureType that) {
            return false;
        }

        // XML methods -----------------------------------------------------------------------
        public void toXML(Document document, Element element) {
            if (arrayElementExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[4], arrayElementExpression);
            }
            if (arraySizeExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[0], arraySizeExpression);
            }
            if (arrayFieldName.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[2], arrayFieldName);
            }
            if (wrapperExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[3], wrapperExpression);
            }
            if (nodeTypeName.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[1], nodeTypeName);
            }
        }

        // Writes one child element per display field.
        public void fieldsXML(Document document, Element element) {
            for (String displayField : (List<String>) displayFields) {
                Element fieldsElement = document.createElement(xmlNames[6]);
                XmlUtil.appendTextElement(document, fieldsElement, xmlNames[5], displayField);
                element.appendChild(fieldsElement);
            }
        }

        // Reads the base expressions from the given element.
        public void init(Element element) throws ConfigException {
            arrayElementExpression = getAttributeOrEmpty(element, xmlNames[4]);
            arraySizeExpression = getAttributeOrEmpty(element, xmlNames[0]);
            arrayFieldName = getAttributeOrEmpty(element, xmlNames[2]);
            wrapperExpression = getAttributeOrEmpty(element, xmlNames[3]);
            nodeTypeName = getAttributeOrEmpty(element, xmlNames[1]);
        }

        // Reads the display fields from the given element.
        public void initFields(Element element) throws ConfigException {
            List fieldsElements = XmlUtil.getChildren(element, xmlNames[6]);
            displayFields = new ArrayList(fieldsElements.size());
            for (Iterator it = fieldsElements.iterator(); it.hasNext();) {
                Element fieldsElement = (Element) it.next();
                displayFields.add(XmlUtil.getChildText(fieldsElement, xmlNames[5], true));
            }
        }

        // Compares the base expressions only.
        @Override
        public boolean equals(Object that) {
            if (!(that instanceof StructureType)) {
                return false;
            }
            StructureType that2 = (StructureType) that;
            return wrapperExpression.equals(that2.wrapperExpression)
                    && arrayElementExpression.equals(that2.arrayElementExpression)
                    && arraySizeExpression.equals(that2.arraySizeExpression)
                    && arrayFieldName.equals(that2.arrayFieldName);
        }

        @Override
        public int hashCode() {
            return wrapperExpression.hashCode() + arrayElementExpression.hashCode() + arraySizeExpression.hashCode()
                    + arrayFieldName.hashCode();
        }

        public abstract StructureType copy();

        // Copies the base fields from the given type.
        public void copyRootFields(StructureType that) {
            this.arrayElementExpression = that.arrayElementExpression;
            this.arraySizeExpression = that.arraySizeExpression;
            this.arrayFieldName = that.arrayFieldName;
            this.wrapperExpression = that.wrapperExpression;
            this.nodeTypeName = that.nodeTypeName;
            this.displayFields = that.displayFields;
            this.userCreated = that.userCreated;
            this.fieldsMod = that.fieldsMod;
        }

        public boolean displayFieldsChanged() {
            return this.fieldsMod;
        }

        // String decoding helpers.
        private static char[] toXorChars(String value) {
            char[] bag = value.toCharArray();
            if (bag.length == 1) {
                bag[0] ^= 0xf;
            }
            return bag;
        }

        private static String fromXorChars(char bag[]) {
            for (int current = 0; current < bag.length; current++) {
                int key;
                switch (current % 5) {
                    case 0:
                        key = 54;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 124;
                        break;
                    case 3:
                        key = 83;
                        break;
                    default:
                        key = 15;
                        break;
                }
                bag[current] = (char) (bag[current] ^ key);
            }
            return new String(bag).intern();
        }
    }

    public static class StructureTypeOption {
        public StructureType structureType;
        public double confidence;

        public StructureTypeOption(StructureType structureType, double confidence, ConfidenceEQ.Node node) {
            this.structureType = structureType;
            this.confidence = confidence;
        }
    }

}
