package unnamed;

import flgl.gui_util.PopupTest;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Provides a "generic" popup menu trigger handler. The method onPopup() is
 * called when the popup trigger occurs, that is, when PopupTest.isPopupTrigger
 * returns true given the mouse event.
 *
 * onPopup provides a convenient point at which to display the popup menu (or any
 * other thing that should occur in response to the trigger.)
 */

public abstract class PopupMouseAdapter extends MouseAdapter {

  private boolean popupPressed;

  public abstract void onPopup(Component component, int x, int y);

  @Override
  public void mousePressed(MouseEvent event) {
    if (PopupTest.isPopupTrigger(event)) {
      popupPressed = true;

      Component component = event.getComponent();
      if (component.isEnabled()) {
        onPopup(component, event.getX(), event.getY());
      }
    }
  }

  @Override
  public void mouseReleased(MouseEvent event) {
    // only handled here if the trigger did not already fire on press
    if (PopupTest.isPopupTrigger(event) && !popupPressed) {
      Component component = event.getComponent();
      if (component.isEnabled()) {
        onPopup(component, event.getX(), event.getY());
      }
    }
  }
}
