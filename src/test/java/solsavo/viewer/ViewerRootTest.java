/*
 * Drives a ViewerRoot subclass that counts its hooks through build and update with a proxy host,
 * and checks when its GUI work happens. State updates run at once, the panel is built once and
 * handed to the host through setPanels, and the GUI update and configure wait until the main panel
 * is inside a window. A second test checks that the main panel leaves scrolling questions to its
 * child, and that its outline border hides when the viewer is transparent and is put back after a
 * UI change.
 */
package solsavo.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import solsavo.viewer.jgrdi.DebugContext;

import org.junit.jupiter.api.Test;

class ViewerRootTest {

    /** A viewer root that counts its GUI calls; its main panel holds one text area. */
    static class CountingRoot extends ViewerRoot {
        int states, built, shown, configured;
        final JTextArea area = new JTextArea("a long line of text");

        CountingRoot() {
            super(true);
        }

        public void updateState(ViewerValueData v, ViewerUpdateData u, DebugContext c) { states++; }
        public void buildGui(JPanel panel) {
            built++;
            panel.setLayout(new BorderLayout());
            panel.add(area);
        }
        public void updateGui() { shown++; }
        public void configure() { configured++; }
        public void destroy() {}
        public String getViewName() { return "counting"; }
        public int getPriority(ViewerPriorityData d) { return 0; }
        public void getInfo(ViewerInfo i) {}
    }

    /** Host side: records the main panels handed to setPanels. */
    static ViewerInitData host(List<Object> mainPanels) {
        // The proxy answers every ViewerInitData call with null and records only the first
        // argument of setPanels, so the test can see which panel the root handed to its host.
        return (ViewerInitData) Proxy.newProxyInstance(ViewerInitData.class.getClassLoader(),
                new Class<?>[] {ViewerInitData.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setPanels")) mainPanels.add(args[0]);
                    return null;
                });
    }

    @Test
    void updateWaitsForTheWindowAndBuildsThePanelOnce() throws Exception {
        CountingRoot root = new CountingRoot();
        List<Object> panels = new ArrayList<>();
        root.build(host(panels), null);
        root.update(null, null, null);
        root.update(null, null, null);
        // An empty invokeAndWait returns only after every event queued before it has run, so any
        // GUI work the two updates posted is done before the counters are read.
        SwingUtilities.invokeAndWait(() -> {});

        assertEquals(2, root.states, "each update computes the state at once");
        assertEquals(1, root.built);
        assertEquals(List.of(root.getMainPanel()), panels);
        assertEquals(0, root.shown, "not shown before the panel is in a window");

        // The one-element array lets the event-thread lambda hand the frame out to the test
        // thread.
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].add(new JScrollPane(root.getMainPanel()));
            frame[0].pack();
        });
        try {
            assertEquals(1, root.shown, "the pending update runs once the panel joins a window");
            assertEquals(1, root.configured);
        } finally {
            SwingUtilities.invokeAndWait(frame[0]::dispose);
        }
    }

    @Test
    void outlineAndScrollingFollowTheViewer() throws Exception {
        CountingRoot root = new CountingRoot();
        root.build(host(new ArrayList<>()), null);
        root.update(null, null, null);
        SwingUtilities.invokeAndWait(() -> {});
        JPanel panel = root.getMainPanel();

        // The scrollable panel asks its only child; a wrapping text area tracks the viewport width.
        javax.swing.Scrollable scrollable = (javax.swing.Scrollable) panel;
        // With line wrap off the text area does not track the viewport width, so the panel answers
        // false; turning wrap on changes the answer without any rebuild of the panel.
        assertFalse(scrollable.getScrollableTracksViewportWidth());
        root.area.setLineWrap(true);
        assertTrue(scrollable.getScrollableTracksViewportWidth());

        OnOffBorder outline = (OnOffBorder) panel.getBorder();
        assertTrue(outline.isVisible());
        ((ViewerTransparency) panel).setViewerTransparent(true);
        assertFalse(outline.isVisible(), "a transparent viewer hides its outline");
        // The look-and-feel update runs on the event thread; afterwards the main panel must be the
        // same object and carry an OnOffBorder again.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.updateComponentTreeUI(panel));
        assertSame(panel, root.getMainPanel());
        assertTrue(panel.getBorder() instanceof OnOffBorder, "the outline is rebuilt on a UI change");
    }
}
