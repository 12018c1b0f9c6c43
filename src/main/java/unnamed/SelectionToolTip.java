package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class SelectionToolTip extends ToggleButton {

	// constructors
	SelectionToolTip(ResizableIcon2 normal, ResizableIcon2 selected, 
                   Component parent) { 
		super(normal, selected, parent);  
  }

	// javax.swing.JComponent

	@Override
	public String getToolTipText(MouseEvent event) {
		return (isSelected() ? strings[0] : strings[1]);
	}
	
   // tool tip texts, stored masked and decoded at class load
    private static String[] strings = { stringOf(charsOf("")), 
                                        stringOf(charsOf("")) 
                                      };
    
    private static char[] charsOf(String string) {
	    char buf[] = string.toCharArray();
	   	if (buf.length == 1) {
		   buf[0] ^= 0x08;
	   	}
	   	return buf;
    }

    private static String stringOf(char[] buf) {
	   	for (int j = 0; buf.length > j; j++) {
		   	buf[j] ^= (char) ((j % 5) == 0 ? '`' :  
	   	                  ((j % 5) == 1 ? '_' : 
	   	                  ((j % 5) == 2 ? 'F' : 
	   	                  ((j % 5) == 3 ? 0x32 : 0x08))));
	   	}
    	String result = new String(buf).intern();
		return result;
    }
		
}
