package unnamed;

import javax.swing.JMenu;

/**
 * A placeholder in a window's menu list: its text names the menu that the window puts in its
 * place when it builds its menu bar. The placeholder itself is never shown.
 */
public class HiddenMenu extends JMenu
{
    public HiddenMenu(String text) {
        super(text);
        setVisible(false);
    }
}
