package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectionHandler2 implements ListSelectionListener {
    final ManageItemsDialog dialog;

    SelectionHandler2(ManageItemsDialog dialog) {
        this.dialog = dialog;
    }

    public void valueChanged(ListSelectionEvent e) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        if (e.getValueIsAdjusting()) {
            return;
        }
        ManageItemsDialog owner = dialog;
        IndicatorList list = ManageItemsDialog.getList(dialog);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        ManageItemsDialog._access$600(owner, list.getSelectedIndex() != -1);
    }

    private static final JoinPoint.StaticPart ajc$tjp_0;

    private static final JoinPoint.StaticPart ajc$tjp_1;
    static {
        try {
            Factory factory = new Factory("", SelectionHandler2.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getValueIsAdjusting-javax.swing.event.ListSelectionEvent----boolean-"), 3);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedIndex-swb----int-"), 0);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
