package unnamed;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

class ValueRemover
    implements AddAttempt
{
    final String name;
    final BreakpointManager manager;

    ValueRemover(BreakpointManager manager, String name)
    {
        this.manager = manager;
        this.name = name;
    }

    public boolean attempt()
    {
        if (name == null)
            return true;

        TypedValue typedValue;
        synchronized (manager.lock2)
        {
            typedValue = (TypedValue) manager.pendingEvents.remove(name);
        }

        Value value = typedValue.getValue();
        if (value instanceof ObjectReference)
            JdiSafeAccess.safeEnableCollection((ObjectReference) value);

        return true;
    }
}
