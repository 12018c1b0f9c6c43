package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class CenteredPanel extends JPanel
{
	private static String label = unmaskString(maskChars(""));
	
	public CenteredPanel (JComponent child)
	{
		super();
		setLayout(new BorderLayout());
		add (child, label.length() == 0 ? null : label);
	}


	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		size.width = 0;
		return size;
	}
	private static char[] maskChars(String key)
	{
		char[] keyChars = key.toCharArray();
		
		if (keyChars.length == 1)
		{
			keyChars[0] = (char)(((int) keyChars[0]) ^ 21);
		}

		return keyChars;
	}

	private static String unmaskString(char[] instructions)
	{
		char[] container = instructions;
		for (int transformationIndex = 0, currentIndex = 0; currentIndex < container.length; ++currentIndex)
		{
			char transformSquasher = container[currentIndex];

			// Switch over i mod 5 transformations:
			switch(currentIndex % 5)
			{
			case 0:
				transformationIndex = 10;
				break;
			case 1:
				transformationIndex = 110;
				break;
			case 2:
				transformationIndex = 107;
				break;
			case 3:
				transformationIndex = 97;
				break;
			default:
				transformationIndex = 21;
			}
			
			transformSquasher = (char)(((int)transformSquasher) ^ transformationIndex);
			
			container[currentIndex] = transformSquasher;
		}
		
		return new String(container).intern();
	}
}
