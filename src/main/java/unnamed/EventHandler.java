package unnamed;

import java.util.EventListener;

public interface EventHandler extends EventListener
{
    public void handle(ToggleEvent2 event);
}
