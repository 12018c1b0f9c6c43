package solsavo.viewer.presentation;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AnimateSliderListener implements ChangeListener {
    final JSlider animateSlider;
    final JLabel animateLabel;
    final PresentationView view;
    
    AnimateSliderListener(PresentationView view, JSlider animateSlider,
            JLabel animateLabel) {
        this.view = view;
        this.animateSlider = animateSlider;
        this.animateLabel = animateLabel;
    }
    
    public void stateChanged(ChangeEvent e) {
        int delay = animateSlider.getValue() * 50;
                
        if (view.getSettings().animateDelay != delay) {
            view.getSettings().animateDelay = delay;
        }
        
        view.getGlobalSettings().animateDelay = delay;
        
        animateLabel.setText(delay/100.0/10.0 + animateLabelSuffix);
    }
    
    private static String animateLabelSuffix = decodeXor(toXorArray(""));
    
    private static char[] toXorArray(String s) {
        char[] chars = s.toCharArray();
        
        if (chars.length == 1) {
            chars[0] ^= 0x4f;
        }
        
        return chars;
    }
    
    private static String decodeXor(char[] chars) {
        byte key = 'Q';
        
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i]; 
            switch (i % 5) {
                case 0: key = 2;  break;
                case 1: key = 113; break;
                case 2: key = 76; break;
                case 3: key = 35; break;
                case 4: key = 79; break;
            }
            c = (char)(c ^ key);
            chars[i] = c;
        }
        
        return new String(chars).intern();
    }
}
