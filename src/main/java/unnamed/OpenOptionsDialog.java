package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import solsavo.tool.SolsaVoDialog;

/**
 * Allows the user to select options for opening files
 */
public class OpenOptionsDialog {

	/** Texts used for the labels, check boxes, buttons and title */
	private static String[] strings;

	static {

		strings = new String[] {
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars(""))
		};

	}

	public static OpenOptions showDialog(final String message, EnumSet<OpenOption> openOption, final Component progenitor) {

		final boolean multi = openOption.contains(OpenOption.MULTIPLE);

		GBLPanel panel = new LayoutPanel();
		
		final WrappingTextPanel mainTextPanel = new WrappingTextPanel(message);
		
		panel.add(mainTextPanel, 33283);

		JCheckBox open = null, inProjects = null, isProject = null, hasClasses = null;
		
		if (openOption.contains(OpenOption.OPEN)) {
			panel.addLabel(multi ? strings[11] : strings[6], 33793);
			
			final String captionOpen = multi ? strings[13] : strings[4];
			final boolean tempOpen = true;
			open = new JCheckBox(captionOpen, tempOpen);
			panel.add(open, 32769);
		}
		
		if (openOption.contains(OpenOption.IN_PROJECTS)) {
			panel.addLabel(multi ? strings[12] : strings[2], 33793);
			
			final String captionProjects = multi ? strings[1] : strings[10];
			final boolean tempProjects = true;
			inProjects = new JCheckBox(captionProjects, tempProjects);
			panel.add(inProjects, 32769);
		}
		
		if (openOption.contains(OpenOption.IS_PROJECT)) {
			panel.addLabel(multi ? strings[9] : strings[3], 33793);
			
			final String captionProject = multi ? strings[15] : strings[16];
			final boolean tempProject = true;
			isProject = new JCheckBox(captionProject, tempProject);
			panel.add(isProject, 32769);
		}
		
		if (openOption.contains(OpenOption.HAS_CLASSES)) {
			panel.addLabel(multi ? strings[17] : strings[14], 33793);
		
			final String caption = strings[5];
			final boolean temp = true;
			hasClasses = new JCheckBox(caption, temp);
			panel.add(hasClasses, 32769);
		}
		
		

		panel.addSpacer(97);

		final JDialog dialog = SolsaVoDialog.createDialog(progenitor, true);
		final Container contentPane = dialog.getContentPane();
		contentPane.add(panel);
		
		final boolean[] accepted = new boolean[1];
		
		final ConfirmCloseListener ccl = new ConfirmCloseListener(accepted, dialog);
		
		panel.addButtonPanel(strings[8], strings[0], 515, ccl);
		panel.finish();
		
		dialog.setTitle(strings[7]);
		dialog.pack();
		dialog.setLocationRelativeTo(progenitor);
		dialog.setVisible(true);
		
		
		
		if (!accepted[0]) return null;
		
		final boolean open2 = open != null ? open.isSelected() : false,
				inProjects2 = inProjects != null ? inProjects.isSelected() : false,
				isProject2 = isProject != null ? isProject.isSelected() : false,
				hasClasses2 = hasClasses != null ? hasClasses.isSelected() : false;
		
		return new OpenOptions(open2, inProjects2, isProject2, hasClasses2);
	}


private static char[] toXorChars(String s) {
char[] data = s.toCharArray();
if(data.length == 1) data[0] = (char) (data[0] ^ 110);
return data;
}

private static String xorDecode(char[] data) {
for(int x = 0, len = data.length; x < len; x++) {
	char c = data[x];
	switch(x % 5) {
		case 0: c = (char) (c ^ 120); break;
		case 1: c = (char) (c ^ 94); break;
		case 2: c = (char) (c ^ 47); break;
		case 3: c = (char) (c ^ 77); break;
		default: c = (char) (c ^ 110);
	}
	data[x] = c;
}
return new String(data).intern();
}


}
