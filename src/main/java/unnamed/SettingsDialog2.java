package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import solsavo.tool.SolsaVoDialog;

/**
 * Dialog for editing the settings for this view
 */
public class SettingsDialog2 extends SolsaVoDialog implements ActionListener {
   
   private JComboBox primaryCombo;
   JComboBox secondaryCombo;
   JLabel labelOne;
   JLabel labelTwo;
   private final DebugPanel debugPanel;

   /**
    * Constructor
    * 
    * @param debugPanel panel whose settings are edited
    * @param parent parent frame
    */
   public SettingsDialog2(DebugPanel debugPanel, JFrame parent) {
      super(parent);
      this.debugPanel = debugPanel;
      labelOne = new JLabel();
      labelTwo = new JLabel();
      setTitle(encodedStrings[1]);
      GBLPanel contentPane = new GBLPanel();
      contentPane.addLabel(encodedStrings[0], 34305);
      JComboBox viewCombo = new ClassComboBox();
      viewCombo.setEditable(true);
      viewCombo.setRenderer(new LabelListCellRenderer());
      viewCombo.addItem(new ComboItem2(
            debugPanel.defaultLabel, encodedStrings[5]));
      viewCombo.addItem(new ComboItem2("", encodedStrings[4]));
      viewCombo.addItemListener(new ComboSelectionListener3(this, debugPanel));
      contentPane.add(viewCombo, 33795);
      labelOne.setText(DebugPanel.joinTokens(debugPanel.lineTokens));
      contentPane.add(labelOne, 33795);
      contentPane.addLabel(encodedStrings[3], 34305);

      primaryCombo = new ClassComboBox();
      primaryCombo.setEnabled(debugPanel.session == null);
      primaryCombo.setEditable(true);
      primaryCombo.setRenderer(new LabelListCellRenderer());
      primaryCombo.addItem(new ComboItem2(
            debugPanel.defaultLabel, encodedStrings[5]));
      primaryCombo.addItem(new ComboItem2("", encodedStrings[4]));
      primaryCombo.addItemListener(new SelectionLabelListener(this, debugPanel));
      contentPane.add(primaryCombo, 33795);
      labelTwo.setText(DebugPanel.joinTokens(debugPanel.otherTokens));
      contentPane.add(labelTwo, 0x8003
            | (Platform.isWindows() ? 0 : 1024));
      if (Platform.isWindows()) {
         secondaryCombo = new ClassComboBox();
         for (int i= 0; i < 3; i++) {
            secondaryCombo.addItem(DebugPanel.extraStrings[i]);
         }
         secondaryCombo.setSelectedIndex(debugPanel.mode);
         contentPane.addLabel(encodedStrings[6], 33792);
         contentPane.add(secondaryCombo, 33931);
         secondaryCombo.addItemListener(new ComboIndexListener(this, debugPanel));
      }
      JComponent emptyPanel = SwingWindowUtils.createEmptyPanel();
      contentPane.add(emptyPanel, 31);
      setContentPane(contentPane);
      contentPane.addButtonPanel(encodedStrings[2], encodedStrings[2], 
               515, this);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent e) {
      super.setVisible(false);
   }
   
   /**
    * Set the state of the first combo box
    * 
    * @param locked true to lock, false to unlock 
    */
   public void setPrimaryLocked(boolean locked) {
      primaryCombo.setEnabled(!locked);
   }

   private static char[] scrambleChars(String originalString) {
      char[] chars = originalString.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0]^0x4E);
      }
      return chars;
   }
   
   private static String unscrambleChars(char[] obfuscatedString) {
      for (int i = 0, n = obfuscatedString.length; i < n; ++i) {
         char obscureChar = obfuscatedString[i];
         switch (i % 5) {
           case 0:
               obscureChar = (char)(obscureChar^0x04);
               break;
           case 1:
               obscureChar = (char)(obscureChar^0x32);
               break;
           case 2:
               obscureChar = (char)(obscureChar^0x50);
               break;
           case 3:
               obscureChar = (char)(obscureChar^0x64);
               break;
           default:
               obscureChar = (char)(obscureChar^0x4E);
               break;
         }
         obfuscatedString[i] = obscureChar;
      }
      return new String(obfuscatedString).intern();
   }
   private static String[] encodedStrings;
   static{
      encodedStrings = new String[] {
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")),
      };
   }
}
