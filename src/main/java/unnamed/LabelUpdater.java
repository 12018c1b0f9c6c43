package unnamed;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LabelUpdater implements ChangeListener {
    private JLabel label;
    private boolean tenthsMode;
    private static final JoinPoint.StaticPart valueSourcePoint;
    private static final JoinPoint.StaticPart labelTextPoint;
    private static final JoinPoint.StaticPart valueSourcePointTenths;
    private static final JoinPoint.StaticPart labelTextPointTenths;

    static {
        try {
            Factory factory = new Factory("r9.java", LabelUpdater.class);
            valueSourcePoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSource-javax.swing.event.ChangeEvent----java.lang.Object-"), 16);
            labelTextPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 16);
            valueSourcePointTenths = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSource-javax.swing.event.ChangeEvent----java.lang.Object-"), 14);
            labelTextPointTenths = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public LabelUpdater(JLabel label) {
        this(label, false);
    }

    public LabelUpdater(JLabel label, boolean tenthsMode) {
        this.label = label;
        this.tenthsMode = tenthsMode;
    }

    public void stateChanged(ChangeEvent event) {
        if (!this.tenthsMode) {
            JLabel label = this.label;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(valueSourcePoint);
            String str = ((EditableValue) event.getSource()).getValue3().toString();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(labelTextPoint);
            label.setText(str);
        } else {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(valueSourcePointTenths);
            int value = ((Integer) ((EditableValue) event.getSource()).getValue3()).intValue();
            int tenths = value % 10;
            int whole = value / 10;
            String str = "";
            if (whole > 0) {
                str = str + String.valueOf(whole);
            }
            str = str + "." + String.valueOf(tenths);
            JLabel label = this.label;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(labelTextPointTenths);
            label.setText(str);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
