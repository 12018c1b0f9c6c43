package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RedoAction extends AbstractAction {
    private final UndoableTextArea editor;

    RedoAction(UndoableTextArea editor) {
        this.editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        if (editor.isEditable() && editor.undoManager.canRedo()) {
            editor.undoManager.redo();
        }
    }
}
