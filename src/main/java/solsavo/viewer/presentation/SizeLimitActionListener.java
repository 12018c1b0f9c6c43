package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SizeLimitActionListener implements ActionListener {
    final PresentationView view;
    
    SizeLimitActionListener(PresentationView view) {
        this.view = view;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(changeLimitCommand)) {
            view.sizeLimitText = null;
            view.changeSizeLimit();
        } else {
            view.sizeLimitActive = true;
            view.updateGui();
        }
    }
    
    private static String changeLimitCommand = decodeXor(toXorArray(""));
    
    private static char[] toXorArray(String s) {
        char[] chars = s.toCharArray();
        
        if (chars.length == 1) {
            chars[0] ^= 0x35;
        }
        
        return chars;
    }
    
    private static String decodeXor(char[] chars) {
        byte key = 'Q';
        
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i]; 
            switch (i % 5) {
                case 0: key = 40;  break;
                case 1: key = 3; break;
                case 2: key = 36; break;
                case 3: key = 84; break;
                case 4: key = 53; break;
            }
            c = (char)(c ^ key);
            chars[i] = c;
        }
        
        return new String(chars).intern();
    }
}
