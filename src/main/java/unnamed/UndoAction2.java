package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UndoAction2 extends AbstractAction {
    private static final JoinPoint.StaticPart isEditableCall;
    private static final JoinPoint.StaticPart canUndoCall;
    private static final JoinPoint.StaticPart undoCall;

    static {
        try {
            Factory factory = new Factory("", UndoAction2.class);
            isEditableCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-isEditable-b0b----boolean-"), 1);
            canUndoCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("21-canUndo-javax.swing.undo.UndoManager----boolean-"), 1);
            undoCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("21-undo-javax.swing.undo.UndoManager---javax.swing.undo.CannotUndoException:-void-"), 3);
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    UndoAction2(UndoableTextField field) {
        super();
        this.field = field;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(isEditableCall);
        if (field.isEditable()) {
            UndoManager manager = field.undoManager;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(canUndoCall);
            if (manager.canUndo()) {
                UndoManager undoManager = field.undoManager;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(undoCall);
                undoManager.undo();
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

    final UndoableTextField field;
}
