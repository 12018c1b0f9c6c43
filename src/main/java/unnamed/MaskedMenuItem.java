
package unnamed;

/**
 * The menu item of {@link ActionMenuItem} under the name some menus use for it.
 */
public class MaskedMenuItem extends ActionMenuItem {

	public MaskedMenuItem(String text) {
		super(text);
	}

	public MaskedMenuItem(String text, char mnemonic) {
		super(text, mnemonic);
	}

	public MaskedMenuItem(int mask, String text) {
		super(mask, text);
	}

	public MaskedMenuItem(String text, String actionCommand) {
		super(text, actionCommand);
	}

	public MaskedMenuItem(int mask, String text, char mnemonic, String toolTipText, int acceleratorKey, int acceleratorMask, String actionCommand) {
		super(mask, text, mnemonic, toolTipText, acceleratorKey, acceleratorMask, actionCommand);
	}
}
