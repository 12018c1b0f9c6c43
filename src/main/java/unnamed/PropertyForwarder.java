package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class PropertyForwarder implements PropertyChangeListener {
  final CustomInternalFrameUI ui;

  public PropertyForwarder(CustomInternalFrameUI basicInternalFrameUI) {
    this.ui = basicInternalFrameUI;
  }

  public void propertyChange(PropertyChangeEvent event) {
    var handler = ui.getHandler();
    handler.propertyChange(event);
  }
}
