/*
 * Runs a dialog that lists the entries of a zip archive in a sortable table and extracts all or
 * the selected entries into a chosen directory. Opening goes through a lazily built chooser:
 * openSelectedFile reads an optional charset, then openZip builds a ZipFile, and setZipFile swaps
 * it in and loads the table model. setZipFile is the single place that closes the current archive
 * and deletes any temp file, so every open, failed open and hide passes through it. The table
 * model reads sortOrder and the static formats back from this class.
 */
package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import solsavo.tool.SolsaVoDialog;

public class ZipViewerDialog extends SolsaVoDialog {

/**
 * Shared with ZipEntryTableModel, which formats entry sizes with grouping and entry times as short
 * date and time.
 */
static NumberFormat numberFormat;
static Date startDate;
static DateFormat dateFormat; 

	/**
	 * Read by ZipEntryTableModel.sortEntries; SORT_ORIGINAL keeps the archive's own entry order
	 * and any other mode sorts with the comparator.
	 */
	SortMode sortOrder = SortMode.SORT_ORIGINAL;

	private static String[] strings;
	private static ExtensionFileFilter archiveFilter;
	private static ExtensionFileFilter zipFilter;
	/**
	 * Stays null when ZipFile has no (File, Charset) constructor; it then gates both the charset
	 * selector and the charset branch of openZip.
	 */
	private static Constructor zipFileConstructor = null;
	JTable entryTable;
	private ActionMenuItem extractItem;
	private FlatToolButton toggleButton;
	private File openedFile;
	/**
	 * The open archive, or null when none is open; only setZipFile replaces it, closing the old
	 * one first.
	 */
	ZipFile zipFile;
	/**
	 * Deleted, with its contents, whenever setZipFile swaps the archive.
	 */
	File tempFile;
	
	private JLabel statusLabel;
	/**
	 * Set by setStatus to the time of the last non-empty message, or 0 after an empty one.
	 */
	long statusTime;
	FileChooser exportChooser;
	private FileChooser openChooser;
	/**
	 * Created only by addCharsetSelector, so it is non-null only when zipFileConstructor is.
	 */
	private JComboBox charsetCombo;
	private ActionListener actionHandler = new MenuActionListener(this);


	/**
	 * The model and comparator both hold this dialog, so they see sortOrder changes without being
	 * told; the extract item and the second toolbar button start disabled until an archive loads.
	 */
	public ZipViewerDialog(JFrame parent) {
		super(parent);
		setTitle(strings[4]);

		//Add the main components.
		entryTable = new FontAwareTable(
					new ZipEntryTableModel(this, new ZipEntryComparator(this)));
		entryTable.setShowGrid(false);
		entryTable.addMouseMotionListener(new IdleTimeoutMouseListener(this));

		new ZipExtractor(this, entryTable, new EntrySelectionProvider(this));

		JScrollPane tableScroller = new ViewBackgroundScrollPane(this, entryTable);
		tableScroller.addMouseListener(new TableClearMouseListener(this));

		//Put the table and modifiers in the frame.
		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());

		final boolean DOUBLE_BUFFERED = false;
		JPanel p = new JPanel(DOUBLE_BUFFERED);
		p.setLayout(new BorderLayout());
		// An empty constraint string is passed to the layout as null.
		getContentPane().add(p, (strings[14].length() == 0 ? null : strings[14]));
		p.add(tableScroller, (strings[14].length() == 0 ? null : strings[14]));
		IconToolBar toolbar = DialogButtons.createDefaultPair();
		toggleButton = new FlatToolButton(strings[5],
					strings[10],
					DialogButtons.createToolbarIcon(strings[6]));
		toolbar.addButtons(new AbstractButton[] { new FlatToolButton(strings[9],
					strings[2],
				DialogButtons.createToolbarIcon(strings[8])), toggleButton, },
				actionHandler);
		// Enabled again by setZipFile once an archive is open.
		toggleButton.setEnabled(false);
		p.add(toolbar, (strings[3].length() == 0 ? null : strings[3]));

		//Add the status bar to the pane.
		statusLabel = new JLabel(" ");
		getContentPane().add(statusLabel, (strings[7].length() == 0 ? null : strings[7]));

		//Set up the menus.

		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		

		extractItem = new ActionMenuItem(strings[12]);
		AppMenu menu = new AppMenu(65535,
					strings[1],
					'F',
					null, false,
						new Object[] { strings[11],
						extractItem,
						null, strings[13], },
					actionHandler);
		menuBar.add(menu);
		extractItem.setEnabled(false);

		//Add menu to set sort method.

		SortMode[] sortModes = SortMode.values();
		ButtonGroup group = new ButtonGroup();
			
		
		menu = new AppMenu(65535,
					strings[0],
					'S',
					null, false);
		menuBar.add(menu); //put sort menu in top level of menubar
		// The ButtonGroup keeps exactly one sort item checked, and the item matching the current
		// sortOrder starts checked.
		for (SortMode val : sortModes) {
			ShortcutRadioMenuItem mitem = new ShortcutRadioMenuItem(val.toString(), sortOrder == val);

			menu.addItem(mitem, actionHandler);
			group.add(mitem);
		}
	}

	/**
	 * Set the sort order. Resort the table.
	 */
	void setSortMode(SortMode _order) {
		// The field must be set before sortEntries, which reads it; the model rebuilds its array
		// from the archive order each time, so changing modes never compounds earlier sorts.
		sortOrder = _order;
		((ZipEntryTableModel) entryTable.getModel()).sortEntries();
		((ZipEntryTableModel) entryTable.getModel()).fireTableDataChanged();
	}

	/**
	 * Show the open dialog, creating it on first use.
	 */
	final void getUsableScreenBounds() {
		// The chooser is built once and reused, so its directory and filter survive between opens;
		// the zip filter starts as the active one.
		if (openChooser == null) {
			openChooser = new FileChooser(ChooserMode.OPEN,
					this,
					null, null,null,
					EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS),
					EnumSet.noneOf(ChooserOption.class));
			openChooser.addChoosableFileFilter(zipFilter);
			openChooser.addChoosableFileFilter(archiveFilter);
			openChooser.setFileFilter(zipFilter);
			if (zipFileConstructor != null) {
				addCharsetSelector(openChooser.getAccessoryPanel());
			}
			openChooser.buildDialog();
			openChooser.setCurrentDirectory(SelectedFileHolder.getFile());
			openChooser.addActionListener(new ButtonCommandListener(this));
		}
		openChooser.setDialogVisible(true);
	}

	/**
	 * Handle the open file action.
	 */
	final void openSelectedFile() {
		// A charset is chosen only when the combo exists and its selection is not the default
		// entry that addCharsetSelector puts first.
		File f = ShortcutResolver.resolveShortcutFile(openChooser.getSelectedFile());

		Charset charset = null;
		if (charsetCombo != null) {
			String charsetName = (String) charsetCombo.getSelectedItem();
			if (!charsetName.equals(strings[16])) {
				try {
					charset = Charset.forName(charsetName);
				} catch (IllegalCharsetNameException ex) {
					// After a bad name the warning is shown, but charset stays null and the
					// archive still opens with the default encoding.
					MessageDialog.showWarning(openChooser,
								strings[29] +
								charsetName +
								strings[32]);
				} catch (UnsupportedCharsetException ue) {
					MessageDialog.showWarning(openChooser,
								strings[31] +
								charsetName +
								strings[30]);
					// An unsupported charset stops here: nothing opens and the chooser stays up.
					return;
				}
			}
		}
		// The chooser closes only on success, so the user can pick another file after a failure.
		if (f != null && openZip(f, charset)) {
			openChooser.setDialogVisible(false);
		}
	}

	private void addCharsetSelector(GBLPanel panel) {
		// The default entry goes first; then every charset name follows in the sorted order of
		// Charset.availableCharsets.
		panel.addLabel(strings[15], 34329);
		charsetCombo = new ClassComboBox();
		panel.add(charsetCombo, 33817);
		charsetCombo.addItem(strings[16]);
		for (String name : Charset.availableCharsets().keySet()) {
			charsetCombo.addItem(name);
		}
	}

	/**
	 * Try to open the zip: show a warning if we can't.
	 * Add entries for this zip to the table, set the extract menu item and
	 * toolbar button to enabled.
	 * @param f file to open
	 * @param charset character set for zip entries
	 * @return true if the zip opened
	 */
	public boolean openZip(File f, Charset charset) {
		ZipFile zipTemp = null;
		try {
			// charset is non-null only when the combo exists, which needs zipFileConstructor, so
			// the reflective call below never sees a null constructor.
			if (charset != null) {
				Exception ex = null;
				try {
					zipTemp = (ZipFile) zipFileConstructor.newInstance(f, charset);
				} catch (InstantiationException e) {
					ex = e;
				} catch (IllegalAccessException e) {
					ex = e;
				} catch (InvocationTargetException e) {
					// An exception thrown inside the constructor arrives wrapped, so its cause is
					// unwrapped to show the real message.
					ex = e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
				if (ex != null) {
					MessageDialog.showInformation(openChooser,
								strings[23]
							+ ex.getMessage()
							+ strings[20]
							+ strings[18]);
				}
			}
			// Reached with null when no charset was chosen or the charset constructor failed; the
			// plain constructor then opens the file.
			if (zipTemp == null) {
				zipTemp = new ZipFile(f);
			}
		} catch (FileNotFoundException fe) {
				MessageDialog.showWarning(openChooser,
					FileUtils.fileErrorMessage(fe, f, strings[28]));
				return false;
		} catch (IOException ioe) {
				MessageDialog.showWarning(openChooser,
					FileUtils.fileErrorMessage(ioe, f, strings[28]));
				return false;
		} 
		// setZipFile returns false when loadEntries cannot read the entry names; the second call
		// then closes zipTemp, which the first call made the current archive.
		if (!setZipFile(f, zipTemp)) {
			setZipFile((File) null, (ZipFile) null);
			setTitle(strings[4]);
			MessageDialog.showWarning(openChooser,
						strings[27]
						+ f.getAbsolutePath()
						+ strings[25]
						+ strings[24]
						+ strings[26]
						+ strings[19]
						+ (zipFileConstructor == null ?  "" :
							charset == null ? 
									strings[22] : strings[21]));
			setTitle(strings[4]);
			return false;
		}
		setTitle(strings[17] + FileUtils.buildTitle(null, f, "", null));
		return true;
	}

	/**
	 * Swap the current open zip (if any), for the one specified.
	 * Delete any older temp file.
	 * @param f the new opened file
	 * @param zip the new opened zip
	 * @return the result of loading the zip's entries into the table
	 */
	private boolean setZipFile(File f, ZipFile zip) {
		// Closing first releases the old file before the field is overwritten.
		if (this.zipFile != null) {
			FileUtils.closeQuietly(this.zipFile);
		}
		if (tempFile != null) {
			FileUtils.deleteRecursively(tempFile, strings[38]);
			FileUtils.deleteOrWarn(tempFile, strings[38]);
			tempFile = null;
		}
		openedFile = f;
		this.zipFile = zip;
		extractItem.setEnabled(zipFile != null);
		toggleButton.setEnabled(zipFile != null);
		// Passing a null archive clears the table and returns true.
		return ((ZipEntryTableModel) entryTable.getModel()).loadEntries(zipFile);
	}

	@Override
	public void setVisible(boolean b) {
		if (b) {
			if (!isVisible()) {
				pack();

				//Set window size to a reasonable default.
				Dimension sz = getToolkit().getScreenSize();
				// The window grows to at least half the screen in each dimension: on a 1920 by
				// 1080 screen a packed 600 by 700 window becomes 960 by 700, and the name column
				// gets 480.
				if (sz.width / 2 > getWidth() ||
							sz.height / 2 > getHeight()) {
					//Make the window at least half the screen in both dimensions.
					int maxWidth = Math.max(getWidth(), sz.width / 2);
					int maxHeight = Math.max(getHeight(), sz.height / 2);
					setSize(maxWidth, maxHeight);
					entryTable.getColumn(entryTable.getColumnName(0)).setPreferredWidth(maxWidth / 2);
				}
			}

			// Recentred on every show, not only the first.
			setLocationRelativeTo(getOwner());
		} else {
			// Hiding closes the archive and removes the temp file, so nothing stays open while the
			// dialog is hidden.
			setZipFile((File) null, (ZipFile) null);
		}
		super.setVisible(b);
	}

	//Method to display export dialog.
	/**
	 * Show the export dialog, creating it on first use.
	 * Start in the opened file's directory, or the default one if it has none.
	 * Preselect the option according to whether table rows are selected.
	 */
	final void showExportChooser() {
		if (exportChooser == null) {
			exportChooser = new FileChooser(ChooserMode.CHOOSE,
						this,
						new String[]
						{ strings[37], strings[35] }, strings[37],
						strings[34],
						EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS),
						EnumSet.noneOf(ChooserOption.class));
			exportChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			exportChooser.setDialogTitle(strings[36]);
			exportChooser.setApproveButtonText(strings[5]);
			exportChooser.setApproveButtonMnemonic('E');
			exportChooser.setApproveButtonToolTipText(strings[33]);
			exportChooser.buildDialog();
			exportChooser.getDialog().setModal(true);
			exportChooser.getDialog().setAlwaysOnTop(true);
			exportChooser.addActionListener(new FileChooserActionListener3(this));
		}

		// openedFile must be non-null here, so this may run only while an archive is open.
		File dir = openedFile.getParentFile();
		exportChooser.setCurrentDirectory(
					dir != null ? dir : SelectedFileHolder.getFile());

		// The second option is preselected and enabled only while table rows are selected.
		exportChooser.setSelectedOption(
					entryTable.getSelectedRowCount() == 0 ?
					strings[37] :
					strings[35]);
		exportChooser.setOptionEnabled(entryTable.getSelectedRowCount() != 0);
		exportChooser.setDialogVisible(true);
	}

	//Method to extract entries from archive.
	String exportEntries(File exportDir, boolean selectedOnly) {
		// The model's current array is in display order, so entries[i] is paired with table row i.
		ZipEntry[] entries = ((ZipEntryTableModel) entryTable.getModel()).getEntries();
		List<ZipEntry> zipEntries = new ArrayList<ZipEntry>();

		for (int i = 0; i < entries.length; i++) {
			if (!selectedOnly || entryTable.isRowSelected(i)) {
				zipEntries.add(entries[i]);
			}
		}
		return JarArchiver.extractEntries(zipFile, exportDir,
					zipEntries, true, this, false);

	}

	/**
	 * Set status line text.
	 */
	void setStatus(String msg) {
		// msg must be non-null.
		if (msg.length() > 0) {
			statusTime = System.currentTimeMillis();
		} else {
			statusTime = 0L;
		}
		// The leading space keeps the label from being empty, so it keeps its height in the
		// layout.
		statusLabel.setText(" " + msg);
	}

	static {
		final char[] chars = 
		encodeChars("");

		strings =
			new String[]
			{ 
				decodeChars(chars),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),
				decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars("")),decodeChars(encodeChars(""))
			};


		// Grouping makes a size of 1234567 show as 1,234,567 in an English locale.
		numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setGroupingUsed(true);

		startDate = new Date();

		dateFormat = java.text.DateFormat.getDateTimeInstance(
					java.text.DateFormat.SHORT,
					java.text.DateFormat.SHORT);
	
		archiveFilter = (new ExtensionFileFilter(
				decodeChars(encodeChars("")),
				decodeChars(encodeChars(""))));
		
		zipFilter =
				  (new ExtensionFileFilter(decodeChars(encodeChars("")), decodeChars(encodeChars(""))));

		//Use reflection to get java.util.zip.ZipFile(java.io.File, java.nio.charset.Charset)
		try {
			// On a runtime without this constructor the exception is ignored and
			// zipFileConstructor stays null, turning off the charset support.
			zipFileConstructor = ZipFile.class.getConstructor(File.class, Charset.class);
		} catch (NoSuchMethodException nsme) {
		}
	}
 
	/**
	 * Only a one-character input is changed, by an XOR with the asterisk; any other input comes
	 * back as its plain characters.
	 */
	private static char[] encodeChars(String instring){
		
		
		char[] inputchars = instring.toCharArray();
		char xorchar = '*';
		
				
		if(inputchars.length == 1){
			inputchars[0] = (char)	(inputchars[0] ^ xorchar);
		}
		
		
		return inputchars;
	}
	
	private static String  decodeChars(char[] instring){

		  // Each character is XORed in place with one of five key characters picked by its index
		  // modulo 5, so the passed array is changed and the returned string is interned.
		  for( int i = 0,n = instring.length; i < n; i++){ 
			  char currinchar = instring[i];
			  char xorchar;
			  
			  switch (i%5){
			  case 0: 
				  xorchar = '{'; 
				  break;
			  case 1:
				  xorchar = '.';
				  break;
			  case 2: 
				  xorchar = 'J';
				  break;
			  case 3:
				  xorchar = 'K';
				  break;
			  default: 
				  xorchar = '*';
				  break;
			  }
		  currinchar = (char) (currinchar ^ xorchar);
		  instring[i] = currinchar;
	  }
		
		  String instringString = new String(instring);
		  
		  return instringString.intern();
}
}
