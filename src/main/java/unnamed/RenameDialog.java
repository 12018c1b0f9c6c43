package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.runtime.reflect.Factory;

public final class RenameDialog extends SolsaVoDialog {

	private JTextField nameField;
	private Project project;
	private static String[] strings;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

	static {
		try {
			Factory factory = new Factory("", RenameDialog.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setLocationRelativeTo-dvb-java.awt.Component:-arg0:--void-"), 9);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setVisible-dvb-boolean:-arg0:--void-"), 36);
			ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-dispose-dvb----void-"), 20);
			ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-dispose-dvb----void-"), 13);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setTitle-dvb-java.lang.String:-arg0:--void-"), 33);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setDefaultCloseOperation-dvb-int:-arg0:--void-"), 38);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getContentPane-dvb----java.awt.Container-"), 0);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 0);
			ajc$tjp_6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					41);
			ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-pack-dvb----void-"), 3);
			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 37);
			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 11);

			strings = new String[12];

			strings[0] = fromXorChars(toXorChars(""));
			strings[1] = fromXorChars(toXorChars(""));
			strings[2] = fromXorChars(toXorChars(""));
			strings[3] = fromXorChars(toXorChars(""));
			strings[4] = fromXorChars(toXorChars(""));
			strings[5] = fromXorChars(toXorChars(""));
			strings[6] = fromXorChars(toXorChars(""));
			strings[7] = fromXorChars(toXorChars(""));
			strings[8] = fromXorChars(toXorChars(""));
			strings[9] = fromXorChars(toXorChars(""));
			strings[10] = fromXorChars(toXorChars(""));
			strings[11] = fromXorChars(toXorChars(""));
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private RenameDialog(JFrame owner, Project project) {
		super(owner, true);
		this.project = project;
		this.getUsableScreenBounds();
	}

	private RenameDialog(JDialog owner, Project project) {
		super(owner, true);
		this.project = project;
		this.getUsableScreenBounds();
	}

	public static void show(Component component, Project project) {
		RenameDialog dialog;
		Window window = SwingWindowUtils.getVisibleRootWindow(component);
		if (window instanceof JFrame) {
			dialog = new RenameDialog((JFrame) window, project);
		} else {
			dialog = new RenameDialog((JDialog) window, project);
		}
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_0);
		dialog.setLocationRelativeTo(component);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_1);
		dialog.setVisible(true);
	}

	private void getUsableScreenBounds() {
		String title = strings[9];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_2);
		this.setTitle(title);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_3);
		this.setDefaultCloseOperation(2);
		GBLPanel panel = new GBLPanel();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_4);
		Container contentPane = this.getContentPane();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_5);
		contentPane.add(panel);
		panel.addLabel(strings[11] + project.getShortName() + strings[8], 34305);
		this.nameField = new UndoableTextField();
		JTextField field = this.nameField;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_6);
		panel.add(field, 3);
		panel.addButtonPanel(strings[10], strings[2], 515,
				new AccessActionListener(this));
		panel.finish();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_7);
		this.pack();
	}

	private void onAction(ActionEvent event) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
				ajc$tjp_8);
		String command = event.getActionCommand();
		if (command.equals(strings[2])) {
			JTextField field = this.nameField;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
					ajc$tjp_9);
			String name = field.getText();
			if (!name.matches(strings[0])) {
				MessageDialog.showWarning(this, strings[7]);
				return;
			}
			File projectFile = project.getProjectFile();
			File parentDir = projectFile.getParentFile();
			if (parentDir == null) {
				MessageDialog.showWarning(this, strings[4]);
				return;
			}
			File newFile = new File(parentDir, name + "." + Project.getDefaultName());
			if (newFile.getAbsoluteFile().equals(projectFile.getAbsoluteFile())) {
				this.dispose();
				return;
			}
			if (project.saveAs(newFile, this)) {
				if (!projectFile.delete()) {
					MessageDialog.showError(this, strings[9], strings[1]
							+ projectFile.getAbsolutePath() + strings[5]
							+ strings[3]);
				}
				FileEventDispatcher.fireClosed(projectFile);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
						ajc$tjp_10);
				this.dispose();
			}
		} else if (command.equals(strings[6])) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
					ajc$tjp_11);
			this.dispose();
		}
	}

	// Lets the button listener reach the private action handler.
	static void access$000(RenameDialog dialog, ActionEvent event) {
		dialog.onAction(event);
	}

	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 24;
		return chars;
	}

	// Decodes an obfuscated string constant with a repeating five-key XOR.
	private static String fromXorChars(char[] chars) {
		int length = chars.length;
		for (int i = 0, limit = length; limit > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 70;
				break;
			case 1:
				key = 102;
				break;
			case 2:
				key = 21;
				break;
			case 3:
				key = 27;
				break;
			default:
				key = 24;
			}

			chars[i] ^= key;
		}
		return new String(chars).intern();
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
