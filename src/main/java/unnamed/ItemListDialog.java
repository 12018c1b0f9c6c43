package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import solsavo.tool.SolsaVoDialog;

/**
 * a dialog which has a list of entries (name-value pairs) and allows
 * the user to add, edit and remove entries.
 */
public class ItemListDialog extends SolsaVoDialog implements ActionListener {

    //
    // fields
    //

    JList            list;
    DefaultListModel listModel;
    private EntryEditDialog2 editDialog;
    private GBLPanel.ButtonBox buttonBox;
    final EntryManager entryManager;


    //
    // init
    //

    public ItemListDialog(EntryManager entryManager, Frame frame) {
        super(frame);
        this.entryManager = entryManager;
        getUsableScreenBounds();
    }

    public ItemListDialog(EntryManager entryManager, Dialog dialog) {
        super(dialog);

        this.entryManager = entryManager;
        getUsableScreenBounds();
    }

    // initialization stuff used by both constructors
    private void getUsableScreenBounds() {
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowCloseListener5(this));

        String name = entryManager.name + 's';
        setTitle(name);

        GBLPanel gp = new GBLPanel();
        getContentPane().add(gp);

        list = new MinWidthRenderer(this);
        listModel = new DefaultListModel();
        list.setModel(listModel);
        listModel.setSize(entryManager.entries.size());
        for (int i = 0; i < entryManager.entries.size(); i++)
            listModel.set(i, entryManager.entries.get(i));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(new SelectionChangeHandler(this));
        gp.add(new JScrollPane(list), 542, 3);

        buttonBox = gp.addButtonBox(strings[1], 1,
                this, 16401);
        gp.addButtonPanel(strings[0], strings[0], 515, this);
        gp.finish();
        pack();

        setButtonsEnabled(false);
    }

    void setButtonsEnabled(boolean enabled) {
        buttonBox.setButtonsEnabled(enabled);
        buttonBox.getButton(strings[3]).setEnabled(true);
        buttonBox.getButton(strings[4]).setEnabled(true);
    }

    public void actionPerformed(ActionEvent ae) {
        String command = ae.getActionCommand();

        if (command.equals(strings[0])) {
            saveChanges();
            dispose();
        } else if (command.equals(strings[3])) {
            // add a new entry
            showEditor(null, null, null);
        } else if (command.equals(strings[2])) {
            // edit the selected entry
            int index = list.getSelectedIndex();

            if (editDialog == null) editDialog = new EntryEditDialog2(this);

            editDialog.loadEntry((NamePair) listModel.getElementAt(index));
            editDialog.setLocationRelativeTo(this);
            editDialog.setVisible(true);
        } else if (command.equals(strings[6])) {
            // delete the selected entry after confirmation
            int index = list.getSelectedIndex();

            String message = strings[8] + listModel.getElementAt(index) +
                                 strings[7];
            if (MessageDialog.showConfirm(this, message,
                    strings[9], strings[5], strings[0]).getResult() != 0) return;

            listModel.remove(index);
        } else if (command.equals(strings[4])) {
            // sort the entries
            Object[] values = listModel.toArray();
            Arrays.sort(values);
            for (int i = 0; i < values.length; i++) listModel.set(i, values[i]);
        }
    }

    public void showEditor(Component comp, String name, String value) {
        if (editDialog == null) editDialog = new EntryEditDialog2(this);
        editDialog.setValues(name, value);
        if (comp != null) {
            if (!isVisible()) editDialog.setLocationRelativeTo(comp);
            else editDialog.setLocationRelativeTo(this);
        } else {
            editDialog.setLocationRelativeTo(this);
        }
        editDialog.setVisible(true);
    }

    void saveChanges() {
        // see if anything changed
        boolean isDirty = entryManager.entries.size() != listModel.getSize();

        if (!isDirty) {
            for (int i = 0; i < listModel.getSize(); i++) {
                Object entry1 = entryManager.entries.get(i);
                Object entry2 = listModel.get(i);
                if (entry1 != entry2) {
                    isDirty = true;
                }
            }
        }

        if (isDirty) {
            entryManager.entries.clear();
            for (int i = 0; i < listModel.getSize(); i++) {
                entryManager.entries.add((NamePair) listModel.get
                        (i));
            }
        }
        entryManager.fireEntriesChanged();
    }

    @Override public void dispose() {
        super.dispose();
        entryManager.dialog = null;
    }

    // string constants

    private static final String strings[] = {
        decode(unmask("")),  // 0
        decode(unmask("")),  // 1
        decode(unmask("")),  // 2
        decode(unmask("")),  // 3
        decode(unmask("")),  // 4
        decode(unmask("")),  // 5
        decode(unmask("")),  // 6
        decode(unmask("")),  // 7
        decode(unmask("")),  // 8
        decode(unmask("")),  // 9
    };

    private static char[] unmask(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x53;
        }
        return cs;
    }

    // xors each char with a key that repeats every five chars
    private static String decode(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 88;
                    break;
                default:
                    key = 83;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }

}
