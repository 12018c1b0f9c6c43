package unnamed;

import com.sun.jdi.request.WatchpointRequest;

import java.util.Map;
import java.util.WeakHashMap;

class WatchpointHolder
{
    private WatchpointRequest watchpoint;

    private Map watchMap = new WeakHashMap();

    private WatchpointHolder()
    {
    }

    static Map getWatchMap(WatchpointHolder holder)
    {
        return holder.watchMap;
    }

    static WatchpointRequest getWatchpoint(WatchpointHolder holder)
    {
        return holder.watchpoint;
    }

    WatchpointHolder(WatchpointHolderTag tag)
    {
        this();
    }

    static WatchpointRequest setWatchpoint(WatchpointHolder holder,
                                           WatchpointRequest watchpoint)
    {
        holder.watchpoint = watchpoint;
        return watchpoint;
    }
}
