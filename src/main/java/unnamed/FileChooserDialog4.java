package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;

public class FileChooserDialog4 extends FileChooser {
	private JCheckBox firstCheckBox;
	private JCheckBox secondCheckBox;
	private JCheckBox thirdCheckBox;
	private JCheckBox fourthCheckBox;
	private JCheckBox fifthCheckBox;
	private HistoryComboBox numberField;
	private HistoryComboBox textField;
	private static String[] s;

	public FileChooserDialog4 (Component parent) {
		super(ChooserMode.COMPARE, parent, null, null, null, EnumSet.of(ChooserOption.CHARSET_CHOICE), EnumSet.noneOf(ChooserFlag.class));
		setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		setMultiSelectionEnabled(true);
		
		GBLPanel panel = getOptionsPanel();
		firstCheckBox = new JCheckBox(s[11],true);
		panel.add(firstCheckBox,33817);
		secondCheckBox = new JCheckBox(s[8],false);
		panel.add(secondCheckBox,33817);
		thirdCheckBox = new JCheckBox(s[9],false);
		panel.add(thirdCheckBox,33817);
		fourthCheckBox = new JCheckBox(s[4],false);
		panel.add(fourthCheckBox,33817);
		fifthCheckBox = new JCheckBox(s[7],false);
		panel.add(fifthCheckBox,33817);
		panel.addLabel(s[5],33817);
		numberField = new HistoryComboBox(10, 10, false, new String[] {"0","1",s[10],s[6]});
		numberField.setEditorText("1");
		panel.add(numberField,33819);
		panel.addLabel(s[3],33817);
		textField = new HistoryComboBox(10, 10, false, new String[] {""});
		textField.setEditorText("");
		panel.add(textField,33819);
	}
	
	public boolean isFirstCheckBoxSelected(){
		return firstCheckBox.isSelected();
	}
	public boolean isThirdCheckBoxSelected(){
		return thirdCheckBox.isSelected();
	}
	public boolean isSecondCheckBoxSelected(){
		return secondCheckBox.isSelected();
	}
	public boolean isFourthCheckBoxSelected(){
		return fourthCheckBox.isSelected();
	}
	public boolean isFifthCheckBoxSelected(){
		return fifthCheckBox.isSelected();
	}
	/** @return число в текстовом окошке диалога или
	-1 в случае неверно введенного числа.
	 */
	public int getNumberValue() {
		String s = numberField.getEditorText();
		try {
			int n = Integer.parseInt(s);
			if (n < 0 || n > 99) {
				MessageDialog.showWarning(this,(FileChooserDialog4.s[0]) + s + (FileChooserDialog4.s[1]));
				return -1;
			}
			return n;
		} catch (NumberFormatException e) {
			MessageDialog.showWarning(this,(FileChooserDialog4.s[0]) + s + (FileChooserDialog4.s[2]));
			return -1;
		} 
	}
	public void clearFields() {
		numberField.saveEditorItem();
		textField.saveEditorItem();
	}
     /** Получить введенное текстовое значение.
 	@return введенное текстовое значение
	или null, если оно не введено.
     */
    public String getTextValue() {
        String s = textField.getEditorText();
        if (s.length() == 0) {
            return null;
        } else {
            return s;
        }
    }
	// строки диалога хранятся в замаскированном виде
	static{
		s = new String[] {unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars("")),
				unmaskString(toMaskedChars(""))};
	}
	
    /** Преобразование строки в массив символов
    (если символ всего один, он маскируется).
    */
    private static char[] toMaskedChars(String s) {
        char[] ch = s.toCharArray();
        if (ch.length == 1) {
            ch[0] = (char)(ch[0] ^ 0x27);
        }
        return ch;
    }

    /** Снятие XOR-маски с массива символов.
    @return полученная строка (интернированная).
    */
    private static String unmaskString(char[] ch) {
        for (int i = 0; i<ch.length; i++) {
            int mask;
            switch (i % 5) {
                case 0: mask = 0x20;
                    break;
                case 1: mask = 0x35;
                    break;
                case 2: mask = 0x09;
                    break;
                case 3: mask = 0x76;
                    break;
                default: mask = 0x27;
                    break;
            }
            ch[i] = (char)(ch[i] ^ mask);
        }
        return new String(ch).intern();
    }
}
