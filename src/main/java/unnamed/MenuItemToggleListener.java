package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuItemToggleListener implements ActionListener {

	final PlotViewerDialog dialog;

	MenuItemToggleListener(PlotViewerDialog hist) {

		this.dialog = hist;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		String label = e.getActionCommand();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		JCheckBoxMenuItem source = (JCheckBoxMenuItem) e.getSource();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		boolean isSelected = source.
				getState();
		for (int i = 0; i < dialog.labels.length; i++) {
			if (label.equals(dialog.labels[i])) {
				dialog.visible[i] = isSelected;
				break;
			}
		}
		dialog.markedRow = -1;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		dialog.statusLabel.
				setText(" ");
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		dialog.infoLabel.
				setText(" ");
		dialog.computeMaxValue();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		dialog.plotCanvas.
				repaint();
	}
	private static final JoinPoint.StaticPart ajc$tjp_0;

	private static final JoinPoint.StaticPart ajc$tjp_1;

	private static final JoinPoint.StaticPart ajc$tjp_2;

	private static final JoinPoint.StaticPart ajc$tjp_3;

	private static final JoinPoint.StaticPart ajc$tjp_4;

	private static final JoinPoint.StaticPart ajc$tjp_5;

	static {
		try {
			Factory factory = new Factory("tt.java", MenuItemToggleListener.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 6);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 9);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getState-javax.swing.JCheckBoxMenuItem----boolean-"), 9);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 10);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 7);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-repaint-iub----void-"), 4);
		}
		catch (Throwable ajc$t) {
			throw rethrow$(ajc$t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
		throw (T) x;
	}
}
