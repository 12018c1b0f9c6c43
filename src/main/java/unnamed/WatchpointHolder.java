package unnamed;

import com.sun.jdi.request.WatchpointRequest;

import java.util.Map;
import java.util.WeakHashMap;

class WatchpointHolder
{
    WatchpointRequest request;

    Map instances = new WeakHashMap();

    WatchpointHolder()
    {
    }

    static Map getWatchMap(WatchpointHolder holder)
    {
        return holder.instances;
    }

    static WatchpointRequest getWatchpoint(WatchpointHolder holder)
    {
        return holder.request;
    }

    static WatchpointRequest setWatchpoint(WatchpointHolder holder,
                                           WatchpointRequest watchpoint)
    {
        holder.request = watchpoint;
        return watchpoint;
    }
}
