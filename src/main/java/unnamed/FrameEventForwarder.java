package unnamed;

import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class FrameEventForwarder 
    implements InternalFrameListener {
    final CustomInternalFrameUI owner;
    
    protected FrameEventForwarder(CustomInternalFrameUI owner) {
        this.owner = owner;
    }

    public void internalFrameClosing(InternalFrameEvent ev) {
        owner.getHandler().internalFrameClosing(ev);
    }

    public void internalFrameClosed(InternalFrameEvent ev) {
        owner.getHandler().internalFrameClosed(ev);
    }

    public void internalFrameOpened(InternalFrameEvent ev) {
        owner.getHandler().internalFrameOpened(ev);
    }

    public void internalFrameIconified(InternalFrameEvent ev) {
        owner.getHandler().internalFrameIconified(ev);
    }

    public void internalFrameDeiconified(InternalFrameEvent ev) {
        owner.getHandler().internalFrameDeiconified(ev);
    }

    public void internalFrameActivated(InternalFrameEvent ev) {
        owner.getHandler().internalFrameActivated(ev);
    }

    public void internalFrameDeactivated(InternalFrameEvent ev) {
        owner.getHandler().internalFrameDeactivated(ev);
    }
}
