package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UndoAction3 extends AbstractAction {

	final UndoComboBox comboBox;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;

	static {
		try {
			Factory factory = new Factory("", UndoAction3.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isEditable-stb----boolean-"), 1);
			ajc$tjp_1 = factory.makeSJP("method-call",
				factory.makeMethodSig("21-canUndo-javax.swing.undo.UndoManager----boolean-"), 1);
			ajc$tjp_2 = factory.makeSJP("method-call",
				factory.makeMethodSig("21-undo-javax.swing.undo.UndoManager---javax.swing.undo.CannotUndoException:-void-"),
				3);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	UndoAction3(UndoComboBox comboBox0) {
		super();
		comboBox = comboBox0;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		UndoComboBox comboBox1 = comboBox;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		if (comboBox1.isEditable()) {
			UndoManager undoManager0 = comboBox.undoManager;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
			if (undoManager0.canUndo()) {
				UndoManager undoManager1 = comboBox.undoManager;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
				undoManager1.undo();
			}
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
