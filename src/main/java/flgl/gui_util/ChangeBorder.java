package flgl.gui_util;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * ChangeBorder is a white LineBorder whose color can be changed afterwards.
 */
public class ChangeBorder extends LineBorder {
  public ChangeBorder(int thickness) {
      super(Color.white, thickness);
  }
  
  public void setColor(Color color) {
      lineColor = color;
  }
}
