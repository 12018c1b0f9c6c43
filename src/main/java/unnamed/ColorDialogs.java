package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.border.Border;
import javax.swing.colorchooser.ColorChooserComponentFactory;

/**
 * ColorDialogs is the class that handles the RGB chooser dialog.
 */
public final class ColorDialogs
{
    static JColorChooser colorChooser = null;
    static Color selectedColor = null;

    private ColorDialogs()
    {}

    /**
     * This static method creates an RGB color chooser dialog using
     * the static colorChooser field of ColorDialogs, which is created
     * on first use and reused afterwards.
     *
     * @param parent the parent of the JDialog
     * @param title the title of the JDialog
     * @param color the initial color to be set in the color chooser.
     *              If the value is null then the chooser will
     *              be initialized to Color.white.
     *
     * @return the fully populated Color object of the selected chosen
     *         color or null if no chosen color was made.
     */
    public static Color showColorChooser(Component parent, String title, Color color)
    {
        if (colorChooser == null)
            colorChooser = new JColorChooser();

        colorChooser.setColor(color != null ? color : Color.white);
        JComponent preview = ColorChooserComponentFactory.getPreviewPanel();
        preview.setSize(new Dimension(10, 10));
        Border emptyBorder = BorderFactory.createEmptyBorder(0, 0, 1, 0);
        preview.setBorder(emptyBorder);
        colorChooser.setPreviewPanel(preview);
        colorChooser.updateUI();
        JDialog dialog = JColorChooser.createDialog(parent, title, true,
                colorChooser, new ColorChooserListener(), null);
        ColorDialogs.selectedColor = null;
        dialog.pack();
        dialog.setVisible(true);

        return ColorDialogs.selectedColor;
    }
}
