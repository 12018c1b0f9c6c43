package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

class MinWidthRenderer
  extends IndicatorList
{
  final ItemListDialog itemListDialog;
  MinWidthRenderer(ItemListDialog itemListDialog) {
    super();
    this.itemListDialog = itemListDialog;
  }
  @Override
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    Font font = getFont();
    if (font != null) {
      FontMetrics fontMetrics = getFontMetrics(font);
      if (d.width < fontMetrics.getHeight() * 15)
        d.width = (fontMetrics.getHeight() * 15);
    }
    return d;
  }
}
