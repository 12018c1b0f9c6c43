package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.undo.UndoManager;

public class UndoableTextArea extends JTextArea {
	UndoManager undoManager;
	
	public UndoableTextArea() {
		undoManager = new UndoManager();
		installActions();
	}
	
	public UndoableTextArea(int rows, int cols) {
		super (rows, cols);
		undoManager = new UndoManager();
		installActions();
	}
	
	public UndoableTextArea(String text) {
		super (text);
		undoManager = new UndoManager();
		installActions();
	}
	
	private void installActions() {
		undoManager.setLimit(1000);
		getDocument().addUndoableEditListener(undoManager);
		getActionMap().put(keyNames[0], new RedoAction(this));
		getActionMap().put(keyNames[1], new UndoAction(this));
	}

	@Override
	public void updateUI() {
		super.updateUI();
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, 
		                  SwingWindowUtils.menuShortcutKeyMask), 
		                  keyNames[0]);
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, 
		                  SwingWindowUtils.menuShortcutKeyMask), 
		                  keyNames[1]);
	}

	   // action key names, stored masked and decoded at class load
    private static String[] keyNames = { stringOf(charsOf("")), 
                                         stringOf(charsOf("")) 
                                       };
    
    private static char[] charsOf(String string) {
	    char buf[] = string.toCharArray();
	   	if (buf.length == 1) {
		   buf[0] ^= 0x01;
	   	}
	   	return buf;
    }

    private static String stringOf(char[] buf) {
	   	for (int j = 0; buf.length > j; j++) {
		   	buf[j] ^= (char) ((j % 5) == 0 ? '\\' :  
	   	                  ((j % 5) == 1 ? 0x0F : 
	   	                  ((j % 5) == 2 ? 'n' : 
	   	                  ((j % 5) == 3 ? ':' : 0x01))));
	   	}
    	String result = new String(buf).intern();
		return result;
    }
		
}
