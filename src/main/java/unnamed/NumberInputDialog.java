package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Modal dialog asking for a non-negative number no larger than a given maximum.
 */
public final class NumberInputDialog {
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;

	private NumberInputDialog() {
	}

	public static int showNumberDialog(Component anyComp, int maxDigits) {
		SolsaVoDialog jgd = SolsaVoDialog.createDialog(SwingWindowUtils.getVisibleRootWindow(anyComp), true);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		jgd.setTitle(strings[7]);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		// dispose on close
		jgd.setDefaultCloseOperation(2);
		GBLPanel pan = new GBLPanel();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		Container contentPane = jgd.getContentPane();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		contentPane.add(pan);
		pan.addLabel(strings[9] + maxDigits + strings[8], 34305);
		UndoableTextField tf = new UndoableTextField();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		pan.add(tf, 3);
		int[] res = new int[] { -1 };
		pan.addButtonPanel(strings[6], strings[0], 515, new IndexUpdateListener(res, jgd, tf, maxDigits));
		pan.finish();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		jgd.pack();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
		jgd.setLocationRelativeTo(anyComp);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		jgd.setVisible(true);
		return res[0];
	}

	static int handleDialogAction(ActionEvent e, final SolsaVoDialog jgd, final UndoableTextField tf, int maxDigits) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
		String action = e.getActionCommand();
		if (action.equals(strings[0])) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
			String tfs = tf.getText();
			int val = -1;

			try {
				val = Integer.parseInt(tfs);
			} catch (NumberFormatException nfe) {
				MessageDialog.showWarning(jgd, strings[1] + tfs + strings[5]);
				return -1;
			}
			if (val < 0) {
				MessageDialog.showWarning(jgd, strings[2]);
				return -1;
			}
			if (val > maxDigits) {
				MessageDialog.showWarning(jgd, strings[4]);
				return -1;
			}
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
			jgd.dispose();
			return val;
		}
		if (action.equals(strings[3]))
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
			jgd.dispose();
			return -1;
		}
		return -1;
	}

	private static String[] strings;
	static {
		try {
			Factory factory = new Factory("bv.java", NumberInputDialog.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setTitle-solsavo.tool.SolsaVoDialog-java.lang.String:-arg0:--void-"), 22);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-setDefaultCloseOperation-solsavo.tool.SolsaVoDialog-int:-arg0:--void-"), 1);
			ajc$tjp_10 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-dispose-solsavo.tool.SolsaVoDialog----void-"), 23);
			ajc$tjp_11 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-dispose-solsavo.tool.SolsaVoDialog----void-"), 12);
			ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-getContentPane-solsavo.tool.SolsaVoDialog----java.awt.Container-"), 8);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"),
					8);
			ajc$tjp_4 = factory.makeSJP("method-call", factory
					.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					31);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-pack-solsavo.tool.SolsaVoDialog----void-"), 6);
			ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-setLocationRelativeTo-solsavo.tool.SolsaVoDialog-java.awt.Component:-arg0:--void-"), 38);
			ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-setVisible-solsavo.tool.SolsaVoDialog-boolean:-arg0:--void-"), 14);
			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 35);
			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getText-b0b----java.lang.String-"), 39);
			strings = new String[] { decodeString(xorChars("")), decodeString(xorChars("")),
					decodeString(xorChars("")),
					decodeString(xorChars("")), decodeString(xorChars("")),
					decodeString(xorChars("")),
					decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
					decodeString(xorChars("")) };
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static char[] xorChars(String chs)
	{
		char[] chr = chs.toCharArray();
		if (chr.length == 1)
			chr[ 0 ] ^= 0x44;
		return chr;
	}

	private static String decodeString(char[] chrr)
	{
		int len = chrr.length;
		char[] chr = chrr;

		int index = 0;
		while (len > index)
		{
			char ch = chr[ index ];
			switch ( index % 5)
			{
				case 0x00: ch ^= 0x3f; break;
				case 0x01: ch ^= 0x01; break;
				case 0x02: ch ^= 0x65; break;
				case 0x03: ch ^= 0x2a; break;
				default: ch ^= 0x44;
			}
			chr[ index++ ] = ch;
		}
		return new String(chr).intern();
	}
}
