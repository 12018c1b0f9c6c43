package unnamed;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class BufferedPanel extends JPanel {

    protected boolean resizing;

    protected long lastResizeTime;

    protected boolean pendingRepaint;

    protected ActionTimer ticker;

    private boolean painting;

    private Cursor cursorOverride;

    final EditorViewport viewport;

    public BufferedPanel(EditorViewport viewport) {
        super();
        this.viewport = viewport;

        setDoubleBuffered(false);
        Set keys = new HashSet();
        keys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));
        setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys);
        keys = new HashSet();
        keys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK
                | KeyEvent.SHIFT_MASK));
        setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, keys);
    }

    public boolean isFocusable() {
        return true;
    }

    public boolean isOpaque() {
        return true;
    }

    public void paint(Graphics g) {
        painting = true;
        paintComponent(g);
        painting = false;
    }

    public void setCursor(Cursor cursor) {
        if (cursorOverride == cursor) return;
        cursorOverride = cursor;
        // The default cursor is shown as a text cursor over this panel.
        if (cursor == Cursor.getDefaultCursor()) {
            super.setCursor(cursor);
            super.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        } else {
            super.setCursor(cursor);
        }
    }

    public Cursor getCursor() {
        Cursor cursor = BusyCursor.getWaitCursor();
        if (cursor != null) return cursor;
        return super.getCursor();
    }

    protected void paintComponent(Graphics g) {
        Rectangle clip = g.getClipBounds();
        // A partial repaint shortly after a resize schedules a full repaint.
        if (resizing) {
            resizing = false;
            if (System.currentTimeMillis() - lastResizeTime < 100) {
                if (clip.width < getWidth() || clip.height < getHeight()) {
                    pendingRepaint = true;

                    if (ticker == null) ticker = new ActionTimer(
                            100,
                            new RepaintActionListener(this));
                    ticker.schedule();
                } else pendingRepaint = false;
            } else pendingRepaint = false;
        } else if (pendingRepaint) {
            if (clip.width >= getWidth() &&
                    clip.height >= getHeight()) pendingRepaint = false;
        }
        viewport.paintHighlight(clip.x, clip.y,
                clip.width, clip.height, true, g, 0, 0);
        viewport.editor.painted = true;
    }

    public void requestFocus() {
        if (isEnabled()) super.requestFocus();
    }

    public boolean hasFocus() {
        if (viewport.editor.focusWindow == null || viewport.editor.focusSuspended)
            return super.hasFocus();
        boolean hasFocus =
            viewport.editor.focusWindow.getFocusOwner() == this;
        if (hasFocus == super.hasFocus()) return hasFocus;
        int id;
        if (hasFocus) id = FocusEvent.FOCUS_GAINED;
        else id = FocusEvent.FOCUS_LOST;
        FocusEvent fe = new FocusEvent(this, id);
        dispatchEvent(fe);
        return hasFocus;
    }

    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null)
            accessibleContext = new AccessibleTextView(this);
        return accessibleContext;
    }

    public void notifyAccessibleChange() {
        if (accessibleContext == null) return;
        ((AccessibleTextView)accessibleContext).firePropertyChange(
                propertyName,
                null, null);
    }

    static boolean isPainting(BufferedPanel panel) {
        return panel.painting;
    }

    private static String propertyName =
            decode(encode(""));

    private static char[] encode(String s) {
        char[] cc = s.toCharArray();
        if (cc.length == 1) cc[0] ^= 63;
        return cc;
    }

    private static String decode(char[] cc) {
        for (int i=0;i<cc.length;i++) cc[i] ^= (char)(new int[] { 43, 47, 106, 77, 63 }[i % 5]);
        return new String(cc).intern();
    }
}
