package solsavo.viewer.presentation;

import java.awt.Dimension;

import javax.swing.JLabel;

class MeasureLabel extends JLabel {
    final PresentationView view;
    
    MeasureLabel(PresentationView view, String value) {
        super(value);
        this.view = view;
    }
    
    @Override
    public Dimension getPreferredSize() {
        String text = getText();
        setText(sampleText);
        Dimension preferredSize = super.getPreferredSize();
        setText(text);
        return preferredSize;
    }
    
    private static String sampleText = decodeXor(toXorArray(""));
    
    private static char[] toXorArray(String s) {
        char[] chars = s.toCharArray();
        
        if (chars.length == 1) {
            chars[0] ^= 0x3a;
        }
        
        return chars;
    }
    
    private static String decodeXor(char[] chars) {
        byte key = 'Q';
        
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i]; 
            switch (i % 5) {
                case 0: key = 86;  break;
                case 1: key = 32; break;
                case 2: key = 69; break;
                case 3: key = 8; break;
                case 4: key = 58; break;
            }
            c = (char)(c ^ key);
            chars[i] = c;
        }
        
        return new String(chars).intern();
    }
}
