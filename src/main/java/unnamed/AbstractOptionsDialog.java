package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.Charset;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import solsavo.tool.SolsaVoDialog;

abstract class AbstractOptionsDialog extends SolsaVoDialog implements ActionListener {
	static {
		strings = new String[]{unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
				unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))};
	}
	public String[] buttonLabels = { strings[9], strings[12], strings[11], strings[10] };
	public ValueCheckBox cells[] = new ValueCheckBox[103];
	public ValueCheckBox gridCells[][] = new ValueCheckBox[Settings.languageCount][];
	public boolean loading;
	final Settings preferences;
	
	public AbstractOptionsDialog(Settings owner, JFrame parentFrame) {
		super(parentFrame, false);
		preferences = owner;
		
		for (int i = 0; i < Settings.languageCount; i++) {
			gridCells[i] = new ValueCheckBox[67];
		}
		
		setDefaultCloseOperation(0);
		CloseListener e = new CloseListener(this);
		addWindowListener(e);
	}
	
	public void initLabelCell(int index) {
		CheckBoxEditor editor = new CheckBoxEditor(Settings.options[index].label);
		cells[index] = new ValueCheckBox(editor);
		editor.setHorizontalTextPosition(2);
		Insets margin = new Insets(0, 0, 0, 0);
		editor.setMargin(margin);
		cells[index].setHorizontalTextPosition(2);
	}
	
	public void initEditorCell(int index) {
		EditableValue editor = null;
		if (Settings.options[index].type == 1) {
			SizedCell options = (SizedCell)Settings.options[index];
			editor = new ValueSlider(options.width, options.height, options.width);
		} else if (Settings.options[index].type == 5) {
			editor = new ToggleButtonPanel(Settings.modeNames, false);
		} else if (Settings.options[index].type == 6) {
			editor = new ToggleButtonPanel(Settings.tabNames, true);
		} else if (Settings.options[index].type == 0) {
			editor = new NumericField(4);
		} else if (Settings.options[index].type == 2) {
			editor = new ColorSwatch();
		} else if (Settings.options[index].type == 3) {
			editor = new ColorComboBox(5);
		} else if (Settings.options[index].type == 4) {
			editor = new ColorComboBox(6);
		} else if (Settings.options[index].type == 7) {
			IndexComboBox combo = new IndexComboBox();
			combo.addItem(AbstractOptionsDialog.strings[17]);
			combo.addItem(AbstractOptionsDialog.strings[21]);
			combo.addItem(AbstractOptionsDialog.strings[19]);
			editor = combo;
		} else if (Settings.options[index].type == 8) {
			IndexComboBox combo = new IndexComboBox();
			combo.addItem(AbstractOptionsDialog.strings[18]);
			combo.addItem(AbstractOptionsDialog.strings[21]);
			combo.addItem(AbstractOptionsDialog.strings[20]);
			editor = combo;
		}
		cells[index] = new ValueCheckBox(editor);
		cells[index].setHorizontalTextPosition(2);
	}
	
	public void initOptionCell(int index) {
		NumberField editor = null;
		if (Settings.options[index].type == 1) {
			editor = new EditableValueField(4);
		} else if (Settings.options[index].type == 0) {
			editor = new NumberField(4);
		}
		cells[index] = new ValueCheckBox(editor);
		cells[index].setHorizontalTextPosition(2);
	}
	
	public void initFieldCell(int index) {
		EditableValue editor = null;
		if (Settings.options[index].type == 1) {
			editor = new LockableTextField();
		} else if (Settings.options[index].type == 4) {
			Settings.loadFontFamilies();
			AutoCompleteComboBox box = new AutoCompleteComboBox();
			for (String value : Settings.fontFamilies) {
				box.addItem(value);
			}
			editor = box;
		} else if (Settings.options[index].type == 5) {
			editor = new LabeledTextField(3, 10);
		} else if (Settings.options[index].type == 9) {
			editor = new FileListPanel(false, (index == 91), isDisabled());
		} else if (Settings.options[index].type == 11) {
			editor = new FileListPanel(true, false, isDisabled());
		} else if (Settings.options[index].type == 12) {
			AutoCompleteComboBox box = new AutoCompleteComboBox();
			for (CharsetChoice c : (java.util.List<CharsetChoice>) CharsetHelper.charsetList()) {
				Charset k = c.getCharset();
				if (k == null) {
					box.addItem(AbstractOptionsDialog.strings[6]);
				} else {
					String displayName = k.displayName();
					if (displayName.startsWith(AbstractOptionsDialog.strings[5])) {
						continue;
					}
					String name = k.name();
					boolean isCurrent = k.equals(Charset.defaultCharset());
					String displayText = (name.equals(displayName)) ? displayName : (displayName + AbstractOptionsDialog.strings[7] + name + "]");
					if (isCurrent) {
						displayText = displayText + AbstractOptionsDialog.strings[8];
					}
					box.addItem(displayText);
				}
			}
			editor = box;
		}
		cells[index] = new ValueCheckBox(editor);
		cells[index].setHorizontalTextPosition(2);
		if ((Settings.options[index].flags & 0x2) != 0x0) {
			editor.setEditable(true);
		}
	}
	
	public void initEditor(int optionIndex, int languageIndex) {
		initSizedEditor(optionIndex, languageIndex, 10);
	}
	
	public void initSizedEditor(int optionIndex, int languageIndex, int width) {
		EditableValue editor = null;
		if (Settings.stringOptions[optionIndex].type == 1) {
			editor = new LockableTextField(width);
		} else if (Settings.stringOptions[optionIndex].type == 2) {
			AutoCompleteComboBox box = new AutoCompleteComboBox();
			box.addItem(AbstractOptionsDialog.strings[16]);
			box.addItem(AbstractOptionsDialog.strings[14]);
			box.addItem(AbstractOptionsDialog.strings[15]);
			editor = box;
		} else if (Settings.stringOptions[optionIndex].type == 5) {
			editor = new LabeledTextField(3, 10);
		} else if (Settings.stringOptions[optionIndex].type == 7) {
			editor = new FileChooserPanel3(this);
		}
		gridCells[languageIndex][optionIndex] = new ValueCheckBox(editor);
		if ((Settings.stringOptions[optionIndex].flags & 0x2) != 0x0) {
			editor.setEditable(true);
		}
	}
	
	public void initLabelCellAt(int optionIndex, int languageIndex) {
		CheckBoxEditor editor = new CheckBoxEditor(Settings.stringOptions[optionIndex].label);
		gridCells[languageIndex][optionIndex] = new ValueCheckBox(editor);
		editor.setHorizontalTextPosition(2);
		gridCells[languageIndex][optionIndex].setHorizontalTextPosition(2);
	}
	
	public void addRowRange(GBLPanel panel, int start, int end, boolean showCheckBoxes, ItemComboBox sync) {
		for (int i = start; i < end; i++) {
			addRow(panel, i - start, i, end - start, showCheckBoxes, sync);
		}
	}
	
	public void addRowList(GBLPanel panel, int[] list, boolean showCheckBoxes, ItemComboBox sync) {
		for (int i = 0; i < list.length; i++) {
			addRow(panel, i, list[i], list.length, showCheckBoxes, sync);
		}
	}
	
	public void addRow(GBLPanel panel, int column, int index, int length, boolean showCheckBoxes, ItemComboBox sync) {
		int stretch = 0;
		if (column < 2 && showCheckBoxes) {
			stretch |= 0x200;
		}
		if (column < length + (length % 2) - 2) {
			stretch |= 0x400;
		}
		boolean labeled = true;
		if (Settings.options[index] instanceof CharOption) {
			initLabelCell(index);
			labeled = false;
		} else if (Settings.options[index] instanceof SizedCell) {
			initEditorCell(index);
		} else if (Settings.options[index] instanceof ValueEntry) {
			initOptionCell(index);
		}
		GBLPanel cell = new GBLPanel();
		if (labeled) {
			JLabel label = cell.addLabel(Settings.options[index].label, 0x4022 | stretch);
			label.setHorizontalAlignment(4);
		}
		if (labeled) {
			JComponent comp = cells[index].getEditorComponent();
			cell.add(comp, 0x418A | stretch);
		} else {
			cell.add(cells[index].getEditorComponent(), 0x4188 | stretch, 2);
		}
		cell.finish();
		panel.add(cell, 17800);
		cells[index].setHorizontalTextPosition(2);
		if ((column & 0x1) != 0x1 && column != length - 1) {
			panel.add(cells[index], 0x8080 | stretch);
		} else {
			panel.add(cells[index], 0x8081 | stretch);
		}
		if (sync != null && cells[index].getEditorComponent() instanceof ValueLabelSink) {
			sync.addEntry((ValueLabelSink)cells[index].getEditorComponent());
		}
	}
	
	@Override
	public void setVisible(boolean useWindowBounds) {
		if (useWindowBounds) {
			if (!isVisible()) {
				pack();
			}
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(useWindowBounds);
		if (useWindowBounds) {
			resetValues(true);
			loadSelections();
		} else if (preferences.dialog != null) {
			preferences.dialog.resetValues(false);
		}
	}
	
	public void actionPerformed(ActionEvent ae) {
		String command = ae.getActionCommand();
		if (command.equals(AbstractOptionsDialog.strings[3])) {
			onAccept();
			return;
		}
		if (command.equals(AbstractOptionsDialog.strings[4])) {
			resetValues(false);
			loadSelections();
		}
		if ((command.equals(AbstractOptionsDialog.strings[0]) || command.equals(AbstractOptionsDialog.strings[1]))
				&& isModified()) {
			int a = preferences.getInt(82);
			commit();
			if (a != preferences.getInt(82) && command.equals(AbstractOptionsDialog.strings[0])) {
				pack();
			}
		}
		if (command.equals(AbstractOptionsDialog.strings[1])) {
			setVisible(false);
		}
		if (command.equals(AbstractOptionsDialog.strings[2])) {
			confirmClose();
		}
	}
	
	// Hook for subclasses to select what the shown values imply; does nothing by default.
	public void loadSelections() {
	}
	
	public abstract void onAccept();
	
	public void confirmClose() {
		if (isModified() && !MessageDialog.confirm(this, AbstractOptionsDialog.strings[13])) {
			return;
		}
		setVisible(false);
	}
	
	public void commit() {
		for (int i = 0; i < Settings.languageCount; i++) {
			for (int j = 0; j < 67; j++) {
				if (gridCells[i][j] != null) {
					preferences.localValues[i][j] = gridCells[i][j].getValue();
					preferences.localIsDefault[i][j] = gridCells[i][j].isSelected();
				}
			}
		}
		for (int j = 0; j < 103; j++) {
			if (cells[j] != null) {
				preferences.defaultValues[j] = cells[j].getValue();
				preferences.valueIsDefault[j] = cells[j].isSelected();
			}
		}
		applyChanges();
		if (preferences.isEditable()) {
			MainFrame.getInstance().settingsChanged();
		} else {
			Project project = Project.findByOptions(preferences);
			if (project != null) {
				project.save();
			}
			// the project's open windows are laid out in the tab width and font now set, as the user settings' apply does (SettingsRefresher)
			DocumentFrame.relayoutAll();
		}
	}
	
	public abstract void applyChanges();
	
	public void resetValues(boolean visible) {
		loadValues(-1);
	}
	
	public void loadValues(int languageIndex) {
		loading = true;
		for (int i = (languageIndex < 0) ? 0 : languageIndex; i < Settings.languageCount; i++) {
			for (int j = 0; j < 67; j++) {
				if (gridCells[i][j] != null) {
					gridCells[i][j].setSelected(preferences.localIsDefault[i][j]);
					gridCells[i][j].setUnselectedValue(preferences.localValues[i][j]);
					Object label = Settings.stringOptions[j].value;
					if (preferences.parent != null) {
						label = preferences.parent.localStrings[i][j];
					}
					gridCells[i][j].setSelectedValue(label);
				}
			}
			if (languageIndex >= 0) {
				break;
			}
		}
		for (int j = 0; j < 103; j++) {
			if (cells[j] != null) {
				cells[j].setUnselectedValue(preferences.defaultValues[j]);
				cells[j].setSelected(preferences.valueIsDefault[j]);
				Object label = Settings.options[j].value;
				if (preferences.parent != null) {
					label = preferences.parent.values[j];
				}
				cells[j].setSelectedValue(label);
			}
		}
		loading = false;
	}
	
	public boolean isModified() {
		for (int j = 0; j < Settings.languageCount; j++) {
			for (int i = 0; i < 67; i++) {
				if (gridCells[j][i] != null) {
					if (!gridCells[j][i].getValue().equals(preferences.localValues[j][i])) {
						return true;
					}
					if (gridCells[j][i].isSelected() != preferences.localIsDefault[j][i]) {
						return true;
					}
				}
			}
		}
		for (int i = 0; i < 103; i++) {
			if (cells[i] != null) {
				if (!cells[i].getValue().equals(preferences.defaultValues[i])) {
					return true;
				}
				if (cells[i].isSelected() != preferences.valueIsDefault[i]) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void applyOverrides() {
		for (int i = 0; i < 103; i++) {
			if (cells[i] != null) {
				Object label = Settings.options[i].value;
				if (preferences.parent != null) {
					label = preferences.parent.values[i];
				}
				cells[i].setSelectedValue(label);
			}
		}
		for (int j = 0; j < Settings.languageCount; j++) {
			for (int i = 0; i < 67; i++) {
				if (gridCells[j][i] != null) {
					Object label = Settings.stringOptions[i].value;
					if (preferences.parent != null) {
						label = preferences.parent.localStrings[j][i];
					}
					gridCells[j][i].setSelectedValue(label);
				}
			}
		}
	}
	
	private boolean isDisabled() {
		return false;
	}
	
	private static char[] toScrambledChars(String scrambledString) {
		char[] c = scrambledString.toCharArray();
		if (c.length == 1) {
			c[0] = (char)(c[0] ^ 0x1D);
		}
		return c;
	}
	
	private static String unscramble(char[] c) {
		for (int i = 0, length = c.length; i < length; i++) {
			int key = 0;
			switch (i % 5) {
			case 0: {
				key = 23;
				break;
			}
			case 1: {
				key = 50;
				break;
			}
			case 2: {
				key = 122;
				break;
			}
			case 3: {
				key = 49;
				break;
			}
			default: {
				key = 29;
				break;
			}
			}
			c[i] ^= key;
		}
		return new String(c).intern();
	}
	
	private static String[] strings;
}
