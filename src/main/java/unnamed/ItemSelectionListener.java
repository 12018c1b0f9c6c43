package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemSelectionListener
implements ItemListener {
    final MainPanel mainPanel;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    ItemSelectionListener(MainPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        if (itemEvent.getStateChange() != 1) {
            return;
        }
        if (this.mainPanel.changed) {
            return;
        }
        ValueWatch valueWatch = this.mainPanel.activeTarget;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        valueWatch.activateView((Item)itemEvent.getItem());
        this.mainPanel.refreshMonitor();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            Factory factory = new Factory("e0.java", ItemSelectionListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getStateChange-java.awt.event.ItemEvent----int-"), 5);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getItem-java.awt.event.ItemEvent----java.lang.Object-"), 6);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
