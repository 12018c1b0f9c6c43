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

import unnamed.TextUtils2;

public class GenericLinkedView implements Viewer {
    private static final boolean enabled = false;
    private static Map cache;
    private static Map lookupMap;
    private static Set filterSet;
    private static Comparator comparator;
    private static final int KIND_FIRST = 0x01;
    private static final int KIND_SECOND = 0x02;
    private static final int BOTH_FLAGS = KIND_FIRST | KIND_SECOND;
    private static String[] attributeNames;
    private static String[] extraNames;
    private static Set exactNames;
    private static Set partialNames;
    JButton button;

    public static class BinaryTreeStructureType extends StructureType {

        public String leftLinkExpression = "";
        public String rightLinkExpression = "";
        public String valueExpressions = "";
        public String[] valueExpression = {""};
        public String textExpressions = "";
        public String[] textExpression = {};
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

        static {
            try {
                labelTexts = new String[] {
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
                    fromXorChars(toXorChars(""))
                };
            } catch (Throwable x) {
                throw rethrow$(x);
            }
        }

        public BinaryTreeStructureType(String wrapperExpression,
                                       String leftLinkExpression,
                                       String rightLinkExpression,
                                       String valueExpressions,
                                       String textExpressions,
                                       String dummyNodeExpression,
                                       String colorExpression,
                                       String nodeTypeName,
                                       String arraySizeExpression,
                                       String arrayElementExpression,
                                       String arrayFieldName,
                                       List displayFields) {
            super(wrapperExpression, displayFields);
            this.leftLinkExpression = leftLinkExpression;
            this.rightLinkExpression = rightLinkExpression;
            this.valueExpressions = valueExpressions;
            this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
            this.textExpressions = textExpressions;
            this.textExpression = TextUtils2.tokenizeWithDelimiters(this.textExpressions, "#");
            this.dummyNodeExpression = dummyNodeExpression;
            this.colorExpression = colorExpression;
            this.nodeTypeName = nodeTypeName;
            this.arraySizeExpression = arraySizeExpression;
            this.arrayElementExpression = arrayElementExpression;
            this.arrayFieldName = arrayFieldName;
        }

        public BinaryTreeStructureType() {
        }

        @Override
        public boolean equals(Object x) {
            if (x instanceof BinaryTreeStructureType == false) {
                return false;
            }

            boolean result = super.equals(x);

            if (result != true) {
                return false;
            }

            BinaryTreeStructureType d = (BinaryTreeStructureType) x;
            boolean result2 = leftLinkExpression.equals(d.leftLinkExpression) &&
                                 rightLinkExpression.equals(d.rightLinkExpression) &&
                                 valueExpressions.equals(d.valueExpressions) &&
                                 textExpressions.equals(d.textExpressions) &&
                                 dummyNodeExpression.equals(d.dummyNodeExpression) &&
                                 colorExpression.equals(d.colorExpression);

            return result2;
        }

        @Override
        public int hashCode() {
            return leftLinkExpression.hashCode() + 457 * rightLinkExpression.hashCode() +
                    323 * valueExpressions.hashCode() + 1549 * textExpressions.hashCode() +
                    19 * dummyNodeExpression.hashCode() + 3121 * colorExpression.hashCode() +
                    79931 * super.hashCode();
        }

        @Override
        public String getFullDescription() {
            return (wrapperExpression.length() > 0 ? "" : labelTexts[29]) +
                    labelTexts[27] +
                    (wrapperExpression.length() > 0 ? "" : wrapperExpression + labelTexts[30]) +
                    leftLinkExpression + labelTexts[26] + rightLinkExpression +
                    labelTexts[28];
        }

        @Override
        public PresentationView createViewer(Type ownerType, DebugContext context) {
            return new BinaryTreeExpressionView(this, ownerType.getName(context),
                                                resolveNodeTypeName(ownerType, context), displayFields);
        }

        @Override
        public JPanel getSettingsPanel() {
            if (settingsPanel == null) {
                settingsPanel = buildSettingsPanel();
            }

            restoreComboSelections();
            return settingsPanel;
        }

        public JPanel buildSettingsPanel() {
            GBLPanel panel = new GBLPanel();
            panel.addLabel(labelTexts[22], 34305);
            panel.addLabel(labelTexts[15], 33793);
            panel.addLabel(labelTexts[12], 33793);
            leftLinkCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[9], labelTexts[13], true);
            leftLinkBox = GenericLinkedView.createLabelAndCombo(panel, labelTexts[20], null, false);
            rightLinkCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[16], null, false);
            textCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[8], null, false);
            dummyNodeCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[23], null, false);
            colorCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[24], null, false);
            colorCombo2 = GenericLinkedView.createLabelAndCombo(panel, labelTexts[21], null, false);
            nodeTypeCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[14], null, false);
            nodeTypeCombo.addItem(labelTexts[17]);

            // specify array structure
            panel.addLabel(labelTexts[11], 33281);
            arraySizeCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[19], null, false);
            arrayElementCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[18], null, false);
            arrayFieldCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[10], null, false);

            panel.addSpacer(97);

            return panel;
        }

        private void restoreComboSelections() {
            leftLinkCombo.setSelectedItem(wrapperExpression);
            nodeTypeCombo.setSelectedItem(nodeTypeName);
            leftLinkBox.setSelectedItem(leftLinkExpression);
            rightLinkCombo.setSelectedItem(rightLinkExpression);
            textCombo.setSelectedItem(valueExpressions);
            dummyNodeCombo.setSelectedItem(textExpressions);
            colorCombo.setSelectedItem(dummyNodeExpression);
            colorCombo2.setSelectedItem(colorExpression);
            arraySizeCombo.setSelectedItem(arraySizeExpression);
            arrayElementCombo.setSelectedItem(arrayElementExpression);
            arrayFieldCombo.setSelectedItem(arrayFieldName);
        }

        @Override
        public StructureType createFromSettings() {
            BinaryTreeStructureType created = new BinaryTreeStructureType();
            created.setWrapperExpression((String) leftLinkCombo.getSelectedItem());
            created.nodeTypeName = (String) nodeTypeCombo.getSelectedItem();
            created.leftLinkExpression = (String) leftLinkBox.getSelectedItem();
            created.rightLinkExpression = (String) rightLinkCombo.getSelectedItem();
            created.valueExpressions = (String) textCombo.getSelectedItem();
            created.valueExpression = GenericLinkedView.splitOnHash(created.valueExpressions);
            created.textExpressions = (String) dummyNodeCombo.getSelectedItem();
            created.textExpression = (created.textExpressions.length() == 0) ?
                                         new String[] {} :
                                         TextUtils2.tokenizeWithDelimiters(created.textExpressions, "#");
            created.dummyNodeExpression = (String) colorCombo.getSelectedItem();
            created.colorExpression = (String) colorCombo2.getSelectedItem();
            created.arraySizeExpression = (String) arraySizeCombo.getSelectedItem();
            created.arrayElementExpression = (String) arrayElementCombo.getSelectedItem();
            created.arrayFieldName = (String) arrayFieldCombo.getSelectedItem();
            return created;
        }
    }
}
