package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

public class ToggleOptionPanel extends SolsaVoDialog implements ActionListener {
   private HistoryComboBox directoryBox;
   private CustomFileChooser fileChooser;
   private JComboBox<String> stringBox;
   private JComboBox<FileEntry> typeBox;
   private JComboBox<FileEntry> modeBox;
   private JTextField numberField;
   
   private String lastPath;
   private List<String> cachedList;
   private File lastFile;
   
   public ToggleOptionPanel() {
      super(MainFrame.getInstance());
      setTitle(strings[4]);
      GBLPanel mainPanel = new GBLPanel();
      getContentPane().add(mainPanel);
      
      mainPanel.addLabel(strings[8], 1563);
      JPanel dirPanel = new JPanel(false);
      dirPanel.setLayout(new BorderLayout());
      mainPanel.add(dirPanel, 27);
      if(PathSettings.installs == null)
         PathSettings.scanInstalls();
      String[] paths = new String[PathSettings.installs.size() + 1];
      paths[0] = strings[0];
      for(int index = 0; index < PathSettings.installs.size(); ++index)
         paths[index + 1] = FileSizeEntry.getFile(
                                            (FileSizeEntry)PathSettings.installs.get(index)).getAbsolutePath();
      directoryBox = new HistoryComboBox(Integer.MAX_VALUE, 10, false, paths);
      directoryBox.addItemListener(new SelectionItemListener(this));
      dirPanel.add(new CenteredPanel(directoryBox), (strings[6].length() == 0 ? null : strings[6]));
      
      JButton chooseButton = new JButton(strings[12]);
      chooseButton.addActionListener(this);
      dirPanel.add(chooseButton, (strings[5].length() == 0 ? null : strings[5]));
      
      GBLPanel v23Panel = new GBLPanel();
      mainPanel.add(v23Panel, 35);
      
      v23Panel.addLabel(strings[10], 16640);
      stringBox = new EditablePane();
      stringBox.addItem(strings[0]);
      v23Panel.add(stringBox, 11);
      
      v23Panel.addLabel(strings[1], 16640);
      typeBox = new EditablePane();
      typeBox.addItem(new FileEntry(""));
      v23Panel.add(typeBox, 11);
      
      v23Panel.addLabel(strings[11], 16640);
      modeBox = new EditablePane();
      modeBox.addItem(new FileEntry(""));
      v23Panel.add(modeBox, 11);
      
      JPanel extraPanel = new JPanel(false);
      extraPanel.setLayout(new BorderLayout());
      JLabel extraLabel = new JLabel(strings[2]);
      extraPanel.add(extraLabel, (strings[3].length() == 0 ? null : strings[3]));
      numberField = new UndoableTextField();
      extraPanel.add(numberField, (strings[6].length() == 0 ? null : strings[6]));
      mainPanel.add(extraPanel, 35);
      
      mainPanel.addSpacer(97);
      mainPanel.addButtonPanel(strings[9], strings[7], 515, this);
      mainPanel.finish();
      
      pack();
   }
   
   public static void populateBox(JComboBox<FileEntry> box, List<FileEntry> items) {
      FileEntry selected = (FileEntry)box.getSelectedItem();
      List<FileEntry> choices = new ArrayList<FileEntry>();
      choices.add(new FileEntry(""));
      if(items != null)
         choices.addAll(items);
      box.removeAllItems();
      for(int index = 0; index < choices.size(); ++index)
         box.addItem(choices.get(index));
      if(selected != null && choices.contains(selected))
         box.setSelectedItem(selected);
      else
         box.setSelectedIndex(0);
   }
   
   private void getUsableScreenBounds() {
      directoryBox.setEditorText(PathSettings.selectedPathKey);
      directoryBox.saveEditorItem();
      reloadDirectories();
      stringBox.setSelectedItem(PathSettings.selectedVersion);
      if(!PathSettings.selectedVersion.equals(stringBox.getSelectedItem()))
         stringBox.setSelectedItem(strings[0]);
      typeBox.setSelectedItem(PathSettings.primaryDir);
      if(!PathSettings.primaryDir.equals(typeBox.getSelectedItem()))
         typeBox.setSelectedItem(PathSettings.defaultDir);
      modeBox.setSelectedItem(PathSettings.secondaryDir);
      if(!PathSettings.secondaryDir.equals(modeBox.getSelectedItem()))
         modeBox.setSelectedItem(PathSettings.defaultDir);
      numberField.setText(PathSettings.extraArgs);
   }
   
   void reloadDirectories() {
      String pathString = PathSettings.resolvePath(directoryBox.getEditorText());
      if(pathString.equals(lastPath))
         return;
      lastPath = pathString;
      List<String> names = loadListing(new File(pathString));
      String selected = (String)stringBox.getSelectedItem();
      List<String> choices = new ArrayList<String>();
      choices.add(strings[0]);
      if(names != null)
         choices.addAll(names);
      stringBox.removeAllItems();
      for(int index = 0; index < choices.size(); ++index)
         stringBox.addItem(choices.get(index));
      if(selected != null && choices.contains(selected))
         stringBox.setSelectedItem(selected);
      else
         stringBox.setSelectedItem(strings[0]);
      File file = new File(pathString);
      EntryBuffer install = file.equals(PathSettings.lastDir) ?
                                    PathSettings.currentInstall : PathSettings.scanInstall(file);
      populateBox(typeBox, install.primaryItems);
      populateBox(modeBox, install.secondaryItems);
   }
   
   public void actionPerformed(ActionEvent actionEvent) {
      String action = actionEvent.getActionCommand();
      if(action.equals(strings[12])) {
         if(fileChooser == null) {
            fileChooser = new CustomFileChooser(ChooserMode.CHOOSE, this, strings[13],
                                                EnumSet.noneOf(ChooserFlag.class), null);
            fileChooser.setDialogTitle(strings[14]);
            fileChooser.getDialog().setModal(true);
            fileChooser.getDialog().setAlwaysOnTop(true);
            fileChooser.setCurrentDirectory(SelectedFileHolder.getFile());
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fileChooser.addActionListener(new ChooseFileListener(this));
         }
         fileChooser.setDialogVisible(true);
      } else if(action.equals(strings[7])) {
         String value = numberField.getText();
         try {
            Integer.parseInt(value);
         } catch(NumberFormatException ignore) {
            MessageDialog.showWarning(this, strings[15]);
            return;
         }
         PathSettings.selectedPathKey = directoryBox.getEditorText();
         PathSettings.refresh();
         directoryBox.saveEditorItem();
         PathSettings.selectedVersion = (String)stringBox.getSelectedItem();
         PathSettings.primaryDir = (FileEntry)typeBox.getSelectedItem();
         PathSettings.secondaryDir = (FileEntry)modeBox.getSelectedItem();
         PathSettings.extraArgs = value;
         setVisible(false);
      } else if(action.equals(strings[16]))
         setVisible(false);
   }
   
   private List<String> loadListing(File file) {
      if(file == null)
         return null;
      if(file.equals(lastFile))
         return cachedList;
      cachedList = PathSettings.listInstalledNames(file);
      lastFile = file;
      return cachedList;
   }
   
   // Accessors used by the listener classes.
   static void reloadDirectoriesOf(ToggleOptionPanel dialog) {
      dialog.reloadDirectories();
   }
   
   static CustomFileChooser fileChooserOf(ToggleOptionPanel dialog) {
      return dialog.fileChooser;
   }
   
   static HistoryComboBox directoryBoxOf(ToggleOptionPanel dialog) {
      return dialog.directoryBox;
   }
   
   static void getUsableScreenBoundsOf(ToggleOptionPanel dialog) {
      dialog.getUsableScreenBounds();
   }
   
   private static String[] strings;
   
   static {
      try {
         strings = new String[] { decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")),
                                  decrypt(toCharBuffer("")) };
      } catch(Throwable t) {
         throw rethrow(t);
      }
   }
   
   private static char[] toCharBuffer(String str) {
      char[] chars = str.toCharArray();
      if(chars.length == 1)
         chars[0] ^= 0xc;
      return chars;
   }
   
   // XOR-decodes an obfuscated string with a repeating five-value key.
   private static String decrypt(char[] chars) {
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
            case 0:
               key = 76;
               break;
            case 1:
               key = 118;
               break;
            case 2:
               key = 14;
               break;
            case 3:
               key = 23;
               break;
            default:
               key = 12;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }
   
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
   }
}
