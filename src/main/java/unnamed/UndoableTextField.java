package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UndoableTextField extends JTextField {
	UndoManager undoManager;

	public UndoableTextField() {
		super();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		undoManager = new UndoManager();
		setupUndo();
	}

	public UndoableTextField(int columns) {
		super(columns);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		undoManager = new UndoManager();
		setupUndo();
	}

	public UndoableTextField(String text) {
		super(text);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		undoManager = new UndoManager();
		setupUndo();
	}

	public UndoableTextField(String text, int columns) {
		super(text,columns);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		undoManager = new UndoManager();
		setupUndo();
	}

	private void setupUndo() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		undoManager.setLimit(1000);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		Document document = getDocument();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
		document.addUndoableEditListener(undoManager);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		ActionMap actionMap = getActionMap();
		RedoAction2 redoAction = new RedoAction2(this);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
		actionMap.put(strings[0], redoAction);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
		ActionMap actionMap1 = getActionMap();
		UndoAction2 undoAction = new UndoAction2(this);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
		actionMap1.put(strings[1], undoAction);
	}

	@Override
	public void updateUI() {
		super.updateUI();

		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
		InputMap inputMap = getInputMap();
		int mask = SwingWindowUtils.menuShortcutKeyMask;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
		KeyStroke redoKey = KeyStroke.getKeyStroke(KeyEvent.VK_Y, mask);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
		inputMap.put(redoKey, strings[0]);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
		InputMap inputMap1 = getInputMap();
		int mask1 = SwingWindowUtils.menuShortcutKeyMask;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
		KeyStroke undoKey = KeyStroke.getKeyStroke(KeyEvent.VK_Z, mask1);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
		inputMap1.put(undoKey, strings[1]);
	}

    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;

    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;

    private static String[] strings;

    static {
        try {
            Factory factory = new Factory("b0b.java", UndoableTextField.class);

            ajc$tjp_0 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.undo.UndoManager----"), 23);

            ajc$tjp_1 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.undo.UndoManager----"), 21);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-put-javax.swing.ActionMap-java.lang.Object:javax.swing.Action:-arg0:arg1:--void-"), 19);
            ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("11-getInputMap-b0b----javax.swing.InputMap-"), 5);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 5);
            ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-put-javax.swing.InputMap-javax.swing.KeyStroke:java.lang.Object:-arg0:arg1:--void-"), 5);
            ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("11-getInputMap-b0b----javax.swing.InputMap-"), 3);
            ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 3);
            ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-put-javax.swing.InputMap-javax.swing.KeyStroke:java.lang.Object:-arg0:arg1:--void-"), 3);

            ajc$tjp_2 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.undo.UndoManager----"), 13);

            ajc$tjp_3 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.undo.UndoManager----"), 11);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("21-setLimit-javax.swing.undo.UndoManager-int:-arg0:--void-"), 12);
            ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-getDocument-b0b----javax.swing.text.Document-"), 7);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("601-addUndoableEditListener-javax.swing.text.Document-javax.swing.event.UndoableEditListener:-arg0:--void-"), 7);
            ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("11-getActionMap-b0b----javax.swing.ActionMap-"), 14);
            ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("1-put-javax.swing.ActionMap-java.lang.Object:javax.swing.Action:-arg0:arg1:--void-"), 14);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("11-getActionMap-b0b----javax.swing.ActionMap-"), 19);

            strings = new String[] {
               charsToString(stringToChars("")),
               charsToString(stringToChars(""))
               };
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

	private static char[] stringToChars(String s) {
		char[] result = s.toCharArray();
        int length = result.length;
        if (length == 1) {
            result[0] ^= 29;
        }
		return result;
}

	// Decodes the array in place with a repeating five-value XOR key.
	private static String charsToString(char[] r) {
		for (int i = 0; i < r.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 16;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 29;
					break;
			}
			r[i] = (char) (r[i] ^ key);
		}
			return new String(r).intern();
	}

	// Rethrows any throwable unchecked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
