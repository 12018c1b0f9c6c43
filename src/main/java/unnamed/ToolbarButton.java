package unnamed;

import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class ToolbarButton extends JToggleButton implements IndexedCursor, Countable {
	private static String text = xorToString(toXorChars(""));

	private int index = 0;
	private int count = -1;
	private int level = 0;

	public ToolbarButton (String name, String tooltip, Icon img, boolean selected) {
		this(name, tooltip, img, selected, 0, -1);
	}

	public ToolbarButton (String name, String tooltip, Icon img, boolean selected, int index, int count) {
		super(name, selected);
		setRequestFocusEnabled(false);

		this.index = index;
		this.count = count;

		setActionCommand(name);

		if (tooltip != null)
			setToolTipText(tooltip);

		if (img != null)
			setIcon(img);

		Insets insets = new Insets(0, 0, 0, 0);
		setMargin(insets);

		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);

		setBorder(IconToolBar.toolBarBorder);
	}

	public void setBorder(Border border)
	{
		// Always use the toolbar's shared border, whatever is passed in.
		super.setBorder(IconToolBar.toolBarBorder);
	}

	public String getText() {
		// Inside a toolbar whose mode hides text, show no text when an icon is present.
		Container c = getParent();
		IconToolBar toolBar = null;

		if (c instanceof IconToolBar) {
			toolBar = (IconToolBar) c;
		}

		if (toolBar != null && !ActionContext2.isShowsText(toolBar.displayMode) && super.getIcon() != null)
			return null;
		
		return super.getText();
	}

	public Icon getIcon() {
		Container c = getParent();
		IconToolBar toolBar = null;

		if (c instanceof IconToolBar) {
			toolBar = (IconToolBar) c;
		}

		if (toolBar != null && !ActionContext2.isShowsIcon(toolBar.displayMode))
			return null;
		
		return super.getIcon();
	}

	public Font getFont() {
		if (IconToolBar.sharedButton == null)
			IconToolBar.sharedButton = new JButton(ToolbarButton.text);

		Font font = IconToolBar.sharedButton.getFont();
		if (font == null)
			return null;
		else
			return IconToolBar.deriveSmallFont(font);
	}

	public int getIndex() {
		return index;
	}

	public int count() {
		return count;
	}

	public void setIndex(int index) {
		level = index;
	}

	public int getLimit() {
		return level;
	}

	// Decodes a string by XOR-ing each character with a repeating five-value key.
	private static String xorToString(char[] chars) {
		for (int i = 0; chars.length > i; i++) {
			switch (i % 5) {
				case 0: chars[i] = (char) (chars[i] ^ 'G'); break;
				case 1: chars[i] = (char) (chars[i] ^ '"'); break;
				case 2: chars[i] = (char) (chars[i] ^ 3); break;
				case 3: chars[i] = (char) (chars[i] ^ '-'); break;
				default: chars[i] = (char) (chars[i] ^ '[');
			}
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ '[');
		return chars;
	}
}
