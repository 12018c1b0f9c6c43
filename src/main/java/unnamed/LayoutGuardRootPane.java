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
        if (ScopeFrame._access$100(this.frame) != null && ComponentState._access$4400(ScopeFrame._access$100(this.frame)) && !ScopeFrame._access$4500(this.frame) && this.frame.mainPanel.scene != null) {
            if (ScopeFrame._access$4600(this.frame)) {
                super.doLayout();
                return;
            }
            Item item = ComponentState._access$3700(ScopeFrame._access$100(this.frame));
            if (item == null) {
                super.doLayout();
                return;
            }
            if (!MainPanel.access$4700(this.frame.mainPanel, this.frame, item.getTarget())) {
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
