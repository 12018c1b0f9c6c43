package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.nio.charset.Charset;
import java.util.EnumSet;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * The file chooser of the program's main dialogs. Beside the {@link CustomFileChooser} it offers
 * a combo box of file types (when type names are given), the language file filters (unless
 * {@link ChooserOption#NO_LANGUAGE_FILTERS}), a choice of charset with a byte-order-mark check box
 * ({@link ChooserOption#CHARSET_CHOICE}) and a panel for the options of subclasses. Callers add
 * their own filters and then call {@link #prepare()} before the dialog is shown.
 */
public class FileChooser extends CustomFileChooser {

	private final EnumSet options;
	private JComboBox typeCombo;
	private GBLPanel optionsPanel;
	private JLabel headerLabel;
	/** Flags of the chooser's subclass, kept for it. */
	int optionFlags;
	private boolean prepared;
	/** Selected when the charset of the combo box is used instead of the default one. */
	JRadioButton radio;
	/** The charset names. */
	JComboBox combo;
	private JCheckBox bomBox;

	public FileChooser(ChooserMode mode, Component parent, String[] typeNames, String selectedType, String subject,
			EnumSet options, EnumSet flags) {
		this(mode, parent, subject, typeNames, selectedType, null, options, flags);
	}

	public FileChooser(ChooserMode mode, Component parent, String subject, String[] typeNames, String selectedType,
			String defaultFilter, EnumSet options, EnumSet flags) {
		super(mode, parent, subject, flags == null ? EnumSet.noneOf(ChooserFlag.class) : flags, defaultFilter);
		this.options = options == null ? EnumSet.noneOf(ChooserOption.class) : options;
		GBLPanel panel = getPanel();
		if (typeNames != null) {
			typeCombo = new JComboBox(typeNames);
			if (selectedType != null) {
				typeCombo.setSelectedItem(selectedType);
			}
			panel.add(typeCombo, 32793);
		}
		if (this.options.contains(ChooserOption.CHARSET_CHOICE)) {
			ButtonGroup group = new ButtonGroup();
			JRadioButton defaultRadio = new JRadioButton("", true);
			radio = new JRadioButton("", false);
			group.add(defaultRadio);
			group.add(radio);
			combo = new JComboBox();
			for (String name : Charset.availableCharsets().keySet()) {
				combo.addItem(name);
			}
			combo.setSelectedItem(Charset.defaultCharset().name());
			combo.setEnabled(false);
			bomBox = new JCheckBox("", false);
			RadioButtonListener radioListener = new RadioButtonListener(this);
			defaultRadio.addActionListener(radioListener);
			radio.addActionListener(radioListener);
			combo.addItemListener(new CheckStateListener(this));
			panel.add(defaultRadio, 33817);
			panel.add(radio, 33816);
			panel.add(combo, 33819);
			panel.add(bomBox, 33817);
			updateControls(this);
		}
	}

	/** The byte order mark can only be written for a Unicode charset that is chosen. */
	static void updateControls(FileChooser chooser) {
		if (chooser.bomBox == null) {
			return;
		}
		Charset charset = chooser.getSelectedCharset(null);
		chooser.bomBox.setEnabled(charset != null && charset.name().startsWith("UTF"));
	}

	static void access$200(FileChooser chooser) {
		updateControls(chooser);
	}

	/** The charset chosen in the dialog, or fallback when the default is kept. */
	public Charset getSelectedCharset(Charset fallback) {
		if (radio == null || !radio.isSelected()) {
			return fallback;
		}
		try {
			return Charset.forName((String) combo.getSelectedItem());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	/** The charset chosen for the files a folder job reads or writes: with the default kept, fallback, else the default file charset. */
	public Charset chooseCharset(Charset fallback) {
		return getSelectedCharset(fallback != null ? fallback : Settings.getFileCharset());
	}

	/** Whether a byte order mark is written with the chosen charset. */
	public boolean getSaveOption() {
		return bomBox != null && bomBox.isEnabled() && bomBox.isSelected();
	}

	/** The panel where the chooser's own controls stand, and subclasses add theirs. */
	public GBLPanel getAccessoryPanel() {
		return getPanel();
	}

	/** A panel of options below the chooser's own controls. */
	public GBLPanel getOptionsPanel() {
		if (optionsPanel == null) {
			optionsPanel = new GBLPanel();
			getPanel().add(optionsPanel, 32795);
		}
		return optionsPanel;
	}

	public void finishOptionsPanel() {
		if (optionsPanel != null) {
			optionsPanel.finish();
		}
	}

	/** A line of text at the top of the accessory panel. */
	public void setHeaderText(String text) {
		if (headerLabel == null) {
			headerLabel = new JLabel();
			getPanel().add(headerLabel, 32793);
		}
		headerLabel.setText(text);
	}

	public void setOptionFlags(int flags) {
		optionFlags = flags;
	}

	/** The file type chosen in the type combo box, or null when there is none. */
	public String getSelectedType() {
		return typeCombo == null ? null : (String) typeCombo.getSelectedItem();
	}

	public String getSelectedName() {
		return getSelectedType();
	}

	public String getSelectedChoice() {
		return getSelectedType();
	}

	public String getSelectedExtension() {
		return getSelectedType();
	}

	/** Selects the language file filter of the given type; a negative type selects all files. */
	public void setFileType(int type) {
		if (!prepared) {
			prepare();
		}
		if (!options.contains(ChooserOption.NO_LANGUAGE_FILTERS)) {
			setFileFilter(FileTypeFilter.of(type < 0 || type >= TokenTable.typeCount() ? FileTypeFilter.ALL_FILES : type));
		}
	}

	/**
	 * Adds the language file filters (unless switched off) and packs the
	 * dialog. Called once after the caller's own filters are added.
	 */
	public void prepare() {
		if (prepared) {
			return;
		}
		prepared = true;
		if (!options.contains(ChooserOption.NO_LANGUAGE_FILTERS)) {
			for (int type = 0; type < TokenTable.typeCount(); type++) {
				addFilterSilently(FileTypeFilter.of(type));
			}
			addFilterSilently(FileTypeFilter.of(FileTypeFilter.CUSTOM_FILTER));
		}
		getDialog().pack();
	}

	public void setupPanel() {
		prepare();
	}

	public void initialize() {
		prepare();
	}

	public void prepareDialog() {
		prepare();
	}

	public void buildDialog() {
		prepare();
	}

	public void setTitleText(String title) {
		setDialogTitle(title);
	}

	public void show(boolean visible) {
		if (visible && !prepared) {
			prepare();
		}
		setDialogVisible(visible);
	}

	public void setShown(boolean visible) {
		show(visible);
	}

	public void setOpen(boolean visible) {
		show(visible);
	}

	public void open(boolean visible) {
		show(visible);
	}

	/** Selects an entry of the type combo box. */
	public void setSelectedOption(String type) {
		if (typeCombo != null) {
			typeCombo.setSelectedItem(type);
		}
	}

	public void setOptionEnabled(boolean enabled) {
		if (typeCombo != null) {
			typeCombo.setEnabled(enabled);
		}
	}

	public String getSelectedFilterName() {
		return getSelectedType();
	}
}
