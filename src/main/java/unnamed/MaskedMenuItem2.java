package unnamed;

/**
 * The check box menu item of {@link CheckMenuItem} under the name some menus use for it.
 */
public class MaskedMenuItem2
    extends CheckMenuItem {
  public MaskedMenuItem2(String text, boolean alwaysVisible) {
    super(text, alwaysVisible);
  }

  public MaskedMenuItem2(String text, char mnemonic,
                         boolean alwaysVisible) {
    super(text, mnemonic, alwaysVisible);
  }

  public MaskedMenuItem2(int menuMask, String text,
                         boolean alwaysVisible) {
    super(menuMask, text, alwaysVisible);
  }

  public MaskedMenuItem2(int menuMask, String text, char mnemonic,
                         String toolTip, boolean alwaysVisible, int keyCode,
                         int accelModifiers, String command) {
    super(menuMask, text, mnemonic, toolTip, alwaysVisible, keyCode, accelModifiers, command);
  }
}
