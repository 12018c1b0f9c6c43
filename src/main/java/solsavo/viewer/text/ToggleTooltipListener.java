package solsavo.viewer.text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleTooltipListener implements ActionListener {

    final JToggleButton toggle;
    
    private static String[] tooltipTexts;
    
    final StringListView listView;
    
    ToggleTooltipListener(StringListView listView, JToggleButton toggle) {
        this.listView = listView;
        this.toggle = toggle;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (toggle.isSelected()) {
            toggle.setToolTipText(tooltipTexts[0]);
        } else {
            toggle.setToolTipText(tooltipTexts[1]);
        }
    }
    
    static {
        tooltipTexts = new String[]{
            decodeString(toXorChars("")),
            decodeString(toXorChars(""))
        };
    }
    
    private static char[] toXorChars(String s) {
        char[] toX = s.toCharArray();
        if (toX.length == 1) {
            toX[0] ^= 0x49;
        }
        return toX;
    }
    
    private static String decodeString(char[] x) {
        String str = null;
        int i = 0;
        for (int len = x.length; i < len; i++) {
            char c = x[i];
            int xor;
            switch (i % 5) {
                case 0: xor = 0x72; break;
                case 1: xor = 0x07; break;
                case 2: xor = 0x27; break;
                case 3: xor = 0x3b; break;
                default: xor = 0x49; break;
            }
            x[i] = (char) (c ^ xor);
        }
        str = new String(x).intern();
        return str;
    }
    
}
