package unnamed;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabChangeListener implements ChangeListener {
    final MainFrame mainWindow;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    static {
        try {
            Factory factory = new Factory("hr.java", TabChangeListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSelectedComponent-javax.swing.JTabbedPane----java.awt.Component-"), 5);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-requestFocus-java.awt.Component----void-"), 3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    TabChangeListener(MainFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void stateChanged(ChangeEvent event) {
        JTabbedPane pane = this.mainWindow.bottomTabs;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        Component addedComponent = pane.getSelectedComponent();
        if(addedComponent == this.mainWindow.statusPanel) {
            this.mainWindow.fullScreen = true;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
            addedComponent.requestFocus();
            return;
        }

        this.mainWindow.fullScreen = false;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
