package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UndoAction extends AbstractAction {
	final UndoableTextArea area;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;

	static {
		try {
			Factory factory = new Factory("", UndoAction.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isEditable-xzb----boolean-"), 1);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("21-canUndo-javax.swing.undo.UndoManager----boolean-"), 1);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("21-undo-javax.swing.undo.UndoManager---javax.swing.undo.CannotUndoException:-void-"),
					3);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	UndoAction(UndoableTextArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent e) {
		UndoableTextArea sourceArea = area;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		if (sourceArea.isEditable()) {
			UndoManager manager = area.undoManager;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
			if (manager.canUndo()) {
				UndoManager undoManager = area.undoManager;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
				undoManager.undo();
			}
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
