package unnamed;

import java.awt.event.ActionListener;

class CollapsibleItem extends TargetPopupMenu
{
  final OwnerPanel panel;

  CollapsibleItem(OwnerPanel parent, Object[] array, ActionListener listener) {
    super(array, listener);

    panel = parent;
  }

  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);

    if (!visible && panel.enabled && !panel.suspended) {
      panel.revalidate();
      panel.repaint();
    }

    if (!visible && getTarget() != null) {
      ((IconTextButton) getTarget()).setForcedSelected(false);
      setTarget(null);
    }
  }
}
