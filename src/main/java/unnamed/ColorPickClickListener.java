package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ColorPickClickListener extends MouseAdapter
{
	final ColorSwatch button;
	
	private static String chooserText = decodeString (decodeChars (""));
	
	ColorPickClickListener (ColorSwatch button)
	{
		this.button = button;
	}

	@Override
	public void mouseClicked (MouseEvent e)
	{
		if (! button.isEnabled()) return;
		
		Color color = ColorDialogs.showColorChooser(button, chooserText, button.color);
		
		if (color != null)
		{
			button.setValue2 (color.getRGB());
		}
	}
	
	private static char[] decodeChars(String encodedChars) {
		char[] chars = encodedChars.toCharArray();

		if (chars.length == 1) {
			chars[0] ^= (int) 5;
		}

		return chars;
	}

	private static String decodeString(char[] charArray) {
		int charCount = charArray.length;
		char buffer[] = charArray;

		for (int i = 0; charCount > i; ++i) {
			char temp = buffer[i];
			int encc = 5;

			switch (i % 5) {
			case 0:
				encc = (int) 88;
				break;

			case 1:
				encc = (int) 6;
				break;

			case 2:
				encc = (int) 55;
				break;

			case 3:
				encc = (int) 56;
				break;
			}

			buffer[i] = (char) (temp ^ encc);
		}

		return new String(buffer).intern();
	}
}
