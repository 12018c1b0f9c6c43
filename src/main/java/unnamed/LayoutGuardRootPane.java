package unnamed;

import javax.swing.JRootPane;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutGuardRootPane
extends JRootPane {
    final ScopeFrame frame;
    final MainPanel mainPanel;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    LayoutGuardRootPane(ScopeFrame scopeFrame, MainPanel mainPanel) {
        this.frame = scopeFrame;
        this.mainPanel = mainPanel;
    }

    @Override
    public boolean isOpaque() {
        ScopeFrame scopeFrame = this.frame;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        return scopeFrame.isOpaque();
    }

    @Override
    public void doLayout() {
        if (this.frame.host != null && ComponentState.isOnClose(this.frame.host) && !this.frame.changing && this.frame.mainPanel.scene != null) {
            if (this.frame.pendingSelect) {
                super.doLayout();
                return;
            }
            Item item = this.frame.host.currentView;
            if (item == null) {
                super.doLayout();
                return;
            }
            if (!this.frame.mainPanel.fitFrame(this.frame, item.getAnchor())) {
                super.doLayout();
            }
            return;
        }
        super.doLayout();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Factory factory = new Factory("", LayoutGuardRootPane.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isOpaque-ewb----boolean-"), 6);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
