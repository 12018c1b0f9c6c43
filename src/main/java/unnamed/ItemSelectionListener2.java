package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemSelectionListener2 implements ItemListener {
    final ItemComboBox comboBox;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("", ItemSelectionListener2.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getStateChange-java.awt.event.ItemEvent----int-"), 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    ItemSelectionListener2(ItemComboBox comboBox) {
        this.comboBox = comboBox;
    }

    public void itemStateChanged(ItemEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        if(event.getStateChange() != 1) {
            return;
        }

        this.comboBox.onSelectionChanged();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
