package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/** Text label that displays current text plus a tooltip if the text
 *  is clipped to fit in the available space.
 */
public class TruncatingLabel extends JLabel
{   
   /** Construct label with initial text. 
    *  @param text The text for the label. */
   public TruncatingLabel(String text)
   {
      super(text);
      setToolTipText(""); // needed to activate custom getToolTipText method
   }

   /** Replacement for method in JLabel. If current width will show 
    *  full text, no ToolTip text will be shown.  Otherwise, the
    *  full current text will be shown.
    */
   @Override
public String getToolTipText(MouseEvent event)
   {
      if (getVisibleRect().width >= getPreferredSize().width)
         return null;
      else
         return getText();
   }

   
}
