package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class SearchOptionsPanel extends FileChooser
{
	public static final int FIRST_ITEM = 0;
	public static final int SECOND_ITEM = 1;
	
	private HistoryComboBox pathCombo;
	private JCheckBox firstOption;
	private JCheckBox secondOption;
	private JCheckBox thirdOption;
	private JComboBox levelCombo;
	private JComboBox typeCombo;
	
	private static String[] labels;
	
	private EnterKeyAdapter2 enterKeyAdapter;

	static {
		labels = new String[] {
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars(""))};
	}
	
	public SearchOptionsPanel(Component parent)
	{
		super(ChooserMode.SEARCH, parent, null, null, null,
				EnumSet.noneOf(ChooserOption.class), EnumSet.of(ChooserFlag.HELP_BUTTON));
		
		this.setFileSelectionMode(2);
		
		GBLPanel p = getOptionsPanel();
		
		p.addLabel(labels[6], 34329);
		this.pathCombo = new HistoryComboBox(true);
		p.add(new CenteredPanel(this.pathCombo), 33819);
		
		p.addLabel(labels[2], 34329);
		this.typeCombo = new EditablePane();
		this.typeCombo.addItem(new ChoiceItem(FIRST_ITEM, labels[10]));
		this.typeCombo.addItem(new ChoiceItem(SECOND_ITEM, labels[5]));
		p.add(this.typeCombo, 32793);
		
		this.firstOption = new JCheckBox(labels[1], true);
		p.add(this.firstOption, 33817);
		this.secondOption = new JCheckBox(labels[0], false);
		p.add(this.secondOption, 33817);
		this.thirdOption = new JCheckBox(labels[8], false);
		p.add(this.thirdOption, 32793);
		
		p.addLabel(labels[7], 33817);
		this.levelCombo = new EditablePane();
		this.levelCombo.addItem(labels[4]);
		this.levelCombo.addItem(labels[3]);
		this.levelCombo.addItem(labels[9]);
		this.levelCombo.setSelectedIndex(2);
		this.levelCombo.setEditable(true);
		p.add(this.levelCombo, 33819);
	}
	
	public String getEnteredPath()
	{
		return this.pathCombo.getEditorText();
	}
	
	public boolean isFirstOptionChecked()
	{
		return this.firstOption.isSelected();
	}
	
	public boolean isSecondOptionChecked()
	{
		return this.secondOption.isSelected();
	}

	public boolean isThirdOptionChecked()
	{
		return this.thirdOption.isSelected();
	}
	
	public int getSearchType()
	{
		return ((ChoiceItem)this.typeCombo.getSelectedItem()).value;
	}
	
	public int getSelectedLevel()
	{
		int level = -1;
		try
		{
			level = Integer.parseInt((String)this.levelCombo.getSelectedItem());
		}
		catch (NumberFormatException e) {}
		return level;
	}
	
	/** Fires the chooser's action for a command, as its buttons do (Enter in the path field). */
	void fireActionListenerFromResources(String command)
	{
		fireActionPerformed(command);
	}

	public void saveCurrentEntry()
	{
		this.pathCombo.saveEditorItem();
	}
	
	@Override
	public void addNotify()
	{
		super.addNotify();
		
		if (this.enterKeyAdapter == null)
			this.enterKeyAdapter = new EnterKeyAdapter2(this);
		Component editorComponent = this.pathCombo.getEditor().getEditorComponent();
		editorComponent.removeKeyListener(this.enterKeyAdapter);
		editorComponent.addKeyListener(this.enterKeyAdapter);
	}

	@Override
	public void show(boolean shown)
	{
		super.show(shown);
		
		if (shown)
		{
			String text = ClipboardManager.getClipboardText();
			if (text != null)
				this.pathCombo.setSelectedItem(text);
			
			this.pathCombo.getEditor().getEditorComponent().requestFocusInWindow();
			JTextField editor = (JTextField)this.pathCombo.getEditor().getEditorComponent();
			editor.selectAll();
		}
	}
	
	private static char[] toXorChars(String text)
	{
		char[] c = text.toCharArray();
		if (c.length == 1)
			c[0] ^= (char)83;
		return c;
	}
	
	// XORs each char with a repeating five-value key
	private static String xorDecode(char[] c)
	{
		int n = c.length, i = 0;
		for (; i < n; i++)
		{
			char xor;
			switch (i % 5)
			{
			case 0: xor = (char)46; break;
			case 1: xor = (char)23; break;
			case 2: xor = (char)92; break;
			case 3: xor = (char)75; break;
			default: xor = (char)83;
			}
			c[i] ^= xor;
		}
		return new String(c).intern();
	}
}
