package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

class EntryEditDialog extends SolsaVoDialog implements ActionListener
{
    JTextField pathField, secondField;
    private JCheckBox checkBox;
    private NulSeparatedString entry;
    private int row;
    boolean choosingDirectory;
    private boolean usingDefaultFilter;
    final FileListPanel fileListPanel;
    private static String[] strings;
    
    static
    {
        strings = new String[] {
            decode(unmaskChars("")), decode(unmaskChars("")), decode(unmaskChars("")),
            decode(unmaskChars("")), decode(unmaskChars("")),
            decode(unmaskChars("")), decode(unmaskChars("")), decode(unmaskChars("")),
            decode(unmaskChars("")), decode(unmaskChars("")), decode(unmaskChars("")),
            decode(unmaskChars("")),
            decode(unmaskChars("")),
            decode(unmaskChars("")), decode(unmaskChars("")), decode(unmaskChars("")),
            decode(unmaskChars(""))
        };
    }
    
    public EntryEditDialog(FileListPanel fileListPanel, Dialog owner)
    {
        super(owner, true);
        setTitle((this.fileListPanel = fileListPanel).fileMode
                  ? strings[0] : strings[4]);
        GBLPanel gblPanel = new GBLPanel();
        getContentPane().add(gblPanel);
        
        // The int arguments are GBLPanel layout flags.
        gblPanel.addLabel(
            fileListPanel.fileMode ? strings[8] : strings[6], 16896
        );
        pathField = new UndoableTextField(30);
        gblPanel.add(pathField, 522);
        gblPanel.addButton(strings[9], 641, this);
        
        if (fileListPanel.fileMode)
        {
            gblPanel.addLabel(strings[7], 16896);
            secondField = new UndoableTextField(30);
            gblPanel.add(secondField, 522);
            gblPanel.addButton(strings[9], 641, this)
                .setActionCommand(strings[5]);
            
            checkBox = new JCheckBox(strings[12], true);
            gblPanel.add(checkBox, 33281);
            getUsableScreenBounds();
        }
        
        gblPanel.addButtonPanel(strings[10], strings[11], 515, this);
        gblPanel.finish();
    }
    
    public void getUsableScreenBounds()
    {
        if (checkBox == null) return;
        if (checkBox.isVisible() == fileListPanel.multiple) return;
        checkBox.setVisible(fileListPanel.multiple);
        pack();
    }
    
    public void setEntry(NulSeparatedString entry, int row)
    {
        this.entry = entry;
        this.row = row;
        if (this.entry == null)
        {
            setTitle(fileListPanel.fileMode
                        ? strings[0] : strings[4]);
            pathField.setText("");
            if (secondField != null) secondField.setText("");
        }
        else
        {
            setTitle(fileListPanel.fileMode
                        ? strings[3] : strings[1]);
            pathField.setText(this.entry.getLabel(0));
            if (secondField != null)
                secondField.setText(this.entry.getLabel(1));
            if (checkBox != null)
                checkBox.setSelected(
                    !strings[2].equals(this.entry.getLabel(2))
                );
        }
        pack();
    }
    
    public void actionPerformed(ActionEvent event)
    {
        String action = event.getActionCommand();
        if (action.equals(strings[11]))
        {
            String text = pathField.getText();
            if (fileListPanel.fileMode)
            {
                text += "" + secondField.getText();
                if (!checkBox.isSelected())
                    text += strings[14];
            }
            
            if (entry == null)
                fileListPanel.model.addRow(new NulSeparatedString(text, true, null));
            else
            {
                NulSeparatedString._access$402(entry, text);
                fileListPanel.model.fireTableRowsUpdated(row, row);
            }
            setVisible(false);
        }
        else if (action.equals(strings[15]))
            setVisible(false);
        else if (action.startsWith(strings[9]))
        {
            boolean isDirectory = action.equals(strings[5]);
            boolean creatingDialog = fileListPanel.store == null;
            if (creatingDialog)
            {
                fileListPanel.store = new CustomFileChooser(
                    ChooserMode.CHOOSE, this, "",
                    EnumSet.noneOf(ChooserOption.class), null
                );
                fileListPanel.store.getDialog().setModal(true);
                fileListPanel.store.getDialog().setAlwaysOnTop(true);
                fileListPanel.store.setCurrentDirectory(SelectedFileHolder.getFile());
                fileListPanel.store.addActionListener(new FileSelectListener2(this));
            }
            {
                if (fileListPanel.fileMode)
                    fileListPanel.store.setDialogTitle(isDirectory
                        ? strings[7] : strings[13]);
                else
                    fileListPanel.store.setDialogTitle(strings[16]);
            }
            
            if (fileListPanel.fileMode)
                fileListPanel.store.setFileSelectionMode(
                    isDirectory ? JFileChooser.DIRECTORIES_ONLY
                                : JFileChooser.FILES_AND_DIRECTORIES
                );
            else
                fileListPanel.store.setFileSelectionMode(
                    JFileChooser.DIRECTORIES_ONLY
                );
            
            boolean oldUsingDefaultFilter = usingDefaultFilter;
            if (fileListPanel.fileMode)
            {
                if (!choosingDirectory && creatingDialog == false)
                    usingDefaultFilter =
                        fileListPanel.store.getFileFilter() == FileListPanel.fileFilter;
            }
            if (choosingDirectory != isDirectory || creatingDialog == true)
            {
                fileListPanel.store.resetChoosableFileFilters();
                if (fileListPanel.fileMode == true && isDirectory == false)
                {
                    fileListPanel.store.addChoosableFileFilter(FileListPanel.fileFilter);
                    if (creatingDialog == false && oldUsingDefaultFilter == false)
                        fileListPanel.store.setFileFilter(
                            fileListPanel.store.getAcceptAllFileFilter()
                        );
                    else
                        fileListPanel.store.setFileFilter(FileListPanel.fileFilter);
                }
            }
            choosingDirectory = isDirectory;
            fileListPanel.store.setDialogVisible(true);
        }
    }
    
    // First stage of decoding the string table.
    private static char[] unmaskChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x12;
        return chars;
    }
    
    // Second stage: XOR with a repeating five-value key.
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
