package unnamed;

import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;

class FrameDragDesktopManager extends DefaultDesktopManager {
  private boolean dragging;
  final MainFrame mainFrame;

  FrameDragDesktopManager(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  @Override
  public void beginDraggingFrame(JComponent frameComponent) {
    dragging = true;
  }

  @Override
  public void dragFrame(JComponent frameComponent, int x, int y) {
    if (dragging) {
      super.beginDraggingFrame(frameComponent);
      dragging = false;
    }
    super.dragFrame(frameComponent, x, y);
  }

  @Override
  public void activateFrame(JInternalFrame frame) {
    if (frame == null) {
      return;
    }
    super.activateFrame(frame);
  }
}
