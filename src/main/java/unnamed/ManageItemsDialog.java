package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collections;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JScrollPane;

import solsavo.tool.SolsaVoDialog;

public class ManageItemsDialog extends SolsaVoDialog implements ActionListener {
	private IndicatorList list;
	private DefaultListModel model;
	private GBLPanel.ButtonBox buttons; 
	private NewEntryDialog optionsDialog;
	final RecentFilesList owner;
	private static String[] decodedStrings = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	public ManageItemsDialog(RecentFilesList owner, Frame frame) {
		super(frame);
		this.owner = owner;
		this.getUsableScreenBounds();
	}

	public ManageItemsDialog(RecentFilesList owner, Dialog dialog) {
		super(dialog);
		this.owner = owner;
		this.getUsableScreenBounds();
	}

	public void getUsableScreenBounds() {
		this.setDefaultCloseOperation(2);
		this.setTitle(decodedStrings[4]);
		GBLPanel panel = new GBLPanel();
		this.getContentPane().add(panel);
		this.list = new MinimumHeightListCell(this);
		this.model = new DefaultListModel();
		this.list.setModel(this.model);
		this.refreshList();
		this.list.setSelectionMode(0);
		this.list.addListSelectionListener(new SelectionHandler2(this));
		panel.add(new JScrollPane(this.list), 542, 3);
		this.buttons = panel.addButtonBox(decodedStrings[3], 1, this, 16401);
		panel.addButtonPanel(decodedStrings[2], decodedStrings[2], 515, this);
		panel.finish();
		this.pack();
		this.setButtonsState(false);
	}

	static IndicatorList getList(ManageItemsDialog dialog) {
		return dialog.list;
	}

	static void _access$600(ManageItemsDialog dialog, boolean enabled) {
		dialog.setButtonsState(enabled);
	}

	private void setButtonsState(boolean enabled) {
		this.buttons.setButtonsEnabled(enabled);
		JButton button = this.buttons.getButton(decodedStrings[1]);
		boolean hasDirectory = this.owner.directory != null;
		button.setEnabled(hasDirectory);
		this.buttons.getButton(decodedStrings[0]).setEnabled(true);
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if (command.equals(decodedStrings[2])) {
			this.dispose();
		} else if (command.equals(decodedStrings[1])) {
			this.getClippedBounds((Component)null);
		} else if (command.equals(decodedStrings[0])) {
			Collections.sort(this.owner.entries);
			this.refreshList();
			this.owner.owner.updateRecentFiles(this.owner.getEntries());
		} else {
			int selectedIndex;
			DialogResult answer;
			NamedFile entry;
			if (command.equals(decodedStrings[5])) {
				selectedIndex = this.list.getSelectedIndex();
				entry = (NamedFile)this.model.getElementAt(selectedIndex);
				answer = MessageDialog.showConfirm(this, decodedStrings[9] + entry.getName() + decodedStrings[10], decodedStrings[7], decodedStrings[8], decodedStrings[2]);
				if (answer.getChoice() != 0) {
					return;
				}

				File file = entry.file;
				if (file.exists() && !file.delete()) {
					MessageDialog.showWarning(this, decodedStrings[11] + file.getAbsolutePath() + decodedStrings[12]);
					return;
				}

				this.model.remove(selectedIndex);
				this.owner.entriesByName.remove(entry.getName());
				this.owner.entries.remove(entry);
				this.owner.owner.updateRecentFiles(this.owner.getEntries());
			} else if (command.equals(decodedStrings[6])) {
				selectedIndex = this.list.getSelectedIndex();
				entry = (NamedFile)this.model.getElementAt(selectedIndex);
				if (entry != null) {
					this.owner.owner.openFile(entry.file);
				}
			}
		}

	}

	public void getClippedBounds(Component component) {
		if (this.optionsDialog == null) {
			this.optionsDialog = new NewEntryDialog(this);
		}

		if (component != null) {
			if (!this.isVisible()) {
				this.optionsDialog.setLocationRelativeTo(component);
			} else {
				this.optionsDialog.setLocationRelativeTo(this);
			}
		} else {
			this.optionsDialog.setLocationRelativeTo(this);
		}

		this.optionsDialog.resetFields();
		this.optionsDialog.setVisible(true);
	}

	@Override
	public void dispose() {
		super.dispose();
		this.owner.dialog = null;
	}

	void refreshList() {
		this.model.removeAllElements();

		for(int i = 0; i < this.owner.entries.size(); ++i) {
			this.model.addElement(this.owner.entries.get(i));
		}

	}

	// Reverses the XOR obfuscation applied to the string constants.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 34;
		}

		int length = chars.length;
		int i = 0;

		while(length > i) {
			chars[i] = (char)(chars[i] ^ switch(i % 5) {
			case 0 -> 77;
			case 1 -> 102;
			case 2 -> 36;
			case 3 -> 93;
			default -> 34;
			});
			++i;
			length = chars.length;
		}

		return (new String(chars)).intern();
	}
}
