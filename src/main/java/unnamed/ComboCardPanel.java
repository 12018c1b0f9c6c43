package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ComboCardPanel extends GBLPanel implements ItemListener {
    private static String label = decode("");
    private JComboBox comboBox = new ClassComboBox();
    private CardLayout cardLayout;
    private ComponentForwardPanel cardContainer;
    
    public ComboCardPanel() {
        addLabel(label, 512);
        add(comboBox, 667);
        cardContainer = new ComponentForwardPanel(this);
        cardLayout = new CardLayout();
        cardContainer.setLayout(cardLayout);
        comboBox.addItemListener(this);
        add(cardContainer, 34279);
        finish();
    }
    public void addCard(Component c) {
        cardContainer.add(c, ((Labeled) c).getLabel());
        comboBox.addItem(c);
    }
    public void removeCard(Component c) {
        comboBox.removeItem(c);
        cardContainer.remove(c);
    }
    public void showCard(Component c) {
        comboBox.setSelectedItem(c);
        cardLayout.show(cardContainer, ((Labeled) c).getLabel());
    }
    public boolean isEmpty() {
        return comboBox.getItemCount() == 0;
    }
    public void itemStateChanged(ItemEvent ev) {
        if (ev.getStateChange() != ItemEvent.SELECTED) return;
        JComboBox cb = (JComboBox) ev.getSource();
        Labeled lbl = (Labeled) cb.getSelectedItem();
        cardLayout.show(cardContainer, lbl.getLabel());
    }
    // Decodes an obfuscated string constant.
    private static String decode(String text) {
        char[] ch = text.toCharArray();
        if (ch.length == 1) {
            ch[0] ^= 'e';
        }
        for(int i = 0, length = ch.length; i < length; i++) {
            int x;
            switch (i % 5) {
            case 0:
                x = 27;
                break;
            case 1:
                x = 8;
                break;
            case 2:
                x = 124;
                break;
            case 3:
                x = 49;
                break;
            default:
                x = 'e';
            }
            ch[i] ^= x;
        }
        return new String(ch).intern();
    } 
}
