package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.io.File;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JComboBox;

public class FileSaveChooser extends FileChooser {
    public FileSaveChooser(final Component parent, final String[] filters, final String description) {
        super(ChooserMode.SAVE, parent, filters, description, strings[0], EnumSet.of(ChooserOption.CHARSET_CHOICE), EnumSet.noneOf(ChooserFlag.class));
        this.panel.addLabel(strings[1], 0x8701);
        (this.locationCombo = new ZeroWidthComponent()).setMaximumRowCount(15);
        this.locationCombo.addActionListener(new CommandListener4(this));
        this.panel.add(this.locationCombo, 0x800B);
        this.panel.finish();
        this.getAccessoryPanel().add(this.panel, 0x583);
    }
    
    public void reset(final int n, final String fileName, final String s) {
        this.fileName = fileName;
        this.setFileType(n);
        final List<Project> projectsCopy = Project.getProjectsCopy();
        this.updating = true;
        this.locationCombo.removeAllItems();
        this.locationCombo.addItem(new NodeWrapper2(null));
        int selectedIndex = 0;
        if (projectsCopy.size() == 1) {
            selectedIndex = 1;
        }
        for (int i = 0; i < projectsCopy.size(); ++i) {
            final Project project = projectsCopy.get(i);
            this.locationCombo.addItem(new NodeWrapper2(project));
        }
        this.locationCombo.setSelectedIndex(selectedIndex);
        this.updating = false;
        this.updateDirectory();
        if (n < 0 || n == 7 || projectsCopy.size() == 0) {
            this.panel.setVisible(false);
        }
        else {
            this.panel.setVisible(true);
        }
        if (s != null) {
            this.setSelectedFile(new File(this.getCurrentDirectory(), s));
        }
    }
    
    final void updateDirectory() {
        if (this.updating) {
            return;
        }
        final Project selectedDirectory = this.getSelectedDirectory();
        File file;
        if (selectedDirectory == null) {
            file = SelectedFileHolder.getFile();
        }
        else {
            file = selectedDirectory.getProjectDirectory(92);
            if (this.fileName != null && this.fileName.length() > 0) {
                // Each dotted part of the name becomes a subdirectory
                final File parent = file;
                final File dirPath = new File(parent, this.fileName.replace('.', File.separatorChar));
                if (dirPath.exists()) {
                    file = dirPath;
                }
            }
        }
        this.setCurrentDirectory(file);
    }
    
    public Project getSelectedDirectory() {
        return ((NodeWrapper2) this.locationCombo.getSelectedItem()).node;
    }
    
    public String getFileName() {
        return this.fileName;
    }
    
    // Decodes an entry of the obfuscated string table
    private static char[] decodeString(final String s) {
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x72;
        }
        return chars;
    }
    
    private static String decodeChars(final char[] chars) {
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    private GBLPanel panel = new GBLPanel();
    private JComboBox locationCombo;
    private String fileName;
    private boolean updating;
    private static String[] strings;
    
    static {
        strings = new String[] { decodeChars(decodeString("")), decodeChars(decodeString("")) };
    }
}
