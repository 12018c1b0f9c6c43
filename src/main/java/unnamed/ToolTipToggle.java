/*
 * A toggle button whose tooltip follows its selection state; both tooltip strings are built once
 * at class load by passing a literal through maskChars, then unmaskString.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class ToolTipToggle extends ToggleButton
{
private static String[] tooltipTexts = {
	unmaskString (maskChars ("")),
	unmaskString (maskChars (""))
	};
final DocumentFrame2 frame;

ToolTipToggle (DocumentFrame2 frame, ResizableIcon2 icon1, ResizableIcon2 icon2, Component magnifier)
{
	super (icon1, icon2, magnifier);
	this.frame = frame;
}

@Override
public String getToolTipText (MouseEvent e)
	{
		// The mouse event is ignored; selected shows the second entry, unselected the first.
		return tooltipTexts [isSelected() ? 1 : 0];
	}
	private static char[] maskChars(String key)
	{
		char[] keyChars = key.toCharArray();
		
		// Only a one-character array is changed; other lengths pass through unchanged.
		if (keyChars.length == 1)
		{
			keyChars[0] = (char)(((int) keyChars[0]) ^ 18);
		}

		return keyChars;
	}

	private static String unmaskString(char[] instructions)
	{
		char[] container = instructions;
		// Each char is XORed with a key chosen by index mod 5, so keys repeat every five chars;
		// the array is rewritten in place.
		for (int transformationIndex = 0, currentIndex = 0; currentIndex < container.length; ++currentIndex)
		{
			char transformSquasher = container[currentIndex];

			// Switch over i mod 5 transformations:
			switch(currentIndex % 5)
			{
			case 0:
				transformationIndex = 74;
				break;
			case 1:
				transformationIndex = 81;
				break;
			case 2:
				transformationIndex = 55;
				break;
			case 3:
				transformationIndex = 105;
				break;
			default:
				transformationIndex = 18;
			}
			
			transformSquasher = (char)(((int)transformSquasher) ^ transformationIndex);
			
			container[currentIndex] = transformSquasher;
		}
		
		return new String(container).intern();
	}
}
