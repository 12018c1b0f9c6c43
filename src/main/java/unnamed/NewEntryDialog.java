package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewEntryDialog extends SolsaVoDialog implements ActionListener {

	// ~ Instance fields --------------------------------

	private JTextField nameField;
	private JRadioButton firstRadio;
	private JRadioButton secondRadio;
	private JRadioButton thirdRadio;
	private JCheckBox checkBox;
	private ButtonGroup buttonGroup;
	final ManageItemsDialog manageDialog;

	// ~ Methods ----------------------------------------

	public NewEntryDialog(ManageItemsDialog managerDlg) {
		super(managerDlg, true);
		
		this.manageDialog = managerDlg;
		setTitle(strings[7]);
		
		GBLPanel panel = new GBLPanel();
		Container contentPane = getContentPane();
		contentPane.add(panel);
		panel.addLabel(strings[0], 34305);

		nameField = new UndoableTextField(30);
		panel.add(nameField, 3);

		firstRadio = new JRadioButton(strings[4]);
		panel.add(firstRadio, 33793);
		secondRadio = new JRadioButton(strings[3]);
		panel.add(secondRadio, 33793);
		thirdRadio = new JRadioButton(strings[2]);
		panel.add(thirdRadio, 32769);

		checkBox = new JCheckBox(strings[5]);
		panel.add(checkBox, 32769);

		buttonGroup = new ButtonGroup();
		buttonGroup.add(firstRadio);
		buttonGroup.add(secondRadio);
		buttonGroup.add(thirdRadio);

		panel.addButtonPanel(strings[1], strings[6], 515, this);
		resetFields();

		panel.finish();
		pack();
	}

	void resetFields() {
		nameField.setText("");
		secondRadio.setSelected(true);
		checkBox.setSelected(true);
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if (command.equals(strings[6])) {
			String newName = nameField.getText();
			if (newName.length() == 0) {
				MessageDialog.showWarning(this, strings[8]);
				return;
			}
			if (manageDialog.owner.entriesByName.containsKey(newName)) {
				MessageDialog.showWarning(this, strings[14] + newName
						+ strings[15] + strings[16]);
				return;
			}

			File tempFile;
			try {
				tempFile = File.createTempFile(strings[12], strings[11],
						manageDialog.owner.directory);
			} catch (IOException ioe) {
				MessageDialog
						.showWarning(this, strings[13] + ioe.getMessage());
				return;
			}

			NamedFile tempNamedFile = new NamedFile(newName, tempFile);
			manageDialog.owner.entries.add(0, tempNamedFile);
			manageDialog.owner.entriesByName.put(newName, tempNamedFile);
			manageDialog.refreshList();

			FileActionListener2 fileHandler = manageDialog.owner.owner;
			if (!fileHandler.processFile(newName, tempFile,
					!thirdRadio.isSelected(), firstRadio.isSelected(),
					checkBox.isSelected())) {
				FileUtils.deleteOrWarn(tempFile, strings[10]);
				manageDialog.owner.entriesByName.remove(newName);
				manageDialog.owner.entries.remove(tempNamedFile);
				manageDialog.refreshList();
				manageDialog.owner.owner.updateRecentFiles(manageDialog.owner
						.getEntries());
			} else {
				setVisible(false);
			}
			return;
		}
		if (command.equals(strings[9]))
			setVisible(false);
	}

	static {
		strings = (new String[] { decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars("")),
		decodeStrings(keyToChars(""))});
	}

	private static char[] keyToChars(String key) {
		char[] chars = key.toCharArray();
		if (chars.length == 1) chars[0] ^= (char) 75;
		return chars;
	}

	// XOR with a repeating five-character key
	private static String decodeStrings(final char[] keyChars) {
		char[] decodedChars = keyChars;
		for (int i = 0, length = decodedChars.length; i < length; i++) {
			decodedChars[i] ^= (char) (
				i % 5 == 0 ? '\026' :
				i % 5 == 1 ? '\003' :
				i % 5 == 2 ? '\177' :
				i % 5 == 3 ? 'o' :
				'K');
		}
		return new String(decodedChars).intern();
	}

	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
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
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static String[] strings;

	static {
		Factory factory = new Factory("", NewEntryDialog.class);
		ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setTitle-kvb-java.lang.String:-arg0:--void-"), 11);
		ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getContentPane-kvb----java.awt.Container-"), 59);
		ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 59);
		ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 19);
		ajc$tjp_4 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JRadioButton-java.lang.String:-arg0:--"), 47);
		ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 42);
		ajc$tjp_6 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JRadioButton-java.lang.String:-arg0:--"), 40);
		ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 33);
		ajc$tjp_8 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JRadioButton-java.lang.String:-arg0:--"), 61);
		ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 12);
		ajc$tjp_10 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 55);
		ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 6);
		ajc$tjp_12 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.ButtonGroup----"), 7);
		ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"), 38);
		ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"), 4);
		ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"), 5);
		ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-pack-kvb----void-"), 28);
		ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 9);
		ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-javax.swing.JRadioButton-boolean:-arg0:--void-"), 54);
		ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 25);
		ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 36);
		ajc$tjp_21 = factory.makeSJP("method-call", factory.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 24);
		ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-javax.swing.JRadioButton----boolean-"), 22);
		ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-javax.swing.JRadioButton----boolean-"), 0);
		ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 46);
		ajc$tjp_25 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-kvb-boolean:-arg0:--void-"), 39);
		ajc$tjp_26 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-kvb-boolean:-arg0:--void-"), 14);
	}
}
