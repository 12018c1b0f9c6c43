package solsavo.viewer.presentation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class CheckBoxListPane extends JScrollPane {
private JComponent panel;
private JCheckBox selectAllBox; // used as a template to determine dimensions of the pane
private List values; // non-GUI strings corresponding to the check box labels
private List boxes; // JCheckBox objects
private static String label;
   
public CheckBoxListPane(){
    panel = new JPanel(false);
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    selectAllBox = new JCheckBox(label);
    
    setViewportView(panel); 
}
    
public void setItems(List choices){
    panel.removeAll();
    if (choices==null){
        boxes = new ArrayList();
        values = new ArrayList();
        return;
    }
    boxes = new ArrayList(choices.size());
    values = new ArrayList(choices.size());
    Iterator it = choices.iterator();
    while (it.hasNext()){
        NamedItem choice = (NamedItem)(it.next());
        values.add(choice.name);
        JCheckBox cb = new JCheckBox(choice.name, choice.selected);
        boxes.add(cb);
        panel.add(cb);
    }
}

public void filterVisible(List excluded){
    for (int i=0; i<boxes.size(); i++){
        JCheckBox cb = (JCheckBox)(boxes.get(i));
        cb.setVisible(!excluded.contains(values.get(i)));
    }
}

public List getSelectedExcept(String except){
    List result = new ArrayList();
    for(int i=0; i<boxes.size(); i++){
        JCheckBox cb = (JCheckBox)(boxes.get(i));
        if (cb.isSelected() && !((String)(values.get(i))).equals(except)){
            result.add(values.get(i));
        }
    }
    return result;
}

public Dimension getPreferredSize(){
    Dimension result = selectAllBox.getPreferredSize();
    result.width = 0;
    result.height *= 5;
    return result;
}

    
public void updateUI(){
    super.updateUI();
    if (selectAllBox!=null){
        selectAllBox.updateUI();
    }
}

static {
    // decode the label text
    label = "";
    char [] data = label.toCharArray();
    if (data.length == 1){
        data[0] ^= 111;
    }
    int i=0;
    for(int e=data.length; e>i; i++){
        switch(i % 5){
            case 0:
                data[i] = (char)(15 ^ data[i]);
                break;
            
            case 1:
                data[i] = (char)(6 ^ data[i]);
                break;
            
            case 2:
                data[i] = (char)(7 ^ data[i]);
                break;
            
            case 3:
                data[i] = (char)(104 ^ data[i]);
                break;
            
            default:
                data[i] = (char)(111 ^ data[i]);
        }
    }
    label = new String(data).intern();
}
}
