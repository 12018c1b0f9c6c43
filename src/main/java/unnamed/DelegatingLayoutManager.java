/*
 * Implements the AWT LayoutManager interface by forwarding each of its five callbacks to the
 * object returned by frameUi.getHandler(). That object is fetched again on every call rather than
 * stored, so layout always goes to whichever handler the UI returns at that moment.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class DelegatingLayoutManager implements LayoutManager {
    /**
     * Never reassigned; passing null to the constructor makes the first layout callback throw.
     */
    private final CustomInternalFrameUI frameUi;

    public DelegatingLayoutManager(CustomInternalFrameUI frameUi) {
        this.frameUi = frameUi;
    }

    public void addLayoutComponent(String name, Component c) {
        frameUi.getHandler().addLayoutComponent(name, c);
    }

    public void removeLayoutComponent(Component c) {
        frameUi.getHandler().removeLayoutComponent(c);
    }

    public Dimension preferredLayoutSize(Container c) {
        return frameUi.getHandler().preferredLayoutSize(c);
    }

    public Dimension minimumLayoutSize(Container c) {
        return frameUi.getHandler().minimumLayoutSize(c);
    }

    public void layoutContainer(Container c) {
        frameUi.getHandler().layoutContainer(c);
    }
}
