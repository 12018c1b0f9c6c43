package unnamed;

import java.awt.event.MouseMotionAdapter;

class MouseMotionHandler extends MouseMotionAdapter
{

}
