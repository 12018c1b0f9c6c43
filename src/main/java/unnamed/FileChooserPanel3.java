package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.EnumSet;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileChooserPanel3 extends JPanel implements EditableValue, ActionListener {

  private JTextField textField;
  private JButton browseButton;
  final AbstractOptionsDialog dialog;
  private static String[] strings;

  public FileChooserPanel3(AbstractOptionsDialog localDialog) {
    super(new BorderLayout(), false);

    textField = new UndoableTextField();
    dialog = localDialog;
    browseButton = new JButton(strings[2]);

    add(textField, (strings[5].length() == 0 ? null : strings[5]));
    add(browseButton, (strings[6].length() == 0 ? null : strings[6]));

    browseButton.addActionListener(this);
  }

  public void setValue2(Object o) {
    textField.setText((String) o);
  }

  public Object getValue3() {
    return textField.getText();
  }

  public void setEditable(boolean en) {
    textField.setEditable(en);
    browseButton.setEnabled(en);
    if (!en && dialog.preferences.fileChooser != null)
      dialog.preferences.fileChooser.setDialogVisible(false);
  }

	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		if (s.equals(strings[2])) {
			if (dialog.preferences.fileChooser == null) {
				dialog.preferences.fileChooser =
					new CustomFileChooser(ChooserMode.CHOOSE, dialog, strings[3], EnumSet.noneOf(ChooserFlag.class));

				dialog.preferences.fileChooser.buildCustomPanel();

				dialog.preferences.fileChooser.setCurrentDirectory(SelectedFileHolder.getFile());
				dialog.preferences.fileChooser.addActionListener(this);
			}

			dialog.preferences.fileChooser.setDialogVisible(true);
		} else if (s.equals(strings[4])) {
			File f = dialog.preferences.fileChooser.getSelectedFile();
			if (f != null) {
				String sPrefix = null;
				Project proj = Project.getProject(dialog.preferences);
				if (proj != null) {
					File projectFile = proj.getProjectFile();
					if (projectFile != null) {
						File projectDir = projectFile.getParentFile();
						if (projectDir != null) {
							sPrefix = projectDir.getAbsolutePath();
						}
					}
				}

				// paths inside the project directory are stored relative to it
				String s2 = f.getAbsolutePath();
				if (sPrefix != null && s2.startsWith(sPrefix) && (s2.length() == sPrefix.length() || s2.charAt(sPrefix.length()) == File.separatorChar || sPrefix.endsWith(File.separator))) {
					s2 = TextUtils2.replaceChar(strings[1] + s2.substring(sPrefix.length()), File.separatorChar, strings[0]);
				}

				textField.setText(s2);
				dialog.preferences.fileChooser.setDialogVisible(false);
			}
		}
	}	static {
		strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars(""))		};
	}

	private static char[] toXorChars(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= 0x7f;
		}
		return ret;
	}

	private static String decodeXor(char[] ret) {
		for (int i = 0, length = ret.length; i < length; i ++) {
			char c = ret[i];
			c ^= goober(i % 5);
			ret[i] = c;
		}
		return new String(ret).intern();
	}

	private static int goober(int id) {
		switch (id) {
			case 0 :
				return 0x7D;
			case 1 :
				return 0x3B;
			case 2 :
				return 0x07;
			case 3 :
				return 0x7D;
		}
		return 0x7f;
	}

}
