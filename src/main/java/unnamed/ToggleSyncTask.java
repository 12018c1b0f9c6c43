package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleSyncTask implements Updater {
	final DebugPanel panel;
	final List result;
	final ToolbarButton autoStepButton;
	final ToolbarButton autoResumeButton;
	final ToolbarButton smallStepsToggle;
	final ToolbarButton suspendNewToggle;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;

	static {
		try {
			Factory factory = new Factory("bw.java", ToggleSyncTask.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-a1b-boolean:-arg0:--void-"),
					8);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-a1b-boolean:-arg0:--void-"),
					1);
			ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-a1b-boolean:-arg0:--void-"),
					9);
			ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-a1b-boolean:-arg0:--void-"),
					2);
			ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-a1b-boolean:-arg0:--void-"),
					7);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	ToggleSyncTask(DebugPanel panel, List result, ToolbarButton autoStepButton, ToolbarButton autoResumeButton,
			ToolbarButton smallStepsToggle, ToolbarButton suspendNewToggle) {
		this.panel = panel;
		this.result = result;
		this.autoStepButton = autoStepButton;
		this.autoResumeButton = autoResumeButton;
		this.smallStepsToggle = smallStepsToggle;
		this.suspendNewToggle = suspendNewToggle;
	}

	public void update() {
		for (Iterator iterator = result.iterator(); iterator.hasNext();) {
			JComponent comp = (JComponent) iterator.next();
			if (comp instanceof AbstractButton) {
				IconToolBar.applyFlag(comp, panel.combinedFlags);
			}
		}
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		autoStepButton.setSelected(panel.filterSelected);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		autoResumeButton.setSelected(panel.filterSearch);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		smallStepsToggle.setSelected(panel.showAll);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		suspendNewToggle.setSelected(panel.hideSystem);
		boolean visible = panel.session == null || panel.session.isLoading();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		smallStepsToggle.setVisible(visible);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
