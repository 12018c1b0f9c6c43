package unnamed;

import javax.swing.JCheckBox;
import javax.swing.table.TableColumn;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckBoxColumn extends TableColumn {
    final EntryTable outer;
    private static final JoinPoint.StaticPart maxWidthJoinPoint;
    private static final JoinPoint.StaticPart minWidthJoinPoint;
    private static final JoinPoint.StaticPart preferredSizeJoinPoint;

    static {
        try {
            Factory factory = new Factory("r1b.java", CheckBoxColumn.class);
            maxWidthJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredWidth-r1b----int-"), 1);
            minWidthJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredWidth-r1b----int-"), 6);
            preferredSizeJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getPreferredSize-javax.swing.JCheckBox----java.awt.Dimension-"), 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CheckBoxColumn(EntryTable outer, int modelIndex) {
        super(modelIndex);
        this.outer = outer;
    }

    @Override
    public int getMaxWidth() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(maxWidthJoinPoint);
        return getPreferredWidth();
    }

    @Override
    public int getMinWidth() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(minWidthJoinPoint);
        return getPreferredWidth();
    }

    @Override
    public int getPreferredWidth() {
        JCheckBox checkBox = this.outer.checkBox;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(preferredSizeJoinPoint);
        return checkBox.getPreferredSize().width;
    }

    @Override
    public boolean getResizable() {
        return false;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
