package unnamed;

import java.awt.Component;

class DeferredEdit
    implements AddAttempt
{

    public DeferredEdit(BreakpointManager breakpointmanager, String s, Object obj, Component component, int x, int y, int flags)
    {
        manager = breakpointmanager;
        name = s;
        value = obj;
        anchor = component;
        this.x = x;
        this.y = y;
        this.flags = flags;
    }

    public boolean attempt()
    {
        manager.sendDebugCommand(name, value, anchor, x, y, flags);
        return true;
    }

    private String name;
    private Object value;
    private Component anchor;
    private int x;
    private int y;
    private int flags;
    final BreakpointManager manager;
}
