package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.JToggleButton;

import solsavo.viewer.jgrdi.Scope;

class SearchActionListener implements ActionListener {
    private static String[] strings = {
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars(""))};
    final JToggleButton stayUp;
    final ScopeEditDialog editDialog;

    SearchActionListener(final ScopeEditDialog editDialog, JToggleButton toggleButton) {
        this.editDialog = editDialog;
        this.stayUp = toggleButton;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(final ActionEvent e) {
        final String actionCommand = e.getActionCommand();
        if (actionCommand.equals(strings[3])) {
            editDialog.getDialog().setVisible(false);
            return;
        }
        if (actionCommand.equals(strings[1])) {
            editDialog.getTextField().setText(editDialog.getModel().getExpression());
            editDialog.populateFields(editDialog.getModel().getScope());
            return;
        }
        if (actionCommand.equals(strings[0])) {
            final String text = editDialog.getTextField().getText();
            if (text == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            boolean anyNonEmpty = false;
            for (JTextField jTextField : editDialog.getTextFields()) {
                String trim = jTextField.getText().trim();
                anyNonEmpty |= trim.length() > 0;
                arrayList.add(trim);
            }
            Scope scope = null;
            if (anyNonEmpty) {
                try {
                    scope = editDialog.mainPanel.idGenerator.resolveScope(arrayList);
                } catch (UpdateException ex) {
                    MessageDialog.showWarning(editDialog.mainPanel, strings[2] + ex.getMessage());
                    return;
                }
            }
            if (editDialog.getModel() == null) {
                editDialog.submit(text, scope);
            } else {
                editDialog.getModel().setExpression(text, scope);
                editDialog.mainPanel.refreshMonitor();
                ComponentState componentState = (ComponentState) editDialog.mainPanel.entries.get(editDialog.getModel());
                if (componentState != null && componentState.frame != null) {
                    componentState.frame.refresh();
                }
            }
            if (!stayUp.isSelected()) {
                editDialog.getDialog().setVisible(false);
            } else {
                editDialog.populateFields(scope);
            }
        }
    }

    private static char[] toXorChars(String str) {
        char[] array = str.toCharArray();
        if (array.length == 1) {
            array[0] = (char) (array[0] ^ '+');
        }
        return array;
    }

    private static String xorToString(final char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ ((i % 5) == 0 ? '{' : (i % 5) == 1 ? 't' : (i % 5) == 2 ? 'c' : (i % 5) == 3 ? '5' : '+'));
        }
        return new String(cArr).intern();
    }
}
