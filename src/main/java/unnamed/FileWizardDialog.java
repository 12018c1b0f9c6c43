package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FileWizardDialog extends SolsaVoDialog {

	private static NamedIndex[] paramSpecs;
	private static Context[] fileTypes;
	Context selectedType = fileTypes[0];

	private JLabel messageLabel;
	private GBLPanel pagesPanel;
	private CardLayout cardLayout;
	private JButton backButton;
	JButton nextButton;
	private CustomFileChooser fileChooser;
	JComboBox typeCombo;
	private JTextField nameField;
	private JCheckBox createFolderCheckBox;
	private JLabel[] paramLabels;
	private JTextField[] paramFields;
	private JCheckBox paramsEnabledCheckBox;
	private JTextField outputDirField;
	private JTextField dataDirField;
	private JCheckBox openCheckBox;
	private JCheckBox generateCheckBox;
	JComponent[] pages;
	private String[] pageKeys;
	private String[] pageTitles;
	int pageIndex;
	String finishText = strings[3];
	private File resultFile;
	private boolean createFolderByDefault;
	private ActionListener navigationListener = new NavigationActionListener(this);
	private static String[] strings;

	public FileWizardDialog(JFrame frame, File dir, boolean start) {
		super(frame);
		initialize(dir, start, false, null);
	}

	public FileWizardDialog(
		JDialog dialog,
		File dir,
		boolean start,
		boolean diagram,
		boolean createFolder,
		String projectName)
	{
		super(dialog);
		this.createFolderByDefault = createFolder;
		initialize(dir, start, diagram, projectName);
	}

	private GBLPanel createChooserPage(boolean isDiagram) {
		GBLPanel panel = new GBLPanel();
		fileChooser = new CustomFileChooser(ChooserMode.CHOOSE, null, strings[31]);
		GBLPanel typePage = createTypePage(isDiagram);
		fileChooser.getPanel().add(typePage, 1415);
		fileChooser.setControlButtonsAreShown(false);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.buildCustomPanel();
		panel.add(fileChooser, 31);
		return panel;
	}

	private GBLPanel createTypePage(boolean isDiagram) {
		GBLPanel panel = new GBLPanel();
		panel.addLabel(strings[19], 768);
		typeCombo = new EditablePane();
		for (Context fileType : fileTypes) {
			typeCombo.addItem(fileType);
		}
		if (isDiagram) {
			selectedType = fileTypes[1];
		} else {
			selectedType = fileTypes[0];
		}
		typeCombo.setSelectedItem(selectedType);
		typeCombo.addActionListener(new ComboSelectionListener(this));
		panel.add(typeCombo, 33283);
		panel.addLabel(strings[21], 33793);
		nameField = new UndoableTextField();
		panel.add(nameField, 33819);
		createFolderCheckBox = new JCheckBox(strings[20]);
		createFolderCheckBox.setToolTipText(strings[18]);
		createFolderCheckBox.setSelected(createFolderByDefault);
		panel.add(createFolderCheckBox, 32793);
		return panel;
	}

	private GBLPanel getUsableScreenBounds() {
		GBLPanel panel = new GBLPanel();
		paramsEnabledCheckBox = new JCheckBox(strings[1]);
		paramsEnabledCheckBox.addActionListener(new ParamsToggleListener(this));
		panel.add(paramsEnabledCheckBox, 32769);
		paramLabels = new JLabel[paramSpecs.length];
		paramFields = new UndoableTextField[paramSpecs.length];
		for (int i = 0; i < paramSpecs.length; i++) {
			NamedIndex spec = paramSpecs[i];
			paramLabels[i] = panel.addLabel(spec.name, 16640);
			paramFields[i] = new UndoableTextField();
			panel.add(paramFields[i], 11);
		}
		panel.addButtonPanel(strings[0], null, 515, new ActionCommandListener3(this));
		panel.addSpacer(97);
		panel.finish();
		return panel;
	}

	private GBLPanel createPathsPage() {
		GBLPanel panel = new GBLPanel();
		panel.addLabel(strings[6], 33793);
		outputDirField = new LockableTextField();
		outputDirField.setEditable(false);
		panel.add(outputDirField, 3);
		panel.addLabel(strings[5], 33793);
		dataDirField = new LockableTextField();
		dataDirField.setEditable(false);
		panel.add(dataDirField, 3);
		openCheckBox = new JCheckBox(strings[4]);
		panel.add(openCheckBox, 32769);
		generateCheckBox = new JCheckBox(strings[7]);
		panel.add(generateCheckBox, 32769);
		panel.addSpacer(97);
		panel.finish();
		return panel;
	}

	private void initialize(File dir, boolean start, boolean isDiagram, String projectName) {
		String title = strings[25];
		setTitle(title);
		GBLPanel contentPanel = new GBLPanel();
		setContentPane(contentPanel);

		pagesPanel = new GBLPanel();
		cardLayout = new CardLayout();
		pagesPanel.setLayout(cardLayout);
		pages = new JComponent[3];
		pageKeys = new String[pages.length];
		pageTitles = new String[pages.length];

		JComponent page1 = createChooserPage(isDiagram);
		pagesPanel.add(page1, strings[27]);
		pages[0] = page1;
		pageKeys[0] = strings[27];
		pageTitles[0] = strings[24];

		JComponent page2 = getUsableScreenBounds();
		pagesPanel.add(page2, strings[23]);
		pages[1] = page2;
		pageKeys[1] = strings[23];
		pageTitles[1] = strings[26];

		JComponent page3 = createPathsPage();
		pagesPanel.add(page3, strings[22]);
		pages[2] = page3;
		pageKeys[2] = strings[22];
		pageTitles[2] = strings[29];

		messageLabel = new JLabel(pageTitles[0]);
		contentPanel.add(messageLabel, 33281);
		contentPanel.add(new JScrollPane(pagesPanel), 31);
		GBLPanel.ButtonPanel bp = contentPanel.addButtonPanel(strings[28], null, 515, navigationListener);
		backButton = bp.getButton(strings[30]);
		nextButton = bp.getButton(strings[17]);
		backButton.setEnabled(false);
		getRootPane().setDefaultButton(nextButton);
		nextButton.requestFocusInWindow();
		resetForm(dir, start, projectName);
	}

	final void showPage() {
		messageLabel.setText(pageTitles[pageIndex]);
		cardLayout.show(pagesPanel, pageKeys[pageIndex]);
		backButton.setEnabled(pageIndex != 0);
		if (pageIndex == pages.length - 1) {
			nextButton.setText(finishText);
			FileListHolder result = buildResult();
			outputDirField.setText(result.outputFile.getAbsolutePath());
			dataDirField.setText(result.inputFile.getAbsolutePath());
		} else {
			nextButton.setText(strings[17]);
		}
	}

	public void resetForm(File dir, boolean start, String projectName) {
		pageIndex = 0;
		showPage();
		fileChooser.setSelectedFile(dir);
		fileChooser.setCurrentDirectory(dir);
		if (projectName != null) {
			nameField.setText(projectName);
		} else {
			nameField.setText("");
		}
		createFolderCheckBox.setSelected(createFolderByDefault);
		loadParamValues();
		paramsEnabledCheckBox.setSelected(false);
		updateParamVisibility();
		openCheckBox.setSelected(start);
		generateCheckBox.setSelected(false);
	}

	final void loadParamValues() {
		for (int i = 0; i < paramSpecs.length; i++) {
			NamedIndex spec = paramSpecs[i];
			IndexedLabel indexedLabel = (IndexedLabel) selectedType.properties.get(spec.index);
			if (indexedLabel != null) {
				paramFields[i].setText(indexedLabel.getName());
			} else {
				paramFields[i].setText("");
			}
		}
	}

	final void clearParamFields() {
		for (int i = 0; i < paramSpecs.length; i++) {
			paramFields[i].setText("");
		}
	}

	final void updateParamVisibility() {
		for (int i = 0; i < paramSpecs.length; i++) {
			boolean isVisible = paramsEnabledCheckBox.isSelected()
				|| (IndexedLabel) selectedType.properties.get(paramSpecs[i].index) != null;
			paramLabels[i].setVisible(isVisible);
			paramFields[i].setVisible(isVisible);
		}
	}

	final boolean isChooserValid() {
		fileChooser.approveSelection();
		if (fileChooser.getSelectedFile() == null) {
			MessageDialog.showWarning(this, strings[8]);
			return false;
		}
		String projectName = nameField.getText().trim();
		if (projectName.length() == 0) {
			MessageDialog.showWarning(this, strings[9]);
			return false;
		}

		if (!projectName.matches(strings[10])) {
			MessageDialog.showWarning(this, strings[11]);
			return false;
		}
		return true;
	}

	final boolean isParamsValid() {
		for (int i = 0; i < paramSpecs.length; i++) {
			if (!paramFields[i].getText().matches(strings[14])) {
				String message = strings[12]
					+ paramSpecs[i].name + "\n" + strings[16] + strings[15] + strings[13];
				MessageDialog.showWarning(this, message);
				return false;
			}
		}
		return true;
	}

	private FileListHolder buildResult() {
		FileListHolder result = new FileListHolder(null);
		result.outputFile = fileChooser.getSelectedFile();
		String projectName = nameField.getText().trim();
		String projectExtension = strings[2];
		// Drop a typed extension so it is not doubled below.
		if (projectName.endsWith(projectExtension)) {
			if (projectName.length() > projectExtension.length()) {
				projectName = projectName.substring(0, projectName.length() - projectExtension.length());
			}
		}
		if (createFolderCheckBox.isSelected()) {
			result.outputFile = new File(result.outputFile, projectName);
		}
		result.inputFile = new File(result.outputFile, projectName + projectExtension);
		result.files = new ArrayList<>();
		for (int i = 0; i < paramSpecs.length; i++) {
			String arg = paramFields[i].getText().trim();
			if (arg.length() != 0)
				result.files.add(new IndexedLabel(paramSpecs[i].index, arg));
		}
		return result;
	}

	final void acceptResult() {
		FileListHolder result = buildResult();
		if (!Project.createProjectFileWithFiles(result.inputFile, this, false, result.files)) return;
		resultFile = result.inputFile;
		setVisible(false);
		FileEventDispatcher.fireClosed(result.inputFile);
		MainFrame mf = MainFrame.getInstance();
		mf.openFile(result.inputFile, mf, true, false, true, true, true);
		Project project = Project.findByFile(result.inputFile);
		if (project != null) {
			if (selectedType.label != null) {
				Settings options = project.getOptions();
				options.setLocalText(selectedType.depth, 52, selectedType.label);
			}
			if (generateCheckBox.isSelected()) {
				project.updateEditor(true, true, true, false);
			}
			if (openCheckBox.isSelected()) {
				project.showFileChooser((Component) mf);
			}
		}
	}

	public File getResultFile() {
		return resultFile;
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			nameField.requestFocusInWindow();
			if (nameField.getText().length() > 0) {
				nameField.selectAll();
			}
		}
		super.setVisible(visible);
	}

	// First decoding step: single-character strings get an extra XOR.
	private static char[] toXorChars(String input) {
		char[] result = input.toCharArray();

		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 0x3f);
		}

		return result;
	}

	// Second decoding step: XOR with a repeating five-value key.
	private static String fromXorChars(final char[] value) {
		char[] result = value;

		for (int i = 0, il = result.length; i < il; i++) {
			int constant;

			switch (i % 5) {
			default:
				constant = 0x3f;
				break;

			case 0:
				constant = 0x2d;
				break;

			case 1:
				constant = 0x49;
				break;

			case 2:
				constant = 0x26;
				break;

			case 3:
				constant = 0x5c;
				break;
			}

			result[i] = (char) (result[i] ^ constant);
		}

		return new String(result).intern();
	}


	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_40;
	private static final JoinPoint.StaticPart ajc$tjp_41;
	private static final JoinPoint.StaticPart ajc$tjp_42;
	private static final JoinPoint.StaticPart ajc$tjp_43;
	private static final JoinPoint.StaticPart ajc$tjp_44;
	private static final JoinPoint.StaticPart ajc$tjp_45;
	private static final JoinPoint.StaticPart ajc$tjp_46;
	private static final JoinPoint.StaticPart ajc$tjp_47;
	private static final JoinPoint.StaticPart ajc$tjp_48;
	private static final JoinPoint.StaticPart ajc$tjp_49;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_60;
	private static final JoinPoint.StaticPart ajc$tjp_61;
	private static final JoinPoint.StaticPart ajc$tjp_62;
	private static final JoinPoint.StaticPart ajc$tjp_63;
	private static final JoinPoint.StaticPart ajc$tjp_64;
	private static final JoinPoint.StaticPart ajc$tjp_65;
	private static final JoinPoint.StaticPart ajc$tjp_66;
	private static final JoinPoint.StaticPart ajc$tjp_67;
	private static final JoinPoint.StaticPart ajc$tjp_68;
	private static final JoinPoint.StaticPart ajc$tjp_69;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_70;
	private static final JoinPoint.StaticPart ajc$tjp_71;
	private static final JoinPoint.StaticPart ajc$tjp_72;
	private static final JoinPoint.StaticPart ajc$tjp_73;
	private static final JoinPoint.StaticPart ajc$tjp_74;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;

	static {
		try {
			Factory fact = new Factory("", FileWizardDialog.class);
			ajc$tjp_0 = fact.makeSJP("method-call", fact.makeMethodSig("1-setTitle-bvb-java.lang.String:-arg0:--void-"), 29);
			ajc$tjp_1 = fact.makeSJP("method-call", fact.makeMethodSig("1-setContentPane-bvb-java.awt.Container:-arg0:--void-"), 151);
			ajc$tjp_2 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--java.awt.CardLayout----"), 8);
			ajc$tjp_3 = fact.makeSJP("method-call", fact.makeMethodSig("1-setLayout-flgl.gui_util.GBLPanel-java.awt.LayoutManager:-arg0:--void-"), 136);
			ajc$tjp_4 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 53);
			ajc$tjp_5 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 33);
			ajc$tjp_6 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 74);
			ajc$tjp_7 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 103);
			ajc$tjp_8 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 78);
			ajc$tjp_9 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"), 85);
			ajc$tjp_10 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 85);
			ajc$tjp_11 = fact.makeSJP("method-call", fact.makeMethodSig("1-setEnabled-javax.swing.JButton-boolean:-arg0:--void-"), 66);
			ajc$tjp_12 = fact.makeSJP("method-call", fact.makeMethodSig("1-getRootPane-bvb----javax.swing.JRootPane-"), 104);
			ajc$tjp_13 = fact.makeSJP("method-call", fact.makeMethodSig("1-setDefaultButton-javax.swing.JRootPane-javax.swing.JButton:-arg0:--void-"), 104);
			ajc$tjp_14 = fact.makeSJP("method-call", fact.makeMethodSig("1-requestFocusInWindow-javax.swing.JButton----boolean-"), 37);
			ajc$tjp_15 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 80);
			ajc$tjp_16 = fact.makeSJP("method-call", fact.makeMethodSig("1-setControlButtonsAreShown-svb-boolean:-arg0:--void-"), 2);
			ajc$tjp_17 = fact.makeSJP("method-call", fact.makeMethodSig("1-setFileSelectionMode-svb-int:-arg0:--void-"), 99);
			ajc$tjp_18 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 129);
			ajc$tjp_19 = fact.makeSJP("method-call", fact.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 28);
			ajc$tjp_20 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 144);
			ajc$tjp_21 = fact.makeSJP("method-call", fact.makeMethodSig("1-addActionListener-javax.swing.JComboBox-java.awt.event.ActionListener:-arg0:--void-"), 68);
			ajc$tjp_22 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 70);
			ajc$tjp_23 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 163);
			ajc$tjp_24 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 217);
			ajc$tjp_25 = fact.makeSJP("method-call", fact.makeMethodSig("1-setToolTipText-javax.swing.JCheckBox-java.lang.String:-arg0:--void-"), 90);
			ajc$tjp_26 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 226);
			ajc$tjp_27 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 13);
			ajc$tjp_28 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 194);
			ajc$tjp_29 = fact.makeSJP("method-call", fact.makeMethodSig("1-addActionListener-javax.swing.JCheckBox-java.awt.event.ActionListener:-arg0:--void-"), 102);
			ajc$tjp_30 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 50);
			ajc$tjp_31 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 83);
			ajc$tjp_32 = fact.makeSJP("method-call", fact.makeMethodSig("1-setEditable-javax.swing.JTextField-boolean:-arg0:--void-"), 75);
			ajc$tjp_33 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 22);
			ajc$tjp_34 = fact.makeSJP("method-call", fact.makeMethodSig("1-setEditable-javax.swing.JTextField-boolean:-arg0:--void-"), 100);
			ajc$tjp_35 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 146);
			ajc$tjp_36 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 47);
			ajc$tjp_37 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 117);
			ajc$tjp_38 = fact.makeSJP("constructor-call", fact.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 109);
			ajc$tjp_39 = fact.makeSJP("method-call", fact.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 210);
			ajc$tjp_40 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 195);
			ajc$tjp_41 = fact.makeSJP("method-call", fact.makeMethodSig("1-show-java.awt.CardLayout-java.awt.Container:java.lang.String:-arg0:arg1:--void-"), 132);
			ajc$tjp_42 = fact.makeSJP("method-call", fact.makeMethodSig("1-setEnabled-javax.swing.JButton-boolean:-arg0:--void-"), 231);
			ajc$tjp_43 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JButton-java.lang.String:-arg0:--void-"), 157);
			ajc$tjp_44 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 48);
			ajc$tjp_45 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 88);
			ajc$tjp_46 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JButton-java.lang.String:-arg0:--void-"), 87);
			ajc$tjp_47 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelectedFile-svb-java.io.File:-arg0:--void-"), 130);
			ajc$tjp_48 = fact.makeSJP("method-call", fact.makeMethodSig("1-setCurrentDirectory-svb-java.io.File:-arg0:--void-"), 232);
			ajc$tjp_49 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 131);
			ajc$tjp_50 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 125);
			ajc$tjp_51 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 161);
			ajc$tjp_52 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 128);
			ajc$tjp_53 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 225);
			ajc$tjp_54 = fact.makeSJP("method-call", fact.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 107);
			ajc$tjp_55 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 115);
			ajc$tjp_56 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 19);
			ajc$tjp_57 = fact.makeSJP("method-call", fact.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 212);
			ajc$tjp_58 = fact.makeSJP("method-call", fact.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 97);
			ajc$tjp_59 = fact.makeSJP("method-call", fact.makeMethodSig("1-setVisible-javax.swing.JLabel-boolean:-arg0:--void-"), 77);
			ajc$tjp_60 = fact.makeSJP("method-call", fact.makeMethodSig("1-setVisible-javax.swing.JTextField-boolean:-arg0:--void-"), 213);
			ajc$tjp_61 = fact.makeSJP("method-call", fact.makeMethodSig("1-approveSelection-svb----void-"), 25);
			ajc$tjp_62 = fact.makeSJP("method-call", fact.makeMethodSig("1-getSelectedFile-svb----java.io.File-"), 166);
			ajc$tjp_63 = fact.makeSJP("method-call", fact.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 35);
			ajc$tjp_64 = fact.makeSJP("method-call", fact.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 176);
			ajc$tjp_65 = fact.makeSJP("method-call", fact.makeMethodSig("1-getSelectedFile-svb----java.io.File-"), 205);
			ajc$tjp_66 = fact.makeSJP("method-call", fact.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 16);
			ajc$tjp_67 = fact.makeSJP("method-call", fact.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 141);
			ajc$tjp_68 = fact.makeSJP("method-call", fact.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 220);
			ajc$tjp_69 = fact.makeSJP("method-call", fact.makeMethodSig("1-setVisible-bvb-boolean:-arg0:--void-"), 165);
			ajc$tjp_70 = fact.makeSJP("method-call", fact.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 76);
			ajc$tjp_71 = fact.makeSJP("method-call", fact.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 17);
			ajc$tjp_72 = fact.makeSJP("method-call", fact.makeMethodSig("1-requestFocusInWindow-javax.swing.JTextField----boolean-"), 223);
			ajc$tjp_73 = fact.makeSJP("method-call", fact.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 39);
			ajc$tjp_74 = fact.makeSJP("method-call", fact.makeMethodSig("1-selectAll-javax.swing.JTextField----void-"), 52);

			strings = new String[] {
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
				fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			};

			paramSpecs = new NamedIndex[] {
				new NamedIndex(fromXorChars(toXorChars("")), 92),
				new NamedIndex(fromXorChars(toXorChars("")), 93),
				new NamedIndex(fromXorChars(toXorChars("")), 94),
				new NamedIndex(fromXorChars(toXorChars("")), 95),
				new NamedIndex(fromXorChars(toXorChars("")), 96),
				new NamedIndex(fromXorChars(toXorChars("")), 97),
				new NamedIndex(fromXorChars(toXorChars("")), 98),
				new NamedIndex(fromXorChars(toXorChars("")), 99),
				new NamedIndex(fromXorChars(toXorChars("")), 100),
			};
			fileTypes = new Context[] {
				new EmptyNode(),
				new ShortcutTable(),
				new DefaultKeyMap(),
				new DefaultLabel(),
			};
		} catch (final Throwable ajc$initFailureCause) {
			throw rethrowUnchecked(ajc$initFailureCause);
		}
	}


	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
		throw (T) throwable;
	}
}
