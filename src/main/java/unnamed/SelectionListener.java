package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class SelectionListener implements ActionListener
{

  SelectionListener(ManagedFrame managedFrame)
  {
    outer = managedFrame;
  }

  public void actionPerformed(ActionEvent event)
  {
    AbstractButton button = (AbstractButton)event.getSource();
    boolean b = button.isSelected();
    if (outer.isPinned() == b)
    {
      return;
    }
    outer.setPinned(b);
  }

  final ManagedFrame outer;

}
