package unnamed;

import javax.swing.JMenu;

public class MenuHeader extends JMenu {
    public MenuHeader(final String text) {
        super(text);
        this.setVisible(false);
        this.setEnabled(false);
    }
    
    public MenuHeader(final String text, final char mnemonic) {
        super(text);
        this.setMnemonic(mnemonic);
        this.setVisible(false);
        this.setEnabled(false);
    }
}
