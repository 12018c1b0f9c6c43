package unnamed;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComponentBoundsListener
extends ComponentAdapter {
    final MainPanel mainPanel;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    ComponentBoundsListener(MainPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    @Override
    public void componentMoved(ComponentEvent componentEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        Component component = componentEvent.getComponent();
        ComponentState componentState = (ComponentState)this.mainPanel.componentFrames.get(component);
        if (componentState == null || ComponentState.getFrame(componentState) == null) {
            return;
        }
        ComponentState.getFrame(componentState).onOpen();
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        Component component = componentEvent.getComponent();
        ComponentState componentState = (ComponentState)this.mainPanel.componentFrames.get(component);
        if (componentState == null || ComponentState.getFrame(componentState) == null) {
            return;
        }
        ComponentState.getFrame(componentState).onOpen();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Factory factory = new Factory("e.java", ComponentBoundsListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getComponent-java.awt.event.ComponentEvent----java.awt.Component-"), 0);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getComponent-java.awt.event.ComponentEvent----java.awt.Component-"), 8);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
