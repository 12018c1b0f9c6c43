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

import unnamed.XmlUtil;
import unnamed.ConfigException;

public class GenericLinkedView implements Viewer {

    private static final boolean enabled = false;

    private static Map nameMap;

    private static Map typeMap;

    private static Set filterSet;

    private static Comparator comparator;

    private static final int KIND_FIRST = 1;

    private static String[] attributeNames;

    private static Set excludedMethodNames;

    JButton button;

  /**
  Create the array view
  */
  public static class ArrayStructureType extends StructureType {
        public String sizeExpression = "";
        public String elementUsedExpression = "";
        public String elementExpression = "";
        public String elementTextExpression = "";
        public String indexExpressions = "";

        private static String[] enc;

        static {
            enc = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")),
                    decode(toChars("")), decode(toChars("")), decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars(""))};
        }

        public ArrayStructureType(String dynamicSize, String sizeName, String arrayName, String elementName, List displayFields_) {

            super("", displayFields_);

            this.elementUsedExpression = sizeName;
            this.sizeExpression = dynamicSize;
            this.elementExpression = arrayName;
            this.elementTextExpression = elementName;
        }

        public ArrayStructureType() {}

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ArrayStructureType)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            ArrayStructureType as = (ArrayStructureType) o;

            return sizeExpression.equals(as.sizeExpression)
                   && elementUsedExpression.equals(as.elementUsedExpression)
                   && elementExpression.equals(as.elementExpression)
                   && elementTextExpression.equals(as.elementTextExpression)
                   && indexExpressions.equals(as.indexExpressions);
        }

        @Override
        public int hashCode() {
            int result = sizeExpression.hashCode()
                         + 457 * elementUsedExpression.hashCode()
                         + 323 * elementExpression.hashCode()
                         + 203443 * elementTextExpression.hashCode()
                         + 34891 * indexExpressions.hashCode();
            result += 79931 * super.hashCode();
            return result;
        }

        @Override
        public String getFullDescription() {
            return enc[16] + sizeExpression + enc[18] + elementUsedExpression + enc[15] + elementExpression + enc[17];
        }

        @Override
        public PresentationView createViewer(Type objType, DebugContext context) {
            return new ArrayStructureView(this, objType.getName(context), displayFields);
        }

        private JPanel settingsPanel;

        @Override
        public JPanel getSettingsPanel() {
            if(settingsPanel == null) { settingsPanel = buildSettingsPanel(); }
            applyToPanel();
            return settingsPanel;
        }

        private JComboBox sizeCombo;
        private JComboBox elementUsedCombo;
        private JComboBox elementCombo;
        private JComboBox elementTextCombo;
        private JComboBox indexCombo;

        public JPanel buildSettingsPanel() {
            GBLPanel panel = new GBLPanel();
            panel.addLabel(enc[13], 34305);
            panel.addLabel(enc[11], 33793);
            panel.addLabel(enc[10], 33793);
            sizeCombo = createLabelAndCombo(panel, enc[14], null, true);
            elementUsedCombo = createLabelAndCombo(panel, enc[9], null, false);
            elementCombo = createLabelAndCombo(panel, enc[12], null, false);
            elementTextCombo = createLabelAndCombo(panel, enc[7], null, false);
            indexCombo = createLabelAndCombo(panel, enc[8], null, false);
            panel.addSpacer(97);
            return panel;
        }

        private void applyToPanel() {
          sizeCombo.setSelectedItem(sizeExpression);
          elementUsedCombo.setSelectedItem(elementUsedExpression);
          elementCombo.setSelectedItem(elementExpression);
          elementTextCombo.setSelectedItem(elementTextExpression);
          indexCombo.setSelectedItem(indexExpressions);
        }

        @Override
        public StructureType createFromSettings() {
            ArrayStructureType result = new ArrayStructureType();
            result.sizeExpression = (String)sizeCombo.getSelectedItem();
            result.elementUsedExpression = (String)elementUsedCombo.getSelectedItem();
            result.elementExpression = (String)elementCombo.getSelectedItem();
            result.elementTextExpression = (String)elementTextCombo.getSelectedItem();
            result.indexExpressions = (String)indexCombo.getSelectedItem();
            return result;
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
    protected String getEditorTitle() {
      return null;
    }

        @Override
        public void toXML(Document doc, Element parentElement) {
            XmlUtil.appendTextElement(doc, parentElement, enc[2], enc[6]);
            super.toXML(doc, parentElement);
            if (sizeExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[1], sizeExpression);
            }
            if (elementUsedExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[5], elementUsedExpression);
            }
            if (elementExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[3], elementExpression);
            }
            if (elementTextExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[4], elementTextExpression);
            }
            if (indexExpressions.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[0], indexExpressions);
            }
        }

        @Override
        public void init(Element structureElem) throws ConfigException {
            String typeValue = XmlUtil.getChildText(structureElem, enc[2], false);
            if (typeValue == null || !typeValue.equals(enc[6])) { return; }
            super.init(structureElem);
            sizeExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[1]);
            elementUsedExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[5]);
            elementExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[3]);
            elementTextExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[4]);
            indexExpressions = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[0]);
        }

        @Override
        public StructureType copy() {
            ArrayStructureType newInstance = new ArrayStructureType();
            newInstance.copyFields(this);
            return newInstance;
        }

        public void copyFields(ArrayStructureType source) {
            copyRootFields(source);
            sizeExpression = source.sizeExpression;
            elementUsedExpression = source.elementUsedExpression;
            elementExpression = source.elementExpression;
            elementTextExpression = source.elementTextExpression;
            indexExpressions = source.indexExpressions;
        }

        // Converts a string table entry to characters, pre-masking single-character entries.
        private static char[] toChars(String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x33;
            }
            return chars;
        }

        // Removes the cyclic XOR mask from a string table entry.
        private static String decode(char[] chars) {
            int length = chars.length;
            for (int i = 0; length > i; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 125;
                        break;
                    case 1:
                        key = 124;
                        break;
                    case 2:
                        key = 18;
                        break;
                    case 3:
                        key = 5;
                        break;
                    default:
                        key = 51;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            return new String(chars).intern();
        }
    }

}
