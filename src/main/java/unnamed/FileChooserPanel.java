package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.EnumSet;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * A panel with a path text field and a browse button that opens a file chooser. <br>
 */
public class FileChooserPanel extends JPanel {

    private static String[] strings = null;

    static {
        String[] decoded = new String[8];
        decoded[0] = decode(toChars(""));
        decoded[1] = decode(toChars(""));
        decoded[2] = decode(toChars(""));
        decoded[3] = decode(toChars(""));
        decoded[4] = decode(toChars(""));
        decoded[5] = decode(toChars(""));
        decoded[6] = decode(toChars(""));
        decoded[7] = decode(toChars(""));
        strings = decoded;
    }

    /**
     * Button to open the file dialog
     */
    private JButton browseButton;

    /**
     * Text field, displays selected path
     */
    private JTextField pathField;

    /**
     * File chooser dialog, created the first time the browse button is pressed.
     */
    private FileChooser chooser;

    /**
     * Title of the dialog
     */
    private String dialogTitle;

    /**
     * File selection mode passed to the chooser
     */
    private int selectionMode;

    /**
     * Indicates whether the chooser is created with extension filters.
     */
    private boolean extensionMode;

    /**
     * FileFilter used.
     */
    private FileFilter fileFilter;

    /**
     * Base directory of this control.
     */
    private File baseDirectory;

    /**
     * ActionListener to handle JButton and JFileChooser actions
     */
    private ActionListener actionListener = new DelegatingActionListener2(this);

    public FileChooserPanel(String dialogTitle) {
        this(dialogTitle, JFileChooser.FILES_ONLY);
    }

    public FileChooserPanel(String dialogTitle, int selectionMode) {
        this(dialogTitle, selectionMode, false);
    }

    public FileChooserPanel(String dialogTitle, int selectionMode, boolean extensionMode) {
        this(dialogTitle, selectionMode, extensionMode, null);
    }


    public FileChooserPanel(String dialogTitle, int selectionMode, boolean extensionMode,
                            FileFilter fileFilter) {
        super(new BorderLayout(), false);
        this.selectionMode = selectionMode;
        this.dialogTitle = dialogTitle;
        this.extensionMode = extensionMode;
        this.fileFilter = fileFilter;

        pathField = new UndoableTextField();
        browseButton = new JButton(strings[5]);
        add(pathField, (strings[7].length() == 0 ? null : strings[7]));
        add(browseButton, (strings[6].length() == 0 ? null : strings[6]));
        browseButton.addActionListener(actionListener);
    }

    public void setPath(String path) {
        pathField.setText(path);
    }

    public String getPath() {
        return pathField.getText();
    }

    /**
     * Enables or disables editing of the path and the browse button; disabling hides the chooser.
     */
    public void setEditable(boolean editable) {
        pathField.setEditable(editable);
        browseButton.setEnabled(editable);
        if (!editable && chooser != null) {
            chooser.setDialogVisible(false);
        }
    }

    /**
     * Handles the browse button and the chooser's actions: shows the dialog,
     * and writes the selected file into the path field.
     */
    public void onAction(ActionEvent e) {
        String action = e.getActionCommand();
        if (action.equals(strings[5])) {
            if (chooser == null) {
                if (extensionMode) {
                    EnumSet<ChooserOption>
                            options0 = EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS);
                    EnumSet<ChooserFlag> flags0 = EnumSet.noneOf(ChooserFlag.class);
                    String[] userExtsList0 = new String[]{strings[3], strings[1]};
                    chooser = new
                            FileChooser(ChooserMode.CHOOSE_EXT, this, userExtsList0,
                            strings[3], strings[2], options0, flags0);
                } else {
                    EnumSet<ChooserOption>
                            options1 = EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS);
                    EnumSet<ChooserFlag> flags1 = EnumSet.noneOf(ChooserFlag.class);
                    chooser = new FileChooser(ChooserMode.CHOOSE_EXT, this, (String[]) null, null, null, options1, flags1);
                }
                if (fileFilter != null) {
                    chooser.addChoosableFileFilter(fileFilter);
                }
                chooser.setDialogTitle(strings[0] + dialogTitle);
                chooser.prepareDialog();
                chooser.setFileSelectionMode(selectionMode);
                File
                        file =
                        SelectedFileHolder.getFile();

                chooser.setCurrentDirectory(file);
                chooser.addActionListener(actionListener);
            }
            chooser.setDialogVisible(true);
        } else if (action.equals(strings[4])) {
            File
                    file =
                    chooser.getSelectedFile();

            if (file != null) {
                boolean properFile = extensionMode && chooser.getSelectedExtension().equals(strings[3]);

                if (baseDirectory != null && properFile) {
                    RelativeFile selectedFile = new RelativeFile(file, baseDirectory);
                    pathField.setText(selectedFile.toString());
                } else {
                    String absolutePath = file.getAbsolutePath();
                    pathField.setText(absolutePath);
                }
                chooser.setDialogVisible(false);
            }
        }
    }

    public void hideChooser() {
        if (chooser != null) {
            chooser.setDialogVisible(false);
        }
    }


    public void setBaseDirectory(File newBaseDirectory) {
        if (baseDirectory == newBaseDirectory ||
                (baseDirectory != null && baseDirectory.equals(newBaseDirectory))) {
            return;
        }
        RelativeFile
                relativePath =
                RelativeFile.resolve(this.pathField.getText(),
                        this.baseDirectory);

        relativePath.relativize(newBaseDirectory);
        pathField.setText(relativePath.toString());


        baseDirectory = newBaseDirectory;


        return;
    }

    public File getBaseDirectory() {
        return baseDirectory;
    }


    public void setRelativePath(String encodedRelativePath) {
        RelativeFile relPath = RelativeFile.parseRelative(encodedRelativePath, baseDirectory);
        setPath(relPath.toString());
    }


    public String getRelativePath() {
        RelativeFile resolvedFile = RelativeFile.resolve(getPath(), baseDirectory);
        resolvedFile.relativize(baseDirectory);

        return resolvedFile.getEncodedPath();
    }


    public RelativeFile getResolvedPath() {
        RelativeFile resolvedFile = RelativeFile.resolve(getPath(), baseDirectory);
        resolvedFile.relativize(baseDirectory);
        return resolvedFile;
    }

    public void setAbsolutePath(String fullName) {
        File file = new File(fullName);
        RelativeFile relFile = new RelativeFile(file, baseDirectory);
        setPath(relFile.toString());
    }

    /**
     * Converts a string table entry to characters; single-character entries get an extra mask.
     */
    private static char[] toChars(String s) {
        char[] chs = s.toCharArray();
        if (chs.length == 1) {
            chs[0] ^= 0x3b;
        }
        return chs;
    }

    /**
     * Unmasks the characters with the rotating key and returns the interned string.
     */
    private static String decode(char[] chs) {
        int i = chs.length;

        for (int j = 0; j < i; ++j) {
            char ch = chs[j];
            short val = -1;
            switch (j % 5) {
                case 0:
                    val = 109;
                    break;
                case 1:
                    val = 16;
                    break;
                case 2:
                    val = 2;
                    break;
                case 3:
                    val = 104;
                    break;
                case 4:
                    val = 59;
            }

            chs[j] = (char) (ch ^ val);
        }

        return new String(chs).intern();
    }
}
