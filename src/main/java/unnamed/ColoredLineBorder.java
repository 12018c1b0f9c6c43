package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;

@SuppressWarnings("serial")
public class ColoredLineBorder extends LineBorder {

    public ColoredLineBorder(int thickness) {
        super(Color.white, thickness);
    }

    public void setLineColor(Color color) {
        lineColor = color;
    }
}
