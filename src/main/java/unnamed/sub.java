package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

/** A dialog with a directory chooser, a name field and two options. */
public class sub extends SolsaVoDialog {

	private FileChooserPanel chooser;            // the directory chooser
	private JTextField nameField;                // the name field
	private JCheckBox firstCheck;
	private JCheckBox secondCheck;
	Project project;
	
	private Activatable activatable;

	private ActionListener actionListener =
		new DialogActionListener(this);

	/** Constructs a sub dialog.
	 *  @param parent the parent frame.
	 *  @param file the initial file to display the directory for
	 *  @param project the current project.
	 *  @param activatable passed on to the project on submit.
	 */
	public sub(JFrame parent, File file, Project project, Activatable activatable) {
		super(parent);
		this.project = project;
		this.activatable = activatable;

		File baseFile = FileUtils.parentDirectory(file);

		GBLPanel panel = new GBLPanel();
		panel.addLabel(strings[9], 1563);
		chooser = new FileChooserPanel(strings[11],
			1, true);
		panel.add(chooser,
			2102);
		chooser.setBaseDirectory(baseFile);

		String suggestionStr = strings[6];
		JButton suggestionButton = new JButton(suggestionStr);
		suggestionButton.setToolTipText(strings[5]);
		panel.add(suggestionButton, 9);
		suggestionButton.addActionListener(actionListener);

		firstCheck = new JCheckBox(strings[4], true);
		panel.add(firstCheck, 32785);

		secondCheck = new JCheckBox(strings[7], false);
		panel.add(secondCheck, 32785);

		panel.addLabel(strings[10], 1563);
		nameField = new UndoableTextField(); 
		panel.add(nameField, 2103);
		panel.addSpacer(97);

		getContentPane().add(panel);
		panel.addButtonPanel(strings[8], strings[3],
			515, actionListener);
		panel.finish();
		pack();
	}

	/** Encodes the settings in this dialog. */
	public String encodeSettings() {
		String[] values = new String[4];
		values[0] = "" + StringListCodec.encode(chooser.getRelativePath());
		values[1] = "" + StringListCodec.encode(nameField.getText());
		values[2] = "" + (firstCheck.isSelected() ? "1" : "0");
		values[3] = "" + (secondCheck.isSelected() ? "1" : "0");
		return StringListCodec.joinValues(values);
	}
   
	/** Resets the default path from the project's directory setting or the project file name. */
	final void resetDefaultPath() {
		// try to use the directory from the settings
		File dir = project.getConfiguredDirectory(95);

		if (dir != null) {
			// the project has a directory setting
			chooser.setAbsolutePath(
				dir.getAbsolutePath());
				return;
		}

		// the project has no such directory, use the project name
		String projectName = project.getProjectFile().getName();
		String name;
		if (projectName.endsWith(strings[12]))
			name = projectName.substring(0, projectName.length()-4) + strings[14];
		else
			name = projectName + strings[13];
		chooser.setPath("." + File.separatorChar + name);
	}

	/** Loads some settings from the given string. */
	public void loadSettings(String settings) {
		resetDefaultPath();
		nameField.setText("");

		if (settings == null)
			return;  // nothing to load
		int pos = 0;
		int len = settings.length();
		String[] info = StringListCodec.splitValues(settings, pos, len);
		for (int i=0; i<info.length; i++) {
			String s = info[i];
			if (s.length() < 2)
				continue;
			char ch = s.charAt(0);
			s = s.substring(1);
			if (ch=='a' || ch=='b') {
				int spos = 0;
				int slen = s.length();
				s = StringListCodec.decode(s, spos, slen);
				if (ch == 'a') {
					chooser.setRelativePath(s);
					if (!chooser.getResolvedPath().exists())
						resetDefaultPath();
				} else if (ch == 'b')
					nameField.setText(s);
			} else if (ch == 'c')
				firstCheck.setSelected(s.charAt(0)!='0');
			else if (ch == 'd')
				secondCheck.setSelected(s.charAt(0)!='0');
		}

		// check directory path
		String dirStr = chooser.getPath();
		if (dirStr == null || dirStr.trim().length() == 0)
			resetDefaultPath();
	}

	/** Displays the dialog. */
	@Override
	public void setVisible(boolean flag) {
		if (flag) {
			if (!isVisible())
				pack();
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(flag);
	}

	/** Sets the directory for this dialog.
	 *  @param file the file to display the directory for.
	 */
	public void setDirectory(File file) {
		chooser.setBaseDirectory(
			FileUtils.parentDirectory(file));
	}

	/** Checks the input and passes the chosen file and name
	 *  to the project.
	 */
	final void submit() {
		String fileName = nameField.getText();
		if (firstCheck.isSelected())
			fileName = fileName + strings[2];

		if(chooser.getBaseDirectory() == null) {
			String chooserPath = chooser.getPath();
			if (chooserPath == null || chooserPath.trim().equals("")) {
				MessageDialog.showWarning(this,
					strings[1]);
					return;
			}
			File file = new File(chooserPath);
			if (!file.isAbsolute()) {
				MessageDialog.showWarning(this,
					strings[0]);
				return;
			}
			project.buildInDirectory(file, fileName, this, activatable, secondCheck.isSelected());
		} else {
			String chooserPath = chooser.getPath();
			if (chooserPath == null || chooserPath.trim().equals("")) {
				MessageDialog.showWarning(this,
					strings[1]);
				return;
			}
			project.buildInDirectory(chooser.getResolvedPath(), fileName, this, activatable, secondCheck.isSelected());
		}
	}

 	/** Returns the selected file. */
 	public File getSelectedFile() {
		return chooser.getResolvedPath();
	}

	private static String[] strings;

	// the texts are decoded when the class is loaded
	static {
		strings = new String[] {
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")),
				fromXorChars(toXorChars(""))
		};
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x23;
		}
		return chars;
	}

	private static String fromXorChars(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 84;
					break;
				case 2:
					key = 96;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 35;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
