package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ContainerEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JViewport;

class ViewportPropertyCleaner implements AWTEventListener {
	private static String propertyName;
	
	public void eventDispatched(AWTEvent event) {
		if (event.getID() == ContainerEvent.COMPONENT_ADDED) {
			ContainerEvent ce = (ContainerEvent) event;

			if (ce.getChild() instanceof JViewport) {
				Toolkit toolkit = Toolkit.getDefaultToolkit();
				String expectedPattern = propertyName;
				PropertyChangeListener arr[] = toolkit.getPropertyChangeListeners(expectedPattern);
				
				for (PropertyChangeListener id: arr) {
					toolkit.removePropertyChangeListener(expectedPattern, id);
				}
			}
		}
	}
	
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		
		if (chars.length == 1) {
			int i = 0;
			chars[i] ^= 0x76;
		}
		
		return chars;
	}

	private static String decodeChars(char[] chars) {
		for (int i = 0, length = chars.length; i < length;  ++i) {
			chars[i] ^= getXorMask(i);
		}

		return new String(chars).intern();
	}
	
	private static int getXorMask(int i) {
		switch (i % 5) {
		case 0: return 127;
		case 1: return 16;
		case 2: return 15;
		case 3: return 99;
		}
		
		return 118;
	}

	static {
		propertyName = decodeChars(toXorChars(""));
	}
}
