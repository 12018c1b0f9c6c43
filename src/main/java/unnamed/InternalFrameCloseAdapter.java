package unnamed;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
*** Internal frame listener for MenuInternalFrame; the closed event is ignored.
**/
class InternalFrameCloseAdapter extends InternalFrameAdapter
{
    final MenuInternalFrame menuFrame;

    InternalFrameCloseAdapter(MenuInternalFrame menuFrame)
    {
        this.menuFrame = menuFrame;
    }

    public void internalFrameClosed(InternalFrameEvent e)
    {
    }
}
