package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RedoAction2 extends AbstractAction {

	final UndoableTextField textField;

	RedoAction2(UndoableTextField field) {
		this.textField = field;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		UndoableTextField undoableField = textField;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(RedoAction2.callSite0);
        if (undoableField.isEditable()) {
            UndoManager undoManager = textField.undoManager;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(RedoAction2.callSite1);
            if (undoManager.canRedo()) {
                UndoManager undoManager1 = textField.undoManager;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(RedoAction2.callSite2);
                undoManager1.redo();
            }
        }
	}

	// Rethrows any throwable unchecked, without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final JoinPoint.StaticPart callSite0, callSite1, callSite2;

	static {
		try {
			Factory factory = new Factory("", RedoAction2.class);
			callSite0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isEditable-b0b----boolean-"), 1);
			callSite1 = factory.makeSJP("method-call",
					factory.makeMethodSig("21-canRedo-javax.swing.undo.UndoManager----boolean-"), 1);
			callSite2 = factory.makeSJP("method-call", factory
					.makeMethodSig("21-redo-javax.swing.undo.UndoManager---javax.swing.undo.CannotRedoException:-void-"),
					3);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

}
