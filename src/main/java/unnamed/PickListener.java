package unnamed;

import java.util.EventListener;

public interface PickListener extends EventListener
{
    void onPick(ExpandableRow row);
}
