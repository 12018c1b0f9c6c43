package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ValueBroadcaster {
    private static String currentValue;
    private static List listeners;

    public static void setValue(String value) {
        if ((currentValue == null) && (value == null)) {
            return;
        }
        if ((currentValue != null) && (currentValue.equals(value))) {
            return;
        }
        currentValue = value;
        StringEvent event = new StringEvent(currentValue);
        for (int i = 0; i < listeners.size(); i++) {
            SelectionListener3 listener = (SelectionListener3) listeners.get(i);
            listener.onSelection(event);
        }
    }

    public static void addListener(SelectionListener3 listener) {
        listeners.add(listener);
    }

    public static void removeListener(SelectionListener3 listener) {
        listeners.remove(listener);
    }

    public static String getValue() {
        return currentValue;
    }

    static {
        listeners = new ArrayList();
    }
}
