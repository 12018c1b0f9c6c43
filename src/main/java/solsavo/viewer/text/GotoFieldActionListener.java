package solsavo.viewer.text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

class GotoFieldActionListener implements ActionListener {
       
    final StringListView listView;
    
    final JTextField gotoField;
    
    GotoFieldActionListener(StringListView listView, JTextField gotoField) {
        this.listView = listView;
        this.gotoField = gotoField;
    }

    public void actionPerformed(ActionEvent e) {
        String str = gotoField.getText(); 
        int startRow;
        try {
            startRow = Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            startRow = 0;
        }
        listView.list.ensureIndexIsVisible(startRow);
    }
    
}
