package unnamed;

import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * A JRadioButtonMenuItem with a tool tip, mnemonic, accelerator and an action command.
 */
public class ShortcutRadioMenuItem extends JRadioButtonMenuItem
{

  /**
   * Convenience constructor for turning off mnemonic, tool tip and accelerator.
   * @param text  an identifying short description
   * @param isSetSelected  whether item should be selected
   */
  public ShortcutRadioMenuItem(String text, boolean isSetSelected)
    { this(text,(char)0,null,isSetSelected,0,0,null); }

  /**
   * Constructor.
   * @param text  an identifying short description
   * @param mnemonic  an optional key for keyboard navigation - (char)0 if no mnemonic
   * @param toolTip  an optional explanation
   * @param isSetSelected  whether item should be selected
   * @param accelKey  an optional key for direct access     - 0 if no accelerator
   * @param accelMods  keyboard modifiers for the access key  - 0 if no accelerator
   * @param commandID  an optional action command string
   */
  public ShortcutRadioMenuItem(String text, char mnemonic, String toolTip,
    boolean isSetSelected, int accelKey, int accelMods, String commandID)
  {
    super(text,isSetSelected);
    if (mnemonic != 0)
    {
      setMnemonic(mnemonic);
    }
    if (toolTip != null)
    {
      setToolTipText(toolTip);
    }
    if (accelKey > 0)
    {
      KeyStroke accel = KeyStroke.getKeyStroke(accelKey,accelMods);
      setAccelerator(accel);
    }
    if (commandID != null)
    {
      setActionCommand(commandID);
    }
  }

}
