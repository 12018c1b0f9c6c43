package app.layout;

import flgl.gui_util.GBLPanel;
import flgl.util.ExpFmt;

import java.awt.Insets;

import javax.swing.JLabel;

/**
 * Panel of scale buttons and a scale label implementing {@code ScaleControl}.
 */
public class ScaleControlPanel extends GBLPanel implements ScaleControl {
    ScaleElement scaleElement;
    JLabel label = addLabel(strings[0], 34305);
    double value;

    private static Insets margin = new Insets(2, 2, 2, 2);

    private static String[] strings = {
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
    };




    public ScaleControlPanel() {
        this(new double[] { -2, 1001, 2 },
             new String[] { strings[3], strings[2], strings[1] });
    }

    public ScaleControlPanel(double[] values, String[] names) {
        ScaleLabelListener listener = new ScaleLabelListener(this);

        for (int i = 0; i < values.length; i++) {
            ValueButton button = new ValueButton(names[i], values[i]);

            button.setMargin(margin);
            add(button, ((i == values.length-1)? 32777: 256)
                        | ((i == 0)? 16392: 128));

            button.addActionListener(listener);
        }
        finish();
    }


    public void connect(ScaleElement element) {
        scaleElement = element;        
    }

    public double getValue() {
        return value;
    }

    public void setValue(double scale) {
        value = scale;
        if (scaleElement != null)
            scaleElement.setScale(getValue(), this);

        label.setText(strings[4] + ExpFmt.format(value, 6));
    }

    public void setScale(double scale) {
        value = scale;
        label.setText(strings[4] + ExpFmt.format(value, 6));
    }

    private static char[] toXorChars (String s) {
        char[]chars=s.toCharArray();if(chars.length == 1) chars[0] ^= 75;
        return chars;
    }
    private static String fromXorChars(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i%5) {
                        case 0 ->   0x70;
                        case 1 ->   0x79;
                        case 2 ->   0x40;
                        case 3 ->   0x60;
                        default ->  0x4b;
                    };
        }
        return (new String(chars)).intern();
    }


}
