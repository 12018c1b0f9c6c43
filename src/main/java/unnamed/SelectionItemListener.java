package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectionItemListener implements ItemListener {
    final ToggleOptionPanel owner;

    public void itemStateChanged(ItemEvent itemevent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        if (itemevent.getStateChange() != ItemEvent.SELECTED) {
            return;
        }

        owner.reloadDirectories();
    }

    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("c5.java", SelectionItemListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getStateChange-java.awt.event.ItemEvent----int-"), 1);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    SelectionItemListener(ToggleOptionPanel settingsdialog3) {
        owner = settingsdialog3;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
