package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditDialogs {
	private static String[] strings;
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
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;

	static {
		try {
			Factory factory = new Factory("", EditDialogs.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setTitle-javax.swing.JDialog-java.lang.String:-arg0:--void-"), 31);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setDefaultCloseOperation-javax.swing.JDialog-int:-arg0:--void-"), 29);
			ajc$tjp_10 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JTextField----"), 33);
			ajc$tjp_11 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 35);
			ajc$tjp_12 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 40);
			ajc$tjp_13 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JTextField----"), 22);
			ajc$tjp_14 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 24);
			ajc$tjp_15 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 5);
			ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-pack-javax.swing.JDialog----void-"), 18);
			ajc$tjp_17 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setLocationRelativeTo-javax.swing.JDialog-java.awt.Component:-arg0:--void-"), 1);
			ajc$tjp_18 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 15);
			ajc$tjp_19 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 7);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getContentPane-javax.swing.JDialog----java.awt.Container-"), 20);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 20);
			ajc$tjp_4 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JTextField-int:-arg0:--"), 10);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 11);
			ajc$tjp_6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 12);
			ajc$tjp_7 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JTextField----"), 36);
			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 13);
			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 8);
			strings = new String[] { decodeString(toXorChars("")), decodeString(toXorChars("")),
					decodeString(toXorChars("")), decodeString(toXorChars("")),
					decodeString(toXorChars("")),
					decodeString(toXorChars("")),
					decodeString(toXorChars("")), decodeString(toXorChars("")),
					decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")) };
		}
		catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public static void showEditDialog(final Component component, final GridSpec gridSpec, final String title, final int n, final GridSpecListener listener) {
		final JDialog jDialog = SolsaVoDialog.createDialog(component, false);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_0);
		jDialog.setTitle(title);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_1);
		jDialog.setDefaultCloseOperation(2);
		final GBLPanel gblPanel = new GBLPanel();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_2);
		final Container contentPane = jDialog.getContentPane();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_3);
		contentPane.add(gblPanel);
		gblPanel.addLabel(EditDialogs.strings[3], 16896);
		final int columns = 8;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_4);
		final JTextField textField = new JTextField(columns);
		final String spacingXText = String.valueOf(gridSpec.getSpacingX());
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_5);
		textField.setText(spacingXText);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_6);
		gblPanel.add(textField, 523);
		gblPanel.addLabel(EditDialogs.strings[1], 16384);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_7);
		final JTextField textField2 = new JTextField();
		final String spacingYText = String.valueOf(gridSpec.getSpacingY());
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_8);
		textField2.setText(spacingYText);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_9);
		gblPanel.add(textField2, 11);
		gblPanel.addLabel(EditDialogs.strings[2], 16384);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_10);
		final JTextField textField3 = new JTextField();
		final String offsetXText = String.valueOf(gridSpec.getOffsetX());
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_11);
		textField3.setText(offsetXText);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_12);
		gblPanel.add(textField3, 11);
		gblPanel.addLabel(EditDialogs.strings[0], 16384);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_13);
		final JTextField textField4 = new JTextField();
		final String offsetYText = String.valueOf(gridSpec.getOffsetY());
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_14);
		textField4.setText(offsetYText);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_15);
		gblPanel.add(textField4, 11);
		gblPanel.addButtonPanel(EditDialogs.strings[4], null, 515, new SpacingDialogListener(jDialog, textField, n, textField2, textField3, textField4,
				listener));
		gblPanel.finish();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_16);
		jDialog.pack();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_17);
		jDialog.setLocationRelativeTo(component);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_18);
		jDialog.setVisible(true);
	}

	// Returns min - 1 when the text is not a number within [min, max].
	static int parseIntField(final Component component, final JTextField textField, final int min, final int max, final String label) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(EditDialogs.ajc$tjp_19);
		final String text = textField.getText();
		try {
			final int value = Integer.parseInt(text);
			if (value < min) {
				MessageDialog.showWarning(component, EditDialogs.strings[10] + value + EditDialogs.strings[9] + EditDialogs.strings[6] + min + EditDialogs.strings[7]);
				return min - 1;
			}
			if (value > max) {
				MessageDialog.showWarning(component, EditDialogs.strings[10] + value + EditDialogs.strings[9] + EditDialogs.strings[5] + max + EditDialogs.strings[7]);
				return min - 1;
			}
			return value;
		}
		catch (NumberFormatException ex) {
			MessageDialog.showWarning(component, EditDialogs.strings[10] + text + EditDialogs.strings[9] + EditDialogs.strings[8]);
			return min - 1;
		}
	}

	static int access$000(final Component component, final JTextField textField, final int min, final int max, final String label) {
		return parseIntField(component, textField, min, max, label);
	}

	private static char[] toXorChars(String inString) {
		char[] chars = inString.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 107);
		}
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int fileIndex = 0, size = chars.length; fileIndex < size; fileIndex++) {
			char character = chars[fileIndex];
			int key = 0;
			switch (fileIndex % 5) {
			case 0:
				key = 24;
				break;
			case 1:
				key = 71;
				break;
			case 2:
				key = 38;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 107;
				break;
			}
			character = (char) (character ^ key);
			chars[fileIndex] = character;
		}
		return new String(chars).intern();
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
