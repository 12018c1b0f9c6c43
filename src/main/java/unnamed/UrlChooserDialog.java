package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;

import solsavo.tool.SolsaVoDialog;

public class UrlChooserDialog extends SolsaVoDialog {

	private JCheckBox checkBox;
	DirectoryComboBox urlField;
	CustomFileChooser fileChooser;

	private ActionListener actionListener = new CommandActionListener2(this);

	private static String[] strings = { decodeString(decodeToChars("")),
			decodeString(decodeToChars("")), decodeString(decodeToChars("")),
			decodeString(decodeToChars("")), decodeString(decodeToChars("")),
			decodeString(decodeToChars("")), decodeString(decodeToChars("")),
			decodeString(decodeToChars("")), decodeString(decodeToChars("")),
			decodeString(decodeToChars("")), decodeString(decodeToChars("")) };

	public UrlChooserDialog(Frame parent, String[] documentBases, String initialDirectory, String[] initialHistory) {
		super(parent);

		setTitle(strings[5]);

		GBLPanel panel = new GBLPanel();
		getContentPane().add(panel);
		checkBox = new JCheckBox(strings[3]);
		panel.add(checkBox, 32793);
		panel.addLabel(strings[2], 33817);

		urlField = new DirectoryComboBox(Integer.MAX_VALUE, 10, false, documentBases);
		urlField.setHistory(initialHistory);
		urlField.setEditorText(initialDirectory);
		panel.add(new DirectoryPanel(urlField), 290);
		panel.addButton(strings[4], 129, actionListener);
		panel.addSpacer(97);
		panel.addButtonPanel(strings[1], strings[0], 515, actionListener);
		panel.finish();

		pack();
	}

	public void handleAction(String command) {
		if (command.equals(strings[4])) {
			if (fileChooser == null) {
				fileChooser = new CustomFileChooser(ChooserMode.CHOOSE, this, strings[8], EnumSet.noneOf(ChooserFlag.class), null);
				ExtensionFileFilter2 filter = new ExtensionFileFilter2(strings[7]);

				fileChooser.addChoosableFileFilter(filter);
				fileChooser.setFileFilter(filter);
				fileChooser.setDialogTitle(strings[9]);

				fileChooser.getDialog().setModal(true);
				fileChooser.getDialog().setAlwaysOnTop(true);
				fileChooser.setCurrentDirectory(SelectedFileHolder.getFile());
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fileChooser.addActionListener(new FileChooserActionListener(this));
			}

			fileChooser.setDialogVisible(true);
		} else if (command.equals(strings[0])) {
			boolean sharedFolder = checkBox.isSelected();
			String url = urlField.getEditorText();
			try {
				// strip trailing slashes from the URL
				String urlString = new URL(url).toString();
				int i;
				for (i = urlString.length() - 1; i > 1 && urlString.charAt(i) == '/'; i--)
					;
				if (i < urlString.length() - 1)
					urlString = urlString.substring(0, i + 1);
				url = urlString;
			} catch (MalformedURLException ex) {
				MessageDialog.showWarning(this, strings[6] + ex.getMessage());
				return;
			}
			urlField.saveEditorItem();

			MainFrame.getInstance().setSelection(sharedFolder, url);
			setVisible(false);
		} else if (command.equals(strings[10]))
			setVisible(false);
	}

	public void setOptions(boolean sharedFolder, String initialUrl) {
		checkBox.setSelected(sharedFolder);
		urlField.setEditorText(initialUrl);
	}

	public String[] getUsableScreenBounds() {
		return urlField.getHistory();
	}

	/* :: String table decoding :: */

	private static char[] decodeToChars(String in) {
		char[] tmp = in.toCharArray();
		if (tmp.length == 1) {
			tmp[0] ^= 29;
		}
		return tmp;
	}

	private static String decodeString(char[] in) {
		for (int i = 0, len = in.length; i < len; i++) {
			int xor;

			switch (i % 5) {
			case 0:
				xor = 35;
				break;
			case 1:
				xor = 6;
				break;
			case 2:
				xor = 109;
				break;
			case 3:
				xor = 42;
				break;
			default:
				xor = 29;
			}

			in[i] ^= xor;
		}
		return new String(in).intern();
	}
}
