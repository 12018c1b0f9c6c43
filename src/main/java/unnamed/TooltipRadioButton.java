package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class TooltipRadioButton extends ToggleButton {

    TooltipRadioButton(ResizableIcon2 icon1, ResizableIcon2 icon2, Component component) {
        super(icon1, icon2, component);
    }

    public String getToolTipText(MouseEvent e) {
        if (isSelected()) return labels[2];
        else return labels[3];
    }

    public String getActionCommand() {
        if (!isSelected()) return labels[0];
        else return labels[1];
    }

    private static String[] labels =
            { decode(encode("")),
            decode(encode("")),
            decode(encode("")),
            decode(encode("")) };

    private static char[] encode(String s) {
        char[] cc = s.toCharArray();
        if (cc.length == 1) cc[0] ^= 56;
        return cc;
    }

    private static String decode(char[] cc) {
        for (int i=0;i<cc.length;i++) cc[i] ^= (char)(new int[] { 59, 10, 30, 55, 56 }[i % 5]);
        return new String(cc).intern();
    }
}
