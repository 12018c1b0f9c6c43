package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.UndoManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RedoAction3   extends AbstractAction {

    RedoAction3(UndoComboBox undocombobox) {
        outer=undocombobox;
    }

    public void actionPerformed(ActionEvent actionevent) {
        UndoComboBox undocombobox = outer;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    if(undocombobox.isEditable()) {
            UndoManager undomanager = outer.undoManager;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        if(undomanager.canRedo()) {
                UndoManager undomanager1 = outer.undoManager;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
            undomanager1.redo();
        }
    }
    }

    final UndoComboBox outer;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
        try {
            Factory factory = new Factory("", RedoAction3.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isEditable-stb----boolean-"), 1);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("21-canRedo-javax.swing.undo.UndoManager----boolean-"), 1);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("21-redo-javax.swing.undo.UndoManager---javax.swing.undo.CannotRedoException:-void-"), 3);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclared$) throws T { throw (T) undeclared$; }

}
