package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.io.File;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;

public class DirectoryChooser extends FileChooser {
	private static String[] strings;
	
	static {
		strings = new String[]{
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
		};
	}
	
	public DirectoryChooser(Component component) {
		super(ChooserMode.SEARCH, component, null, null, null,
				EnumSet.noneOf(ChooserOption.class), EnumSet.noneOf(ChooserFlag.class));
		setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		String importLabelText = strings[4];
		setHeaderText(importLabelText);
		setMultiSelectionEnabled(true);
		GBLPanel extraPanel = getOptionsPanel();
		JCheckBox recursiveBox;
		JCheckBox filterBox;
		{
			String checkboxLabel = strings[5];
			boolean checked = true;
			recursiveBox = new JCheckBox(checkboxLabel, checked);
			extraPanel.add(recursiveBox, 33817);
		}
		{
			String checkboxLabel = strings[0];
			boolean checked = true;
			filterBox = new JCheckBox(checkboxLabel, checked);
			extraPanel.add(filterBox, 33817);
		}
		finishOptionsPanel();
		String dialogTitle = strings[3];
		getDialog().setTitle(dialogTitle);
		String approveText = strings[1];
		setApproveButtonText(approveText);
		setApproveButtonMnemonic('C');
		String toolTipText = strings[2];
		setApproveButtonToolTipText(toolTipText);
		setOptionFlags(3);
		SearchFilesListener searchfileslistener = new SearchFilesListener(this, recursiveBox, filterBox);
		addActionListener(searchfileslistener);
	}

	void loadFilesFrom(List list, boolean flag) {
		System.out.println(strings[7]);
		if(!ExecutionController.confirmSwitch(0, this, null, strings[8], true))
			return;
		SequentialFileTask sequentialfiletask = new SequentialFileTask(this, flag);
		SequentialFileTask.setPendingFiles(sequentialfiletask, list);
		sequentialfiletask.accept(new ExecResult(0, false, false));
	}

	final void collectFiles(List list, File afile[], boolean flag) {
		HashSet hashset = new HashSet();
		File afile1[] = afile;
		int i = afile1.length;
		for(int k = 0; k < i; k++) {
			File file = afile1[k];
			collectFromFile(hashset, list, file, flag);
		}

	}

	private void collectFromFile(Set set, List list, File file, boolean flag) {
		if(!file.isDirectory()) {
			if(file.getName().endsWith(strings[6]))
				list.add(file);
			return;
		}
		if(flag) {
			// a folder is gone through once, also where a link leads back to it
			if(!set.add(DocumentFrame2.canonicalOf(file)))
				return;
		}
		File afile[] = file.listFiles();
		if(afile == null)
			return;
		for(int i = 0; i < afile.length; i++)
			if(!afile[i].isDirectory() || flag)
				collectFromFile(set, list, afile[i], flag);

	}

	private static char[] toXorChars(String s) {
		char ac[] = s.toCharArray();
		if(ac.length == 1)
			ac[0] ^= 0x2f;
		return ac;
	}

	// XOR-decodes an entry of the string table with a five-byte key
	private static String xorDecode(char ac[]) {
		int i = ac.length;
		for(int k = 0; k < i; k++) {
			char c = ac[k];
			int j = 0;
			switch(k % 5) {
			case 0 : // '\0'
				j = 0x72;
				break;

			case 1 : // '\001'
				j = 0x4a;
				break;

			case 2 : // '\002'
				j = 0x1a;
				break;

			case 3 : // '\003'
				j = 0x5d;
				break;

			default:
				j = 0x2f;
				break;
			}
			c ^= j;
			ac[k] = c;
		}
		return (new String(ac)).intern();
	}
}
