package unnamed;

import java.util.EventObject;

public class FlagEvent extends EventObject
{
    private boolean flag;

    public FlagEvent(Object source, boolean flag)
    {
        super(source);
        this.flag = flag;
    }

    public boolean getFlag()
    {
        return this.flag;
    }
}
