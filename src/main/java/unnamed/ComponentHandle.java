package unnamed;

import java.awt.Component;

public interface ComponentHandle
{
   int getIndex();
   boolean isEnabled();
   boolean isVisible();
   Component getComponent();
}
