package unnamed;

import java.awt.event.ActionListener;

class MenuItemBase extends AutoMnemonicMenu {
	public String label;
	public ActionListener listener;
	
	public MenuItemBase(String text, char mnemonic, ActionListener listener) {
		this(text, mnemonic, text, listener);
	}
	
	public MenuItemBase(String text, char mnemonic, String label, ActionListener listener) {
		super(0xFFFF, text, mnemonic, null, false);
		this.label = label;
		this.listener = listener;
	}
}
