package unnamed;

import javax.swing.border.Border;

class BorderlessPanel extends UndoableTextField
{

  BorderlessPanel(DualColumnPanel dualColumnPanel, String text)
  {
    super(text);
    outer = dualColumnPanel;
  }

  @Override
  public void setBorder(Border border)
  {
    super.setBorder(null);
  }

  final DualColumnPanel outer;

}
