package unnamed;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameStateListener extends InternalFrameAdapter {
  BasePanel owner;
  FrameStateListener(final BasePanel panel) {
    owner = panel;
  }

  public void internalFrameClosing(InternalFrameEvent ife) {
    owner.onClose();
  }

  public void internalFrameActivated(InternalFrameEvent e) {
    if (owner != BasePanel.activePanel) {
      owner.register();
    }
  }

  public void internalFrameDeactivated(InternalFrameEvent e) {
    if (owner == BasePanel.activePanel) {
      owner.unregister();
    }
  }
}
