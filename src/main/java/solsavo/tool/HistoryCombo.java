package solsavo.tool;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import unnamed.HistoryComboBox;

public class HistoryCombo extends JPanel {
   private HistoryComboBox historyBox;
   private static String layoutPosition;
   
	static {
      layoutPosition = decryptString(toXorChars(""));
	}
    
   public HistoryCombo(String[] history) {
      setLayout(new BorderLayout());
      historyBox = new WideHistoryCombo(this, Integer.MAX_VALUE, 10, false, history);
      add(historyBox, layoutPosition.length() == 0 ? null : layoutPosition);
   }
   
   public String getSelectedValue() {
      return historyBox.getEditorText();
   }
   
   public void setSelectedValue(String s) {
      historyBox.setEditorText(s);
   }
   
   public void addActionListener(ActionListener listener) {
      historyBox.addActionListener(listener);
   }
   
   public String[] getHistory() {
      return historyBox.getHistory();
   }
   
   public void setHistory(String[] items) {
      historyBox.setHistory(items);
   }
   
   public void setFixedItems(String[] items) {
   	historyBox.setFixedItems(items);
   }
   
   public void storeHistory() {
      historyBox.saveEditorItem();
   }
   
   private static char[] toXorChars(String s) {
      char[] c = s.toCharArray();
      if (c.length == 1) {
         c[0] ^= 12;
      }
      return c;
   }
   
   private static String decryptString(char[] c) {
      for (int i = 0, n = c.length; i < n; i++) {
         switch (i % 5) {
            case 0: c[i] ^= 80; break;
            case 1: c[i] ^= 20; break;
            case 2: c[i] ^= 36; break;
            case 3: c[i] ^= 115; break;
            default: c[i] ^= 12; break;
         }
      }
      return new String(c).intern();
   }
}
