package flgl.gui_util;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * PopupTest tests whether a mouse event is a popup trigger. Depending on a
 * system property, either a press with button 3 or control held, or a release
 * with button 3, counts as the trigger.
 */
public class PopupTest {
    /**
     * Tests whether the mouse event is a popup trigger.
     */
    public static boolean isPopupTrigger(MouseEvent event) {
	int eventID = event.getID();
	int modifiers = event.getModifiers();
	return matchesTrigger(eventID, modifiers);
    }

    /**
     * Returns true if the modifiers of the mouse event make a release
     * trigger a popup menu.
     */
    public static boolean releaseIsPopupTrigger(MouseEvent event) {
	int modifiers = event.getModifiers();
	return matchesTrigger(MouseEvent.MOUSE_RELEASED, modifiers);
    }

    private static boolean matchesTrigger(int eventID, int modifiers) {
	if(altPopupMode) {
	    return eventID == MouseEvent.MOUSE_PRESSED &&
		   ((modifiers & InputEvent.BUTTON3_MASK) != 0 ||
		    (modifiers & InputEvent.CTRL_MASK) != 0);
	}
	else {
	    return eventID == MouseEvent.MOUSE_RELEASED &&
		   (modifiers & InputEvent.BUTTON3_MASK) != 0;
	}
    }

    private static boolean altPopupMode = startsWithProperty(xorToString(xorChars("")), xorToString(xorChars("")));

    /**
     * Tests whether a system property starts with the prefix; a property that is not set, or
     * whose name is blank in this build, gives false.
     */
    private static boolean startsWithProperty(String key, String prefix) {
	String value = key.length() == 0 ? null : System.getProperty(key);
	return value != null && value.startsWith(prefix);
    }

    /**
     * Converts the string to a char array, flipping the first character of a
     * one-character string.
     */
    private static char[] xorChars(String s) {
        char[] array = s.toCharArray();
	if(array.length == 1) {
	    array[0] = (char) (array[0] ^ 24);
	}
        return array;
    }

    /**
     * XORs each character with a repeating five-value key and returns the
     * interned result.
     */
    private static String xorToString(char[] array) {
        int j = array.length;
        for(int i = 0; j > i; i++) {
            char c = array[i];
            int ai = c;
            int bi;
            switch(i%5) {
                case 0:
                    bi = 20;
                    break;

                case 1:
                    bi = 84;
                    break;

                case 2:
                    bi = 53;
                    break;

                case 3:
                    bi = 9;
                    break;

                default:
                    bi = 24;
                    break;
            }
            ai = ai^bi;
            array[i] = (char) ai;
        }

        return (new String(array)).intern();
    }
}
