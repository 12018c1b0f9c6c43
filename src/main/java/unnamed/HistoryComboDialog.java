package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JToggleButton;

import solsavo.tool.SolsaVoDialog;

public class HistoryComboDialog {
   private static Map historyMap;
   JDialog dialog;
   String historyKey;
   JToggleButton toggleButton;
   ComponentActionListener owner;
   int flags;
   TextComboBox comboBox;
   String title;
   private ActionListener actionListener = new DialogActionListener2(this);
   private static String[] strings;

   // Decodes the string table once when the class is loaded.
   static {
      strings = new String[]{decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
            decodeStrings(toXorChars(""))};
   }

   public HistoryComboDialog(Component parent, String propSubset, String title, ComponentActionListener owner, String[] options, String value, int flags) {
      this.owner = owner;
      this.title = title;
      this.historyKey = propSubset;
      this.flags = flags;
      this.dialog = SolsaVoDialog.createDialog(parent, false);
      this.dialog.setTitle(strings[4] + this.historyKey);
      this.dialog.setDefaultCloseOperation(2);
      GBLPanel panel = new GBLPanel();
      this.dialog.getContentPane().add(panel);
      this.toggleButton = new JToggleButton(DialogButtons.createToolbarIcon(strings[6]), false);
      this.toggleButton.setToolTipText(strings[5]);
      this.toggleButton.setMargin(new Insets(0, 0, 0, 0));
      panel.add(this.toggleButton, 33281);
      panel.addLabel(strings[3], 34305);
      this.comboBox = new TextComboBox();
      panel.add(this.comboBox, 3);
      this.populateComboBox(options);
      this.comboBox.setEditable(true);
      this.comboBox.setSelectedItem(value);
      panel.addButtonPanel(strings[8], strings[7], 515, this.actionListener);
      this.dialog.pack();
      this.dialog.setLocationRelativeTo(parent);
      this.dialog.setVisible(true);
   }

   public static void addToHistory(String value, String propSubset) {
      if (historyMap == null) {
         historyMap = new HashMap();
      }

      List specificList = (List)historyMap.get(propSubset);
      if (specificList == null) {
         specificList = new ArrayList();
         historyMap.put(propSubset, specificList);
      }

      if (specificList.contains(value)) {
         specificList.remove(value);
      }

      ((List)specificList).add(0, value);
      if (((List)specificList).size() > 10) {
         ((List)specificList).remove(((List)specificList).size() - 1);
      }

      List generalList = (List)historyMap.get(strings[0]);
      if (generalList == null) {
         generalList = new ArrayList();
         historyMap.put(strings[0], generalList);
      }

      if (((List)generalList).contains(value)) {
         ((List)generalList).remove(value);
      }

      ((List)generalList).add(0, value);
      if (((List)generalList).size() > 10) {
         ((List)generalList).remove(((List)generalList).size() - 1);
      }

   }

   private void populateComboBox(String[] options) {
      int count;
      if (options != null) {
         for(count = 0; count < options.length; ++count) {
            this.comboBox.addItem(options[count]);
         }

      } else {
         count = 0;
         Set addedItems = new HashSet();
         String item;
         if (historyMap != null) {
            List specificList = (List)historyMap.get(this.historyKey);
            if (specificList != null) {
               for(int i = 0; i < specificList.size() && count < 10; ++i) {
                  item = (String)specificList.get(i);
                  if (!addedItems.contains(item)) {
                     this.comboBox.addItem(item);
                     addedItems.add(item);
                     ++count;
                  }
               }
            }

            List generalList = (List)historyMap.get(strings[0]);
            if (generalList != null) {
               for(int i = 0; i < generalList.size() && count < 10; ++i) {
                  item = (String)generalList.get(i);
                  if (!addedItems.contains(item)) {
                     this.comboBox.addItem(item);
                     addedItems.add(item);
                     ++count;
                  }
               }
            }
         }

         if (count < 10 && !addedItems.contains(strings[2])) {
            this.comboBox.addItem(strings[2]);
            ++count;
         }

         if (count < 10 && !addedItems.contains(strings[1])) {
            this.comboBox.addItem(strings[1]);
            ++count;
         }

      }
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x2f;
      }

      return chars;
   }

   // XOR-decodes the characters with a repeating five-value key.
   private static String decodeStrings(char[] chars) {
      int len = chars.length;

      for(int i = 0; len > i; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 67;
            break;
         case 1:
            key = 51;
            break;
         case 2:
            key = 120;
            break;
         case 3:
            key = 96;
            break;
         default:
            key = 47;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }
}
