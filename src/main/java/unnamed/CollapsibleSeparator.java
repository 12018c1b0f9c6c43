package unnamed;

import java.awt.Dimension;

import javax.swing.JToolBar;

/**
 * JToolBar.Separator that takes no space while hidden.
 */
public class CollapsibleSeparator extends JToolBar.Separator
{

  @Override
  public Dimension getPreferredSize()
  {
    if (!isVisible())
    {
      return new Dimension(0,0);
    }
    return super.getPreferredSize();
  }

}
