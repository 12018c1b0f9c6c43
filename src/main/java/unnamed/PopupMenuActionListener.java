package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class PopupMenuActionListener
  implements ActionListener
{
  public void actionPerformed(ActionEvent evt)
  {
    JMenuItem menuItem = (JMenuItem)evt.getSource();
    JPopupMenu popup = (JPopupMenu)menuItem.getParent();
    // walk up through nested submenus to the owning popup
    while (popup != null) {
      if ((popup instanceof BasePopup))
        break;
      popup = (JPopupMenu)popup.getInvoker().getParent();
    }
    if (popup == null) return;
    MenuFactory.handleAction(evt, (MenuContext)((BasePopup)popup).getTarget());
  }
}
