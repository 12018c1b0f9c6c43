package unnamed;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.InternalFrameUI;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/** Internal frame that shows a panel inside the desktop.
 *  It keeps the panel's maximized state in step with the frame
 *  and restores the maximized state after deiconifying.
 */
public class DesktopFrame extends JInternalFrame {
    /** Reference to the containing panel */
    final BasePanel panel;
    
    /** Whether the frame was maximized when it was iconified,
     * so the maximized state can be restored when it is deiconified.
     */
    private boolean wasMaximized;

    /** Creates the frame and applies the panel's focus traversal policy. */
    public DesktopFrame(BasePanel attached,String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
        super(title,resizable,closable,maximizable,iconifiable);
        panel=attached;
        setFocusTraversalPolicy(panel.focusPolicy);
    }
    
    static boolean getWasMaximized(DesktopFrame frame) {
        return frame.wasMaximized;
    }

    static void setWasMaximized(DesktopFrame frame, boolean wasMaximized) {
        frame.wasMaximized = wasMaximized;
    }

    /** Read the normal size of this window */
    public Dimension getNormalSize() {
        Rectangle b=getNormalBounds();
        return new Dimension(b.width,b.height);
    }

    /** Gives the normal location of this window */
    public Point getNormalLocation() {
        Rectangle b=getNormalBounds();
        return new Point(b.x,b.y);
    }
    
    /** Sets the given size of this window */
    public void applySize(Dimension box) {
        applySize(box.width,box.height);
    }

    /** Set the display size of this window; while maximized, the normal bounds get the size */
    public void applySize(int width,int height) {
        if ( isMaximum() ) {
            Rectangle r=getNormalBounds();
            r.width=width;
            r.height=height;
            setNormalBounds(r);
        } else
            setSize(width,height);
    }

    /** Hides and disables the desktop icon whenever the frame is shown. */
    @Override public void setVisible(boolean vis) {
        super.setVisible(vis);
        if ( vis ) {
            JComponent dicon=getDesktopIcon();
            if ( dicon!=null ) {
                dicon.setVisible(false);
                dicon.setEnabled(false);
            }
        }
    }

    @Override public void setIcon(boolean b) throws PropertyVetoException {
        if ( b==isIcon() ) return;
        if ( b )
            wasMaximized=isMaximum();
        super.setIcon(b);
        if ( ! b && wasMaximized )
            setMaximum(true);
   }

    //removes the title pane while maximized and restores the UI when the frame is no longer maximized,
    //  telling the main window about the new state of the current panel
    @Override
    public void setMaximum(boolean b) throws PropertyVetoException {
        InternalFrameUI upanel=getUI();
        if( upanel instanceof BasicInternalFrameUI ){
            BasicInternalFrameUI bui=(BasicInternalFrameUI)upanel;
            if ( b ) {
                panel.modified=true;
                bui.setNorthPane(null);
                super.setMaximum(b);
                if ( BasePanel.activePanel==panel ) {
                    MainFrame.getInstance().setSidebarDocument(panel,panel.modified);
                }
            } else {
                super.setMaximum(b);
                panel.modified=false;
                if ( BasePanel.activePanel==panel )
                    MainFrame.getInstance().setSidebarDocument(panel,panel.modified);
                updateUI();
            }
            revalidate();
            return;
        }
        super.setMaximum(b);
        return;
    }
    
    //a maximized frame has no insets
    @Override public Insets getInsets() {
        if ( isMaximum() )
            return new Insets(0, 0, 0, 0);
        return super.getInsets();
    }
    
    //after the UI is replaced, the maximized state is applied again
    @Override
    public void updateUI() {
        super.updateUI();
        if ( isMaximum() ) {
            boolean aclosing = panel.modified;
            panel.modified=false;
            try {
                setMaximum(true);
            } catch ( PropertyVetoException ex ) {}
            //notify the sidebar that the window state has changed
            if ( aclosing != panel.modified && BasePanel.activePanel==panel ) {
                MainFrame.getInstance().setSidebarDocument(panel,panel.modified);
            }
        }
    }
    
    /** To support the busy cursor.
     * Change internal frame to show a busy cursor if Busy is set. */
    @Override public Cursor getCursor() {
        Cursor thisCursor=BusyCursor.getWaitCursor();
        if ( thisCursor!=null ) return thisCursor;
        return super.getCursor();
    }
        
    @Override public void toFront() {
        super.toFront();
    }
    
}
