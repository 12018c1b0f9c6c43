package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorChooserListener implements ActionListener
{

    public void actionPerformed(ActionEvent actionevent)
    {
        JColorChooser jcolorchooser = ColorDialogs.colorChooser;
        ColorDialogs.selectedColor = jcolorchooser.getColor();
    }

}
