package unnamed;

/**
 * A placeholder in a window's menu list: its text names the menu that the window puts in its
 * place when it builds its menu bar. The placeholder itself is never shown: it is a
 * {@link MenuHeader} under the name the plot viewer's menu list uses.
 */
public class HiddenMenu extends MenuHeader
{
    public HiddenMenu(String text) {
        super(text);
    }
}
