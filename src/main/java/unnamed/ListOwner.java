package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/** List screen in the settings dialog for viewing, adding, editing, and deleting entries of one row. */
public class ListOwner extends GBLPanel implements IndexListener, ActionListener {

	/** Row of the settings dialog this list belongs to. */
	int rowIndex;

	/** Scrollable list of the entries of this row. */
	JList itemList;

	/** Data model for the list of entries. */
	DefaultListModel itemModel;

	/** The buttons acting on the list entries. */
	ButtonBox buttonBox;

	/** The enclosing settings dialog. */
	final SettingsDialog settingsDialog;

	/** User interface labels.
	 */
	static private String[] labels = {
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars ("")),
		fromXorChars (toXorChars (""))
	};


	/**
	 * Create the list screen for the given row of the settings dialog.
	 * Layout:
	 * <blockquote><pre>
	 * Entry list
	 * Button panel
	 * Use box
	 * </pre></blockquote>
	 */
	public ListOwner (final SettingsDialog settingsDialog, int rowIndex) {

		// Call GBLPanel -------------------
		super();
		this.settingsDialog = settingsDialog;
		this.rowIndex = rowIndex;

		// Create ScrollPanel containing itemList -------------------
		itemModel   = new DefaultListModel();
		itemList  = new CustomList(itemModel);
		itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		itemList.addListSelectionListener (new ListSelectionHandler (this, settingsDialog));
		ListScrollPanel itemListPane = new ListScrollPanel (itemList);
		add (itemListPane, 542);

		// Create Buttonbox panel -------------------------------
		buttonBox      = addButtonBox (labels[13], 1, this, 16401);

		// Add CheckBox to select setting --------------------------
		settingsDialog.initEditor(52, rowIndex);
		GBLPanel useBox = new GBLPanel();
		useBox.addLabel (Settings.stringOptions[52].label, 256);
		useBox.add (settingsDialog.gridCells[rowIndex][52].getEditorComponent(), 10);
		useBox.add (settingsDialog.gridCells[rowIndex][52], 32897);
		useBox.finish();
		add (useBox, 11);

		// Fill the list -------------------------
		Settings.fillModel (rowIndex, (DefaultListModel) itemList.getModel());
		Settings.addIndexListener (this);

		updateButtons (-1);
		finish();
	}


	// Select possible button operations -----------------------
	public void updateButtons (int index) {
		buttonBox.setButtonsEnabled (index >= 0);
		if (buttonBox.getComponentCount () == 0) { return; }  // blank labels make no buttons
		boolean cleared = Environment.isCleared ();

		buttonBox.getButton (labels[3]).setEnabled (!cleared);
		if (index < 0) { return; }  // !
		buttonBox.getButton (labels[1]).setEnabled (!cleared);

		// Admin mode: environment ready and the dialog belongs to the admin preferences
		int adminMode = Environment.isReady () && settingsDialog.preferences == Settings.defaultInstance ? 1 : 0;
		Record item = (Record)itemModel.getElementAt (index);
		boolean canEdit = (item.isUser () && adminMode == 0) ||
		             (adminMode != 0 && item.isAdmin ());

		buttonBox.getButton (labels[0]).setEnabled (canEdit);

		AbstractButton viewEditButton = buttonBox.getButton (labels[5]);
		if (viewEditButton == null) {
			viewEditButton = buttonBox.getButton (labels[2]);
		}
		viewEditButton.setText (canEdit ? labels[2] : labels[5]);

		boolean localSource = !item.isUser () || adminMode == 0;
		buttonBox.getButton (labels[4]).setEnabled (localSource);
	}

	/** Reloads the list when the given row has changed.
	 */
	public void onIndex (int index) {
		if (index != rowIndex) { return; }

		Settings.fillModel (index, (DefaultListModel)itemList.getModel());
		updateButtons (-1);
	}

	// List user actions -----------------------------
	/** Handles the button box actions on the selected entry.
	 */
	public void actionPerformed (final ActionEvent ev) {
		Record ldf;
		String label = ev.getActionCommand ();
		int selectedIndex = itemList.getSelectedIndex ();
		if (selectedIndex == -1) {
			if (!label.equals (labels[3])) {
				return;
			}
			else {
				ldf = null;
			}
		}
		else {
			ldf = (Record)itemModel.getElementAt (selectedIndex);
		}

		// Unselect the use box and put the selected entry into its editor
		if (label.equals (labels[4])) {
			settingsDialog.gridCells[rowIndex][52].setSelected (false);
			((EditableValue)settingsDialog.gridCells[rowIndex][52].getEditorComponent()).setValue2 (ldf.toString ());
		}
		else if (label.equals (labels[0])) {
			if ((ldf.isUser () || ldf.isAdmin ()) &&
			    (MessageDialog.showConfirm (this, labels[11] + ldf + labels[8], labels[9],
			                                labels[10], labels[0]).getChoice() != 0)) {
				return;
			}

			// Remove the entry from the matching cache after confirmation
			String result = labels[7];
			if (ldf.isUser ()) {
				result = ResourceIndexCache.updateEntryInFiles (
				                  CacheFiles.getSettingsFile (Settings.userTables[rowIndex]), CacheFiles.getBackupFile (Settings.userTables[rowIndex]),
				                  labels[12], ldf.getName (), null);
				if (result == null) {
					CacheFiles.getCache (Settings.userTables[rowIndex]).remove (ldf.getName ());
				}
			}
			else if (ldf.isAdmin ()) {
				result = ResourceIndexCache.updateEntryInFiles (
				                  CacheFiles.getSettingsFile (Settings.adminTables[rowIndex]), CacheFiles.getBackupFile (Settings.adminTables[rowIndex]),
				                  labels[12], ldf.getName (), null);
				if (result == null) {
					CacheFiles.getCache (Settings.adminTables[rowIndex]).remove (ldf.getName ());
				}
			}

			// Check for error
			if (result == null) {
				Settings.reloadValues (rowIndex, this);  // update whole list
			}
			else {
				MessageDialog.showWarning (this, labels[6] + result);
			}
		}
		else if (label.equals (labels[3])) {
			ConfigDialog index = new ConfigDialog (
			            settingsDialog, MainFrame.getInstance(), rowIndex,
			            (Record)null, true);  // editable
			index.setVisible (true);
		}
		else if (label.equals (labels[1])) {
			ConfigDialog ps = new ConfigDialog (
			            settingsDialog, MainFrame.getInstance(), rowIndex,
			            ldf, true);  // editable
			ps.setVisible (true);
		}

		// Open the dialog for the selected entry, not editable
		else if (label.equals(labels[5]) || label.equals (labels[2])) {
			ConfigDialog ps = new ConfigDialog (
							settingsDialog, MainFrame.getInstance (), rowIndex,
							ldf, false);  // not editable
			ps.setVisible (true);
		}
	}

	/** Refreshes the selection when this panel is shown again. */
	@Override
	public void setVisible (boolean index) {
		if (index) {
			loadSelection ();
		}
		super.setVisible (index);
	}

	/** Selects the list entry matching the current value of the editor. */
	public void loadSelection () {
		String querystring = (String)((EditableValue)settingsDialog.gridCells[rowIndex][
										52
									].getEditorComponent()).getValue3();
		Record item = new Record (querystring);
		itemList.setSelectedValue (item, false);
		if (item.equals (itemList.getSelectedValue ())) {
			itemList.ensureIndexIsVisible(itemList.getSelectedIndex ());
		}
		if (settingsDialog.stateListener != null) {
			settingsDialog.stateListener.stateChanged (SettingsDialog.getState (settingsDialog));
		}
	}

	/** First step of decoding a label: prepares the characters.
	 */
	static private char[] toXorChars (String item) {
		char[] mine = item.toCharArray();
		if (mine.length == 1) {
			mine[0] ^= 'Q';
		}
		return mine;
	}

	/** Computes decryption at runtime for the label list.
	 */
	static private String fromXorChars (char[] value) {
		int length  = value.length;
		for (int i=0; i < length; ++i) {
			switch (i % 5) {
				case 0:  value[i] ^= 'b';  break;
				case 1:  value[i] ^= '&';  break;
				case 2:  value[i] ^= 'O';  break;
				case 3:  value[i] ^= 'e';  break;
				default: value[i] ^= 'Q';  break;
			}
		}
		return new String(value).intern ();
	}

}
