package unnamed;

import java.awt.Component;
import java.util.List;

public class PassThroughLayout
extends DragSourceBase {
    public PassThroughLayout(Component host, ItemProvider slots) {
        super(host, slots);
    }

    @Override
    public List transform(List constraints) {
        return constraints;
    }
}
