package unnamed;

import java.awt.Component;

import javax.swing.JComboBox;

class ColorComboBox extends EditablePane implements EditableValue {

	public static final int OPTION_FIRST = 1;
	public static final int OPTION_SECOND = 2;
	public static final int OPTION_THIRD = 4;
	static boolean modernLayout;
	JComboBox combo;
	Component editorComponent;
	int choiceIndex;
	boolean updating;
	private static String[] strings;
	
	static {
		strings = new String[]{
				ColorComboBox.xorToString(ColorComboBox.xorToChars("")),
				ColorComboBox.xorToString(ColorComboBox.xorToChars("")),
				ColorComboBox.xorToString(ColorComboBox.xorToChars("")),
				ColorComboBox.xorToString(ColorComboBox.xorToChars("")),
		};
		modernLayout = JavaVersion.getCurrent().getMinor() >= 6;
	}
	
	public ColorComboBox(int i) {
		super();
		super.setEditable(false);
		if((i & OPTION_FIRST) != 0) {
			String s = strings[2];
			addItem(s);
		}
		if((i & OPTION_SECOND) != 0) {
			String s = strings[0];
			addItem(s);
		}
		if((i & OPTION_THIRD) != 0) {
			String s = strings[3];
			addItem(s);
		}
		String s = strings[1];
		addItem(s);
		combo = new JComboBox();
		editorComponent = new ColorLabel(this, strings[1]);
		ComboBoxRenderer comboboxrenderer = new ComboBoxRenderer(this);
		setRenderer(comboboxrenderer);
		ColorModeListener colormodelistener = new ColorModeListener(this);
		addActionListener(colormodelistener);
	}

	@Override
	public void setEditable(boolean flag) {
		super.setEnabled(flag);
	}

	 
	public void setValue2(Object obj) {
		int i = ((Integer)obj).intValue();
		choiceIndex = i;
		updating = true;
		if(i == 0) {
			String s = strings[3];
			setSelectedItem(s);
		} else if(i == 2) {
			String s1 = strings[2];
			setSelectedItem(s1);
		} else if(i == 1) {
			String s2 = strings[0];
			setSelectedItem(s2);
		} else {
			String s3 = modernLayout ? null : strings[1];
			setSelectedItem(s3);
		}
		updating = false;
		repaint();
	}

	 
	public Object getValue3() {
		return Integer.valueOf(choiceIndex);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		if(combo != null)
			combo.updateUI();
	}

	private static char[] xorToChars(String s) {
		char ac[] = s.toCharArray();
		if(ac.length == 1)
			ac[0] ^= 0x17;
		return ac;
	}

	// XOR-decodes an entry of the string table with a five-byte key
	private static String xorToString(char ac[]) {
		int i = ac.length;
		for(int k = 0; k < i; k++) {
			char c = ac[k];
			int j = 0;
			switch(k % 5) {
			case 0 : // '\0'
				j = 0x13;
				break;

			case 1 : // '\001'
				j = 0x16;
				break;

			case 2 : // '\002'
				j = 0x19;
				break;

			case 3 : // '\003'
				j = 0x43;
				break;

			default:
				j = 0x17;
				break;
			}
			c ^= j;
			ac[k] = c;
		}
		return (new String(ac)).intern();
	}
}
