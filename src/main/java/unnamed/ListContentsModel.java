package unnamed;

import javax.swing.AbstractListModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ListContentsModel extends AbstractListModel {
    final ArchiveBuilderDialog holder;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    static {
        try {
            Factory factory = new Factory("", ListContentsModel.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize-hsb----int-"), 4);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("4-fireContentsChanged-hsb-java.lang.Object:int:int:-arg0:arg1:arg2:--void-"),
                    4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public int getSize() {
        return this.holder.settings.currentEntries().size();
    }

    public Object getElementAt(int index) {
        return this.holder.settings.currentEntries().get(index);
    }

    public void refresh() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        int size = this.getSize();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        this.fireContentsChanged(this, 0, size - 1);
    }

    ListContentsModel(ArchiveBuilderDialog holder) {
        super();
        this.holder = holder;
    }

    ListContentsModel(ArchiveBuilderDialog holder, DialogButtonListener listener) {
        this(holder);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
