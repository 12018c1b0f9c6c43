package unnamed;

import java.util.EnumSet;

/** The result of an evaluation in the interactions pane: its text and how it is shown. */
public class DebugEvent {
    private final String text;
    private final EnumSet<OutputFlag> flags;

    public DebugEvent(String text, EnumSet<OutputFlag> flags) {
        this.text = text;
        this.flags = flags;
    }

    public String getText() {
        return text;
    }

    public EnumSet<OutputFlag> getFlags() {
        return flags;
    }
}
