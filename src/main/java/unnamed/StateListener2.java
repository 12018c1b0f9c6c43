package unnamed;

import java.util.EventListener;

public interface StateListener2
    extends EventListener
{

    public abstract void stateChanged(AbstractDebugTask task);

    public abstract boolean canProceed();
}
