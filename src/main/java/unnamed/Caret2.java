package unnamed;

import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import javax.swing.JPanel;

// Panel that handles its own focus, scroll bar, keyboard, mouse, wheel and timer events.
public class Caret2 extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener,
        MouseMotionListener, MouseWheelListener, ActionListener {
}
