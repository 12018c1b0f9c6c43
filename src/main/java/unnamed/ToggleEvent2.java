package unnamed;

import java.util.EventObject;

/**
 * Event carrying one boolean flag. The source must not be null, since EventObject rejects it.
 */
public class ToggleEvent2 extends EventObject {
    private boolean flag;

    /**
     * Constructs a new <code>ToggleEvent2</code> object.
     *
     * @param source  the event source
     * @param toggled the flag carried by the event
     */
    public ToggleEvent2(Object source, boolean toggled) {
        super(source);
        this.flag = toggled;
    }

    /**
     * Gets the flag.
     *
     * @return the flag carried by the event.
     */
    public boolean getFlag() {
        return flag;
    }
}
