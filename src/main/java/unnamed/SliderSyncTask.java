package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SliderSyncTask implements Updater {

	final DebugPanel debugPanel;
	final JSlider rtSlider;
	final JLabel sliderLabel;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;

	static {
		try {
			Factory factory = new Factory("fw.java", SliderSyncTask.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getValue-javax.swing.JSlider----int-"),
				5);
			ajc$tjp_1 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-setValue-javax.swing.JSlider-int:-arg0:--void-"), 2);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	SliderSyncTask(DebugPanel debugPanel0, JSlider rtSlider0, JLabel sliderLabel0) {
		debugPanel = debugPanel0;
		rtSlider = rtSlider0;
		sliderLabel = sliderLabel0;
	}

	@Override
	public void update() {
		int mode = DebugPanel.sizeToIndex(debugPanel.sizeThreshold);
		JSlider rtSlider0 = rtSlider;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		if (rtSlider0.getValue() != mode) {
			JSlider rtSlider1 = rtSlider;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
			rtSlider1.setValue(mode);
		}
		debugPanel.updateSizeLabel(sliderLabel);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
