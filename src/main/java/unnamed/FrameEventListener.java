package unnamed;

import java.util.EventListener;

public interface FrameEventListener extends EventListener
{
    public void onOpen(TextEvent e);
    public void onClose(TextEvent e);
    public void onChange(TextEvent e);
}// end interface
