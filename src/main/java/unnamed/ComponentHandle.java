package unnamed;

import java.awt.Component;

public interface ComponentHandle
{
   int getIndex();
   boolean isExpanded();
   boolean isVisible();
   Component getComponent();
}
