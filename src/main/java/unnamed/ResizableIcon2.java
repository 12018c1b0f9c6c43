package unnamed;

import javax.swing.Icon;

public interface ResizableIcon2 extends Icon {
   void setDimensions(int width, int height);
}
