package unnamed;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;

import javax.swing.JComponent;

class FocusRequester
    implements Runnable
{
    private Component dockable;
    private boolean checkTraversalPolicy;

    public FocusRequester(Component dockable,
                          boolean checkTraversalPolicy)
    {
        this.dockable = dockable;
        this.checkTraversalPolicy = checkTraversalPolicy;
    }

    public void run()
    {
        if (FocusTracker.findRegisteredContainer(dockable) == null)
            return;
        if (FocusTracker.suppressed)
            return;
        if (checkTraversalPolicy
            && dockable instanceof JComponent)
        {
            boolean focused = false;

            JComponent jComp = (JComponent) dockable;
            FocusTraversalPolicy tp = jComp.getFocusTraversalPolicy();
            if (tp != null)
            {
                Component defaultComponent = tp.getDefaultComponent((JComponent) dockable);
                if (defaultComponent != null)
                {
                    defaultComponent.requestFocus();
                    focused = true;
                }
            }

            if (!focused)
                dockable.requestFocusInWindow();
        }
        else
            dockable.requestFocusInWindow();
    }
}
