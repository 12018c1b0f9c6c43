package unnamed;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SliderChangeListener  implements ChangeListener {
    SliderChangeListener(DebugPanel debugpanel, JSlider jslider) {
        outer=debugpanel;
        rtSlider=jslider;
    }

    public void stateChanged(ChangeEvent changeevent) {
        DebugPanel debugpanel = outer;
        JSlider jslider = rtSlider;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        debugpanel.setSizeThreshold(DebugPanel.indexToSize(jslider.getValue()));
    }

    final JSlider rtSlider;
    final DebugPanel outer;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("ew.java", SliderChangeListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getValue-javax.swing.JSlider----int-"), 0);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclared$) throws T { throw (T) undeclared$; }
}
