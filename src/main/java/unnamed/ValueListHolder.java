package unnamed;

import java.util.EventObject;
import java.util.List;

/** The watch expressions a debugger session added, removed or changed. */
public class ValueListHolder extends EventObject {
    private final List items;

    public ValueListHolder(Object source, List items) {
        super(source);
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
