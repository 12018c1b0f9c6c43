package unnamed;

import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

// Panel that handles its own focus, scroll bar, keyboard, mouse, wheel and timer events: the editor
// view, which stands as EditorViewport.
public class Caret2 extends EditorViewport implements FocusListener, AdjustmentListener, KeyListener, MouseListener,
        MouseMotionListener, MouseWheelListener, ActionListener {

    public Caret2(DocumentProvider editor, boolean enabled) {
        super(editor, enabled);
    }
}
