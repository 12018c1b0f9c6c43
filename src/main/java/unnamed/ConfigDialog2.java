/*
 * Edits a table of class entries, two tabs of labelled text fields, a notes area and a check box,
 * and turns that state into export text or a saved string. The constructor lays out all tabs and
 * then fills the first tab with defaults; restoreState clears everything, refills those defaults
 * and then applies a string made by serializeState. actionPerformed adds, edits and removes
 * entries through a reused RecordEditDialog and hands the run command to the StatusListener.
 * buildExport walks the active entries and both field tabs together, keeping only fields whose
 * FieldSpec carries the requested export bit.
 */
package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

public class ConfigDialog2 extends SolsaVoDialog implements ActionListener
{
	public static final int OPTION_NONE = 0;
	public static final int OPTION_ADD = 1;
	public static final int OPTION_EDIT = 2;
	public static final int OPTION_DELETE = 3;
	public static final int OPTION_COPY = 4;
	public static final int OPTION_CLEAR = 5;


	/**
	 * Bits tested against FieldSpec.flags in buildExport; a spec carrying both bits appears in
	 * either export.
	 */
	private static final int EXPORT_BASIC = 1;
	private static final int EXPORT_FULL = 2;


	/**
	 * Index i of each array edits the value labelled by spec i of firstSpecs or secondSpecs;
	 * serializeState, applyState and buildExport all rely on that index match.
	 */
	private JTextField[] firstFields;
	private JTextField[] secondFields;

	private String baseName;
	EntryTable table;
	private RowTableModel entryModel;
	private GBLPanel.ButtonBox buttonBox;
	private JCheckBox checkBox;
	private JTextArea notesArea;

	private StatusListener listener;
	private RecordEditDialog editor;


	public ConfigDialog2(JFrame parent, String baseName, StatusListener listener)
	{
		super(parent);
		this.listener = listener;
		this.baseName = baseName;

		this.setTitle(strings[24]);

		GBLPanel container = new WidePanel(this);
		getContentPane().add(container);		

		// Set up the entry table first

		JTabbedPane tabs = new JTabbedPane();
		container.add(tabs, 615);

		table = new EntryTable(1, null);
		// A zero-height header hides the column titles.
		table.getTableHeader().setPreferredSize(new Dimension(0, 0));
		table.setShowGrid(false);
		entryModel = (RowTableModel)table.getModel();
		table.getSelectionModel().addListSelectionListener(new SelectionHandler(this));

		GBLPanel editorSubPanel = new GBLPanel();
		ViewportBackgroundScrollPane scrollPane = new ViewportBackgroundScrollPane(this, table);
		editorSubPanel.add(scrollPane, 542);
		buttonBox = editorSubPanel.addButtonBox(strings[29], 1,
			this, 16401);

		checkBox = new JCheckBox(strings[27]);
		editorSubPanel.add(checkBox, 33281);
		editorSubPanel.finish();

		// Runs only after the button box exists; with no selection it leaves only the button whose
		// command adds an entry enabled.
		updateButtons(null);

		tabs.addTab(strings[23], editorSubPanel);

		// Set up the two tabs of info settings

		for (int tab = 0; tab < 2; tab++)
		{
			GBLPanel panel = new GBLPanel();
			FieldSpec[] spec;
			JTextField[] fields;

			// Both info tabs are built by the same loop; the new field array is stored so the rest
			// of the class can read that tab's fields.
			if (tab == 0)
			{
				spec = firstSpecs;
				fields = new JTextField[firstSpecs.length];
				firstFields = fields;
			}
			else
			{
				spec = secondSpecs;
				fields = new JTextField[secondSpecs.length];
				secondFields = fields;
			}

			for (int field = 0; field < spec.length; field++)
			{
				// Only the first row gets the extra 512 layout bit, on its label and on its field
				// alike.
				panel.addLabel(spec[field].labelString, 0x4100 |
					(field == 0 ? 512 : 0));
				fields[field] = new UndoableTextField();
				panel.add(fields[field], 0xb |
					(field == 0 ? 512 : 0));
			}
			panel.addSpacer(97);
			panel.finish();

			if (tab == 0)
				tabs.addTab(strings[28], panel);
			else
				tabs.addTab(strings[26], panel);
		}

		// Set up the text area tab

		GBLPanel notesSubPanel = new GBLPanel();
		NoteLabel label = new NoteLabel(strings[31]);
		notesSubPanel.add(label, 515);
		notesArea = new MultiLineArea();
		JScrollPane areaPane = new JScrollPane(notesArea);
		notesSubPanel.add(areaPane, 31);
		notesSubPanel.finish();
		tabs.addTab(strings[25], notesSubPanel);

		// Set up the main button bar

		container.addButtonPanel(strings[30], strings[18], 515, this);
		container.finish();

		getUsableScreenBounds();
		pack();
	}


	/**
	 * Five parts in fixed order: full name, simple name, display name, active flag, nested flag,
	 * each flag written as "1" or "0". parseEntry reads them back by position.
	 */
	public static String encodeEntry(ClassEntry entry)
	{
		return StringListCodec.encode(new String[] { entry.getFullName(), entry.getSimpleName(),
			entry.getDisplayName(), entry.isActive() ? "1" : "0", entry.isNested() ? "1" : "0" });
	}


	/**
	 * Table buttons are enabled only while a row is selected, the add button always, and the
	 * strings[0] button only for a nested entry, the same check actionPerformed makes before
	 * removing one.
	 */
	void updateButtons(ClassEntry selectedEntry)
	{
		buttonBox.setButtonsEnabled(selectedEntry != null);
		buttonBox.getButton(strings[1]).setEnabled(true);
		buttonBox.getButton(strings[0]).setEnabled(selectedEntry != null
			&& selectedEntry.isNested());
	}


	/**
	 * Brings the table in line with a list of full class names, consuming the list: afterwards the
	 * caller's list holds only the names that had no row. For example, rows A (plain), B (plain)
	 * and C (nested) with list [A, C, D] end as A, C turned plain, and a new D; B is removed.
	 */
	public void syncEntries(List sourceList)
	{
		Object[] model = entryModel.getRows();

		// First pass over a snapshot of the rows: a non-nested row stays when its name is listed
		// (the name is struck off) and is removed otherwise.
		for (int classIndex = 0; classIndex < model.length; classIndex++)
		{
			ClassEntry entry = (ClassEntry)model[classIndex];
			if (!entry.isNested())
			{
				if (sourceList.contains(entry.getFullName()))
					sourceList.remove(entry.getFullName());
				else
					entryModel.removeItem(entry);
			}
		}

		// Second pass over the same snapshot: a nested row whose name is still listed is replaced
		// by a non-nested copy; nested rows not listed are kept as they are.
		for (int classIndex = 0; classIndex < model.length; classIndex++)
		{
			ClassEntry entry = (ClassEntry)model[classIndex];
			if (entry.isNested() && sourceList.contains(entry.getFullName()))
			{
				sourceList.remove(entry.getFullName());
				ClassEntry newEntry = new ClassEntry(entry.getFullName(),
					entry.getSimpleName(), entry.getDisplayName(), false);
				entryModel.replaceRow(entry, newEntry);
			}
		}

		// The remaining names are appended as new non-nested rows; a name listed twice without a
		// row is added twice.
		for (int classIndex = 0; classIndex < sourceList.size(); classIndex++)
			entryModel.addRow(new ClassEntry((String)sourceList.get(classIndex), false));
	}


	/**
	 * Fills the first tab's six fields with defaults built from baseName, fixed texts and the two
	 * PathSettings home folders; it writes indices 0 to 5 directly, so it depends on firstSpecs
	 * having at least six entries.
	 */
	private void getUsableScreenBounds()
	{
		firstFields[0].setText(baseName);
		firstFields[1].setText(strings[4]);
		firstFields[2].setText(strings[6]);
		firstFields[3].setText(baseName + strings[3]);
		firstFields[4].setText(strings[2] + PathSettings.getPrimaryHome());
		firstFields[5].setText(strings[5] + PathSettings.getSecondaryHome());
	}

	/**
	 * The check box is not touched here; only applyState sets it.
	 */
	private void clearFields()
	{
		for (int field = 0; field < firstFields.length; field++)
			firstFields[field].setText("");
		for (int field = 0; field < secondFields.length; field++)
			secondFields[field].setText("");
		entryModel.clearRows();
		notesArea.setText("");
	}

	/**
	 * Dispatches on the action command text, compared against entries of strings.
	 */
	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();

		if (command.equals(strings[18]))
		{
			listener.runFilter(this);
		}
		else if (command.equals(strings[16]))
		{
			setVisible(false);
		}
		else if (command.equals(strings[1]))
		{
			if (editor == null)
				editor = new RecordEditDialog(this);
			ClassEntry entry = editor.editEntry(null);
			if (entry != null)
				entryModel.addRow(entry);
		}
		else if (command.equals(strings[15]))
		{
			// With no selection getSelectedRow gives -1; this branch and the removal below rely on
			// updateButtons having left their buttons disabled then.
			int row = table.getSelectedRow();

			if (editor == null)
				editor = new RecordEditDialog(this);
			ClassEntry sourceEntry = (ClassEntry)entryModel.getRowItem(row);
			ClassEntry entry = editor.editEntry(sourceEntry);
			// A null result leaves the row unchanged.
			if (entry != null)
				entryModel.replaceRow(sourceEntry, entry);
		}
		else if (command.equals(strings[0]))
		{
			int row = table.getSelectedRow();

			ClassEntry entry = (ClassEntry)entryModel.getRowItem(row);
			// Non-nested entries return here without asking.
			if (!entry.isNested())
				return;

			// The row is removed only when the choice is 0, the first button.
			if (DialogUtil.showConfirm(this, strings[19] +
				entry.getFullName() + strings[21],
				strings[22], strings[17], strings[20]).getChoice() != 0)
				return;
			entryModel.removeRow(row);
		}
	}

	@Override
	public void setVisible(boolean visible)
	{
		// Centres over the owner on every showing, not just the first.
		if (visible)
			setLocationRelativeTo(getOwner());
		super.setVisible(visible);
	}

	/**
	 * Returns null unless the text splits into exactly five parts; any flag text other than "1"
	 * counts as false. applyState skips a null entry instead of abandoning the restore.
	 */
	public ClassEntry parseEntry(String encoded)
	{
		String[] parts = StringListCodec.split(encoded);
		if (parts.length != 5)
			return null;
		ClassEntry entry = new ClassEntry(parts[0], parts[1], parts[2], parts[4].equals("1"));
		entry.setActive(parts[3].equals("1"));
		return entry;
	}

	public String exportBasic()
	{
		// The id goes after the field labelled strings[10], which firstSpecs marks for the full
		// export only.
		return buildExport(EXPORT_BASIC, 0);
	}

	public String exportWithId(long id)
	{
		return buildExport(EXPORT_FULL, id);
	}

	public boolean isCheckBoxChecked()
	{
		return checkBox.isSelected();
	}

	/**
	 * flags is a single export bit. The result is null, after a warning, when no entry is active
	 * or a first-tab field belonging to this export is empty.
	 */
	private String buildExport(int flags, long id)
	{
		StringBuilder result = new StringBuilder();

		Object[] model = entryModel.getRows();
		// classCount starts at 1 and counts active entries, so each entry is described with its
		// table position and its running number among active ones: rows 1 and 3 active give
		// describe(1, 1) and describe(3, 2). Still 1 afterwards means no entry was active.
		int classCount = 1;
		for (int classIndex = 0; classIndex < model.length; classIndex++)
		{
			ClassEntry entry = (ClassEntry)model[classIndex];
			if (entry.isActive())
			{
				result.append(entry.describe(classIndex + 1, classCount++) + "\n");
			}
		}

		if (classCount == 1)
		{
			DialogUtil.showWarning(this, strings[14]);
			return null;
		}

		for (int tab = 0; tab < 2; tab++)
		{
			FieldSpec[] spec;
			JTextField[] fields;

			if (tab == 0)
			{
				spec = firstSpecs;
				fields = firstFields;
			}
			else
			{
				spec = secondSpecs;
				fields = secondFields;
			}

			for (int field = 0; field < spec.length; field++)
			{
				if ((spec[field].flags & flags) == 0)
					continue;
				String value = fields[field].getText();
				// An empty first-tab field stops the export; an empty second-tab field is simply
				// left out.
				if (value.length() == 0)
				{
					if (tab == 0)
					{
						DialogUtil.showWarning(this, strings[9] + spec[field].labelString + strings[13]);
						return null;
					}
				}
				else
				{
					result.append(spec[field].labelString + strings[12] + value + "\n");
					if (spec[field].labelString.equals(strings[10]))
						result.append(strings[11] + id + "\n");
				}
			}
		}

		// Notes go only into the full export and get a trailing newline when missing, so the text
		// ends with one.
		if (flags == EXPORT_FULL)
		{
			String notes = notesArea.getText();
			if (notes.length() > 0)
			{
				if (!notes.endsWith("\n"))
					notes += "\n";
				result.append(notes);
			}
		}

		return result.toString();
	}


	/**
	 * Four parts: label/value pairs of the non-empty fields of both tabs, the encoded entries, the
	 * notes, and the check box as strings[8] or strings[7]. Because empty fields are left out, a
	 * field saved empty comes back holding whatever restoreState put there first, which for the
	 * first tab's six fields is its default.
	 */
	public String serializeState()
	{
		String[] stateParts = new String[4];

		List infoParts = new ArrayList();
		for (int i = 0; i < firstSpecs.length; i++)
		{
			String value = firstFields[i].getText();
			if (value.length() > 0)
			{
				infoParts.add(firstSpecs[i].labelString);
				infoParts.add(value);
			}
		}
		for (int i = 0; i < secondSpecs.length; i++)
		{
			String value = secondFields[i].getText();
			if (value.length() > 0)
			{
				infoParts.add(secondSpecs[i].labelString);
				infoParts.add(value);
			}
		}
		stateParts[0] = StringListCodec.encodeList(infoParts);

		List entryParts = new ArrayList();
		Object[] model = entryModel.getRows();
		for (int i = 0; i < model.length; i++)
			entryParts.add(encodeEntry((ClassEntry)model[i]));
		stateParts[1] = StringListCodec.encodeList(entryParts);

		stateParts[2] = notesArea.getText();
		stateParts[3] = checkBox.isSelected() ? strings[8] : strings[7];

		return StringListCodec.encode(stateParts);
	}

	public void restoreState(String state)
	{
		// Clearing and then filling defaults before applying means a null state, or one applyState
		// rejects, leaves the defaults showing and the table empty.
		clearFields();
		getUsableScreenBounds();
		if (state == null)
			return;	// use defaults

		applyState(state);
	}


	private boolean applyState(String serialized)
	{
		String[] stateParts = StringListCodec.split(serialized);
		// Three parts are accepted as well as four, so a string without the check box part still
		// loads; the check box then ends unchecked.
		if (stateParts.length != 3 && stateParts.length != 4)
			return false;	// use defaults

		String[] infoParts = StringListCodec.split(stateParts[0]);
		Map infoMap = new HashMap();
		// Items are taken two at a time; the bound length - 1 drops an unpaired last item, so five
		// items give two pairs.
		for (int i = 0; i < infoParts.length - 1; i+=2)
			infoMap.put(infoParts[i], infoParts[i + 1]);
		for (int i = 0; i < firstSpecs.length; i++)
		{
			String value = (String)infoMap.get(firstSpecs[i].labelString);
			if (value != null)
				firstFields[i].setText(value);
		}
		for (int i = 0; i < secondSpecs.length; i++)
		{
			String value = (String)infoMap.get(secondSpecs[i].labelString);
			if (value != null)
				secondFields[i].setText(value);
		}

		String[] entryParts = StringListCodec.split(stateParts[1]);
		for (int i = 0; i < entryParts.length; i++)
		{
			ClassEntry entry = parseEntry(entryParts[i]);
			if (entry != null)
				entryModel.addRow(entry);
		}

		notesArea.setText(stateParts[2]);
		checkBox.setSelected(stateParts.length > 3 && stateParts[3].equals(strings[8]));

		return true;
	}


	// Prepares an encoded string constant for decoding.
	private static char[] toXorChars(String source)
	{
		char[] chars = source.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 'l';
		return chars;
	}

	// XORs each character with a repeating five-value key.
	private static String decodeString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = (char)(chars[i] ^ (new char[]{0x60, 0x73, 0x0b, 0x47, 0x6c})[i % 5]);
		}
		return new String(chars).intern();
	}

	/**
	 * Titles, labels, button commands and messages, looked up by index; the constructor,
	 * updateButtons and actionPerformed name the same buttons through the same indices, so an
	 * entry's index must not move. This array must stay above firstSpecs, because static
	 * initializers run in text order and firstSpecs reads strings[10].
	 */
	private static String[] strings = {
		/*  0 */ decodeString(toXorChars("")),
		/*  1 */ decodeString(toXorChars("")),
		/*  2 */ decodeString(toXorChars("")),
		/*  3 */ decodeString(toXorChars("")),
		/*  4 */ decodeString(toXorChars("")),
		/*  5 */ decodeString(toXorChars("")),
		/*  6 */ decodeString(toXorChars("")),
		/*  7 */ decodeString(toXorChars("")),
		/*  8 */ decodeString(toXorChars("")),
		/*  9 */ decodeString(toXorChars("")),
		/* 10 */ decodeString(toXorChars("")),
		/* 11 */ decodeString(toXorChars("")),
		/* 12 */ decodeString(toXorChars("")),
		/* 13 */ decodeString(toXorChars("")),
		/* 14 */ decodeString(toXorChars("")),
		/* 15 */ decodeString(toXorChars("")),
		/* 16 */ decodeString(toXorChars("")),
		/* 17 */ decodeString(toXorChars("")),
		/* 18 */ decodeString(toXorChars("")),
		/* 19 */ decodeString(toXorChars("")),
		/* 20 */ decodeString(toXorChars("")),
		/* 21 */ decodeString(toXorChars("")),
		/* 22 */ decodeString(toXorChars("")),
		/* 23 */ decodeString(toXorChars("")),
		/* 24 */ decodeString(toXorChars("")),
		/* 25 */ decodeString(toXorChars("")),
		/* 26 */ decodeString(toXorChars("")),
		/* 27 */ decodeString(toXorChars("")),
		/* 28 */ decodeString(toXorChars("")),
		/* 29 */ decodeString(toXorChars("")),
		/* 30 */ decodeString(toXorChars("")),
		/* 31 */ decodeString(toXorChars(""))
	};

	/**
	 * First tab in field order: entries 0 to 2 go into both exports, entry 3 (the id field) into
	 * the full export only, entries 4 and 5 into the basic export only.
	 */
	private static FieldSpec[] firstSpecs = {
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(strings[10], EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC),
	};

	/**
	 * Second tab: every field goes into both exports, and an empty one is skipped rather than
	 * rejected.
	 */
	private static FieldSpec[] secondSpecs = {
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
		new FieldSpec(decodeString(toXorChars("")), EXPORT_BASIC | EXPORT_FULL),
	};
}
