/*
 * A check-box menu item that can be hidden by a bitmask. setOffset ANDs the value it is given with
 * the item's mask. When they share no bit, the item reports itself as both invisible and disabled,
 * whatever its Swing state. The shorter constructors use the mask 65535, all sixteen low bits, and
 * set no mnemonic, tooltip, accelerator or command.
 */
package unnamed;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

public class CheckMenuItem
    extends JCheckBoxMenuItem
    implements SpacingAccessor {
  public CheckMenuItem(String text, boolean alwaysVisible) {
    this(65535, text, (char) 0, null, alwaysVisible, 0, 0, null);
  }

  public CheckMenuItem(String text, char mnemonic,
                         boolean alwaysVisible) {
    this(65535, text, mnemonic, null, alwaysVisible, 0, 0, null);
  }

  public CheckMenuItem(int menuMask, String text,
                         boolean alwaysVisible) {
    this(menuMask, text, (char) 0, null, alwaysVisible, 0, 0, null);
  }

  private int mask;
  private boolean hidden;
  public CheckMenuItem(int menuMask, String text, char mnemonic,
                         String toolTip, boolean alwaysVisible, int keyCode,
                         int accelModifiers, String command) {
    // JCheckBoxMenuItem takes this boolean as the item's initial checked state.
    super(text, alwaysVisible);
    mask = menuMask;
    if (mnemonic != (char) 0) {
      setMnemonic(mnemonic);
    }

    if (toolTip != null) {
      setToolTipText(toolTip);
    }

    // A key code of zero or below sets no accelerator.
    if (keyCode > 0) {
      KeyStroke ks = KeyStroke.getKeyStroke(keyCode, accelModifiers);
      setAccelerator(ks);
    }

    if (command != null) {
      setActionCommand(command);
    }
  }

  public void setSpacing(int offset) {
    // The new mask only counts from the next setOffset call.
    mask = offset;
  }

  public int getSpacing() {
    return mask;
  }

  public void setOffset(int offset) {
    // With mask 6, offset 4 gives 4 & 6 = 4, so the item shows, while offset 1 gives 0, so it
    // hides.
    hidden = (offset & mask) == 0;
  }

  @Override
  public boolean isVisible() {
    return !hidden && super.isVisible();
  }

  @Override
  public boolean isEnabled() {
    return !hidden && super.isEnabled();
  }
}
