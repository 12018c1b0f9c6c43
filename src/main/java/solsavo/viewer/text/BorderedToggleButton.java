package solsavo.viewer.text;

import javax.swing.JToggleButton;
import javax.swing.border.Border;

class BorderedToggleButton extends JToggleButton {
  final StringListView listView;
  
  BorderedToggleButton(StringListView view) {
    this.listView = view;
  }
  
  @Override
  public Border getBorder() {
    return StringListView.getCompoundBorder();
  }
}
