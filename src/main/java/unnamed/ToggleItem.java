package unnamed;

public class ToggleItem extends SourcedEvent {
    private boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public ToggleItem(DebuggerViewCallbacks callbacks, boolean enabled) {
        super(callbacks);
        this.enabled = enabled;
    }
}
