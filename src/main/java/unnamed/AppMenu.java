package unnamed;

import java.awt.event.ActionListener;

/**
 * The menu of {@link AutoMnemonicMenu} under the name some windows use for it.
 */
public class AppMenu extends AutoMnemonicMenu
{
    public AppMenu(String menuText) {
        super(menuText);
    }

    public AppMenu(final int mask, final String text, final char mnemonic, final String tooltip, final boolean filled,
                   Object[] objects, final ActionListener listener) {
        super(mask, text, mnemonic, tooltip, filled, objects, listener);
    }

    public AppMenu(final int mask, final String text, final char mnemonic, final String tooltip, final boolean filled,
                   Object object, final ActionListener listener) {
        super(mask, text, mnemonic, tooltip, filled, object, listener);
    }

    public AppMenu(final int mask, final String text, final char mnemonic, final String tooltip, final boolean filled) {
        super(mask, text, mnemonic, tooltip, filled);
    }
}
