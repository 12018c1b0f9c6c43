/*
 * Debugs small programs through Debuggee and shows one of their linked lists in a
 * GenericLinkedView, or in a list view made by GenericLinkedView.ListStructureType. The tests then
 * check what the view holds, draws and animates as the program runs from one stop to the next.
 * Most tests build the view at a first stop, update it after a later stop with
 * AnimationUpdateData(false, false), and read the nodes of the first row of the view's current
 * LLStructData. Tests that turn the view or click its animation toggle put it back in a finally
 * block so that later tests start unturned and animated, and every frame is disposed on the event
 * thread.
 */
package solsavo.viewer.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.IntegerValue;
import com.sun.jdi.ObjectReference;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

import solsavo.viewer.Colors;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import unnamed.AnimationUpdateData;
import unnamed.ExpressionViewerInit;
import unnamed.MessageDialog;

/** A linked list of a stopped program shown as nodes and links, following the program's steps. */
class LinkedListViewTest {

    /**
     * Reaches the layout data through the animating view the GenericLinkedView chose; it throws
     * ClassCastException if that view is not an AnimatingLinkedView holding an LLStructData.
     */
    private static SimpleLinkedListView.LLStructData shown(GenericLinkedView view) {
        return (SimpleLinkedListView.LLStructData) ((AnimatingLinkedView) view.presentationView).state.getCurrentData();
    }

    /** @return the val fields of the nodes the view shows in its first row, in order */
    private static List<Integer> shownValues(GenericLinkedView view) {
        // Each node's native value is an ObjectReference in the debuggee, so val is read through
        // JDI by field name; this works only for node types whose val field is an int, as in
        // Shapes$Node.
        List<Integer> values = new ArrayList<>();
        for (Object row : shown(view).nodesByRow[0]) {
            ObjectReference node = (ObjectReference) ((NodeData) row).getNode().getNativeValue();
            values.add(((IntegerValue) node.getValue(node.referenceType().fieldByName("val"))).value());
        }
        return values;
    }

    @Test
    void showsTheListAndAnimatesItsChangeWhenTheProgramSteps() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            // FIRST_STOP is where list still reads 1, 2, 3.
            debuggee.runTo(Debuggee.FIRST_STOP);
            GenericLinkedView view = new _X_GenericLinkedView(null);
            ExpressionViewerInit init = debuggee.build(view, "list", null);
            Debuggee.update(view, debuggee.local("list"), debuggee.context(), new AnimationUpdateData(true, false));

            // The generic view picked a list presentation for the Node type of the local.
            assertInstanceOf(ListStructureView.class, view.presentationView);
            assertEquals(List.of(1, 2, 3), shownValues(view));
            List nodes = shown(view).nodesByRow[0];
            assertFalse(((NodeData) nodes.get(0)).linkIsNull(0));
            assertTrue(((NodeData) nodes.get(2)).linkIsNull(0));
            assertEquals(2, shown(view).nodesByRow.length, "the local loop of the node type gets a row");

            // The user slows the animation down, then the program puts a node in front
            Debuggee.flush();
            // The flush above lets the event-thread work of the first update finish before the
            // controls are searched; only the slider with an AnimateSliderListener is moved, and
            // only on the event thread.
            for (JSlider slider : Debuggee.find(init.getControls(), JSlider.class)) {
                if (Arrays.stream(slider.getChangeListeners()).anyMatch(l -> l instanceof AnimateSliderListener)) {
                    SwingUtilities.invokeAndWait(() -> slider.setValue(40));
                }
            }
            // After SECOND_STOP a node holding 0 stands in front, so the list reads 0, 1, 2, 3.
            debuggee.runTo(Debuggee.SECOND_STOP);
            // A fresh step object is filled in by the update: the view writes the delay and step
            // count it chose into it, which are read back below.
            AnimationUpdateData step = new AnimationUpdateData(false, false);
            Debuggee.update(view, debuggee.local("list"), debuggee.context(), step);

            assertEquals(List.of(0, 1, 2, 3), shownValues(view));
            // Slider value 40 gives a 2000 ms delay; at 60 steps a second that is 2000 * 60 / 1000
            // = 120 animation steps.
            assertEquals(2000, step.getDelay());
            assertEquals(2000 * 60 / 1000, step.getAnimationSteps());
            NodeData head = (NodeData) shown(view).nodesByRow[0].get(0);
            // The node that was not in the list at the first stop is marked new.
            assertEquals(ChangeType.CHANGE_NEW, head.getChangeType());

            // handed to the session as ValueWatch hands it on, the session's timer slides the view to its end
            AnimatingLinkedView list = (AnimatingLinkedView) view.presentationView;
            // A step count above zero means the view still has slide frames left, which the loop
            // below must run down to zero.
            assertTrue(list.state.getAnimationStep() > 0, "the step does not slide");
            // Handing the same step to the session lets the session, not the view update, drive
            // the remaining slide.
            debuggee.debugger.updateView(view, debuggee.local("list"), debuggee.context(), step);
            // computeWaitTime is not accessible from the test, so it is called by reflection.
            java.lang.reflect.Method timer = unnamed.BreakpointManager.class.getDeclaredMethod("computeWaitTime");
            timer.setAccessible(true);
            // The loop calls computeWaitTime every 5 ms until the view's animation step reaches 0,
            // and fails once 20 seconds have passed.
            for (long end = System.currentTimeMillis() + 20000; list.state.getAnimationStep() > 0; Thread.sleep(5)) {
                assertTrue(System.currentTimeMillis() < end, "the session's timer stops at step " + list.state.getAnimationStep());
                timer.invoke(debuggee.debugger);
            }
        }
    }

    @Test
    void theListIsDrawnInItsViewersPanel() throws Exception {
        withTheListInAFrame((list, frame) -> {
            // painted as the frame paints itself, the first node's box shows the node's colour
            boolean[] filled = new boolean[1];
            // Measuring and painting happen in one event-thread task, so the box is measured in
            // the same layout that gets painted.
            SwingUtilities.invokeAndWait(() -> {
                SimpleLinkedListView view = (SimpleLinkedListView) list;
                NodeData first = (NodeData) ((SimpleLinkedListView.LLStructData) view.state.getCurrentData()).nodesByRow[0].get(0);
                // The node rect is in AnimatingMainPanel coordinates; it is moved into root pane
                // coordinates because the image is painted from the root pane.
                Rectangle box = SwingUtilities.convertRectangle(Debuggee.find(frame.getContentPane(),
                        AnimatingMainPanel.class).get(0), view.getNodeRect(first, view.state), frame.getRootPane());
                // TYPE_INT_RGB has no alpha, so getRGB gives opaque colours that compare directly
                // with the background colour's getRGB.
                BufferedImage image = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                frame.getRootPane().printAll(g);
                g.dispose();
                // Only the pixel row through the box's vertical centre is scanned, clamped to the
                // image width; a single pixel of the background colour there is enough to pass.
                for (int x = box.x; x < Math.min(box.getMaxX(), image.getWidth()); x++) {
                    filled[0] |= image.getRGB(x, (int) box.getCenterY()) == Colors.getBgCol().getRGB();
                }
            });
            assertTrue(filled[0], "the view's panel was not laid out, so no node was drawn");
        });
    }

    /** The error panel, out of the window while the view shows, takes a new look and feel too (it kept the old one). */
    @Test
    void theErrorPanelOutOfTheWindowIsUpdatedWithTheLookAndFeel() throws Exception {
        withTheListInAFrame((list, frame) -> {
            // Holds the text area's UI before and after the look-and-feel update, both read on the
            // event thread.
            Object[] ui = new Object[2];
            SwingUtilities.invokeAndWait(() -> {
                // Setting an error and updating puts the error panel with its JTextArea in the
                // main panel, where it can be found; clearing the error takes that panel out again
                // before the look and feel changes.
                list.setError("x");
                list.updateGui();
                JTextArea area = Debuggee.find(((ExpressionViewerInit) list.initData).getMainPanel(), JTextArea.class).get(0);
                list.setError(null);
                list.updateGui();
                ui[0] = area.getUI();
                unnamed.LookAndFeelUpdater.updateAll();
                ui[1] = area.getUI();
            });
            assertNotSame(ui[0], ui[1]);
        });
    }

    @Test
    void stepsWithoutAnimationWhenTheAnimationIsOff() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            GenericLinkedView view = new _X_GenericLinkedView(null);
            ExpressionViewerInit init = debuggee.build(view, "list", null);
            Debuggee.update(view, debuggee.local("list"), debuggee.context(), new AnimationUpdateData(true, false));
            // the animation button, as the user clicks it off; the views of a kind share it, so it is clicked back after
            Debuggee.flush();
            // The click goes through doClick on the event thread, after the flush above, so the
            // toggle is already in the tool bar.
            Debuggee.click(init, AnimateToggleListener.class);
            try {
                debuggee.runTo(Debuggee.SECOND_STOP);
                AnimationUpdateData step = new AnimationUpdateData(false, false);
                Debuggee.update(view, debuggee.local("list"), debuggee.context(), step);

                // The list is still read in full, 0 to 3, but the step asks for no animation
                // frames.
                assertEquals(4, shownValues(view).size());
                assertEquals(0, step.getAnimationSteps());
            } finally {
                Debuggee.click(init, AnimateToggleListener.class);
            }
        }
    }

    @Test
    void stopsAtANodeItHasShownAlready() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            GenericLinkedView view = new _X_GenericLinkedView(null);
            // loop is a two-node cycle: 9 links to 8, which links back to 9.
            debuggee.build(view, "loop", null);
            Debuggee.update(view, debuggee.local("loop"), debuggee.context(), new AnimationUpdateData(true, false));

            // The view stops when the link comes back to 9, so the cycle neither repeats nodes nor
            // runs into the size limit.
            assertEquals(List.of(9, 8), shownValues(view));
            assertFalse(((AnimatingLinkedView) view.presentationView).state.getCurrentData().sizeLimitExceeded());
        }
    }

    @Test
    void followsTheBackLinksOfAListKeptInArraysOfItsHolder() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            // node i links on to next[i] and back to prev[i] of the holder; the list is entered at its end
            PresentationView view = debuggee.show("cursors", new GenericLinkedView.ListStructureType(".first",
                    ".next[]", ".prev[]", "", "", "", null));

            // Cursors has first = 2, next = {1, 2, -1} and prev = {-1, 0, 1}: from 2 the next link
            // is -1, so only back links lead on, prev[2] = 1, prev[1] = 0, and prev[0] = -1 ends
            // it, giving 2, 1, 0.
            List<Integer> shown = new ArrayList<>();
            for (Object node : ((SimpleLinkedListView.LLStructData) ((SimpleLinkedListView) view).state
                    .getCurrentData()).nodesByRow[0]) {
                // Here the nodes are indexes into the holder's arrays, so each native value is an
                // IntegerValue rather than an object with a val field, and shownValues cannot read
                // them.
                shown.add(((IntegerValue) ((NodeData) node).getNode().getNativeValue()).value());
            }
            assertEquals(List.of(2, 1, 0), shown, "node 0, two links back from node 2, is missing");
        }
    }

    @Test
    void turnsWidensAndScalesTheListFromItsToolBar() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            Value value = debuggee.local("list");
            DebugContext context = debuggee.context();
            // A list structure over Shapes$Node that follows .next and shows .val; createViewer
            // picks the view for the local's type.
            GenericLinkedView.ListStructureType structure = new GenericLinkedView.ListStructureType("", ".next", "",
                    ".val", "", "Shapes$Node", null);
            PresentationView list = structure.createViewer(value.getType(context), context);
            ExpressionViewerInit init = debuggee.build(list, "list", null);
            Debuggee.update(list, value, context, new AnimationUpdateData(true, false));
            JFrame frame = new JFrame();
            // The frame is packed and made visible so the view has a real size to lay out in.
            SwingUtilities.invokeAndWait(() -> {
                list.updateGui(); // as GenericLinkedView.applyView shows its view
                frame.add(init.getControls(), BorderLayout.NORTH);
                frame.add(init.getMainPanel());
                frame.pack();
                frame.setVisible(true);
            });
            try {
                // unturn puts the view back to its first orientation before any size is read.
                Debuggee.unturn(init, list);
                SwingUtilities.invokeAndWait(list::configure);
                // In the first orientation the three nodes stand side by side, so the main area is
                // wider than it is tall.
                Dimension flat = ((SimpleLinkedListView) list).getMainSize();
                assertTrue(flat.width > flat.height, flat.toString());

                // One turn stands the list upright: narrower and taller than before.
                Debuggee.turn(init);
                Dimension turned = ((SimpleLinkedListView) list).getMainSize();
                assertTrue(turned.width < flat.width && turned.height > flat.height, turned + " " + flat);

                // A larger element slider value widens the node boxes and so the main area.
                SwingUtilities.invokeAndWait(() -> list.elementSlider.setValue(250));
                Dimension wide = ((SimpleLinkedListView) list).getMainSize();
                assertTrue(wide.width > turned.width, wide + " " + turned);
                // A larger scale slider value enlarges the whole drawing in both directions.
                SwingUtilities.invokeAndWait(() -> list.fscaleSlider.setValue(80));
                Dimension scaled = ((SimpleLinkedListView) list).getMainSize();
                assertTrue(scaled.width > wide.width && scaled.height > wide.height, scaled + " " + wide);

                // a node put in front slides the others down, starting where they stood
                SimpleLinkedListView view = (SimpleLinkedListView) list;
                // before is the y of the head, 1, at the first stop.
                int before = view.getNodeRect((NodeData) ((SimpleLinkedListView.LLStructData) view.state.getCurrentData()).nodesByRow[0].get(0), view.state).y;
                debuggee.runTo(Debuggee.SECOND_STOP);
                Debuggee.update(list, debuggee.local("list"), context, new AnimationUpdateData(false, false));
                // configure lays the view out again for the new data before the node rect is read.
                SwingUtilities.invokeAndWait(list::configure);
                // After 0 is put in front, the old head 1 is at index 1, and at the start of its
                // slide it must stand within 3 pixels of where it stood.
                int start = view.getNodeRect((NodeData) ((SimpleLinkedListView.LLStructData) view.state.getCurrentData()).nodesByRow[0].get(1), view.state).y;
                assertEquals(before, start, 3);
            } finally {
                // Turned back so the next test starts from the first orientation.
                Debuggee.unturn(init, list);
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aNodeOfAListRunningFromTheRightSlidesFromWhereItStoodWhenANodeIsPutInFront() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            PresentationView list = debuggee.show("list", new GenericLinkedView.ListStructureType("", ".next", "",
                    ".val", "", "Shapes$Node", null));
            ExpressionViewerInit init = (ExpressionViewerInit) list.initData;
            // Turned twice, the head stands at the right end, so a new head pushes 1 one column
            // along to the left.
            JFrame frame = showRunningFromTheRight(list, init);
            try {
                SimpleLinkedListView view = (SimpleLinkedListView) list;
                // before is the x of the head, 1, before the step.
                int before = headX(list);
                int[] x = new int[2];

                // the program puts 0 in front: 1 takes the next column, which stands where it stood
                debuggee.runTo(Debuggee.SECOND_STOP);
                Debuggee.update(list, debuggee.local("list"), debuggee.context(), new AnimationUpdateData(false, false));
                // The node count and x are read in the same event-thread task that configures the
                // view.
                SwingUtilities.invokeAndWait(() -> {
                    list.configure();
                    List nodes = ((SimpleLinkedListView.LLStructData) view.state.getCurrentData()).nodesByRow[0];
                    x[0] = nodes.size();
                    x[1] = view.getNodeRect((NodeData) nodes.get(1), view.state).x;
                });
                // Four nodes: 0 in front of 1, 2 and 3.
                assertEquals(4, x[0]);
                int start = x[1];
                assertEquals(before, start, 3, "the slide of 1 starts at " + start + ", it stood at " + before);
            } finally {
                Debuggee.unturn(init, list);
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aNodeOfAListRunningFromTheRightSlidesFromWhereItStoodWhenANodeIsPutAfterIt() throws Exception {
        try (Debuggee program = new Debuggee("Mid", String.join("\n",
                "public class Mid {",
                "    static class Node { int val; Node next; Node(int v, Node n) { val = v; next = n; } }",
                "    public static void main(String[] args) {",
                "        Node list = new Node(1, new Node(2, null));",
                "        list.next = new Node(5, list.next);",
                "        System.out.println(list.val);",
                "    }",
                "}", ""))) {
            // Stops before list.next is set, with the list reading 1, 2.
            program.runTo(5);
            PresentationView list = program.show("list", new GenericLinkedView.ListStructureType("", ".next", "",
                    ".val", "", "Mid$Node", null));
            ExpressionViewerInit init = (ExpressionViewerInit) list.initData;
            JFrame frame = showRunningFromTheRight(list, init);
            try {
                // headX reads the x of 1, the head.
                int before = headX(list);
                // the program puts 5 after 1: 1 keeps its place in the list, the row grows, so 1 slides on by a column
                program.runTo(6);
                // After the step the list reads 1, 5, 2, with 1 still the head.
                Debuggee.update(list, program.local("list"), program.context(), new AnimationUpdateData(false, false));
                // headX configures the view again first, so this is the x of 1 at the start of its
                // slide.
                int start = headX(list);
                assertEquals(before, start, 3, "the slide of 1 starts at " + start + ", it stood at " + before);
            } finally {
                Debuggee.unturn(init, list);
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    /** Shows the list in a frame, turned twice: its nodes run from right to left, the first at the right end. */
    private static JFrame showRunningFromTheRight(PresentationView list, ExpressionViewerInit init) throws Exception {
        JFrame frame = Debuggee.showInFrame(list, init);
        // Unturned first, so two turns give the same orientation whatever an earlier test left.
        Debuggee.unturn(init, list);
        Debuggee.turn(init);
        Debuggee.turn(init);
        return frame;
    }

    /** The first node's x, measured on the event thread, where a resize after a turn configures the view again. */
    private static int headX(PresentationView list) throws Exception {
        SimpleLinkedListView view = (SimpleLinkedListView) list;
        int[] x = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            // configure runs right before the read in the same task, so a resize after a turn
            // cannot move the node between layout and measurement.
            list.configure();
            x[0] = view.getNodeRect((NodeData) ((SimpleLinkedListView.LLStructData) view.state.getCurrentData())
                    .nodesByRow[0].get(0), view.state).x;
        });
        return x[0];
    }

    @Test
    void aNaNValueLeftAsItWasIsNotMarkedChanged() throws Exception {
        // the array view and the variables view compare NaN-aware too, so they leave the value unmarked
        try (Debuggee program = new Debuggee("NanList", String.join("\n",
                "public class NanList {",
                "    static class Node { double val; Node next; Node(double v, Node n) { val = v; next = n; } }",
                "    public static void main(String[] args) {",
                "        Node list = new Node(Double.NaN, new Node(1.5, null));",
                "        System.out.println(list.val);",
                "    }",
                "}", ""))) {
            // Stops at the println, where the head's val is NaN and the second node's val is 1.5.
            program.runTo(5);
            PresentationView view = program.show("list", new GenericLinkedView.ListStructureType("", ".next", "",
                    ".val", "", "NanList$Node", null));
            // A second update with the same list makes the view compare each value with the one it
            // showed; a plain == on doubles would find NaN unequal to itself.
            Debuggee.update(view, program.local("list"), program.context(), new AnimationUpdateData(false, false));
            List nodes = ((SimpleLinkedListView.LLStructData) ((AnimatingLinkedView) view).state.getCurrentData())
                    .nodesByRow[0];
            // The head's text is the string Java gives NaN.
            assertEquals("NaN", ((NodeData) nodes.get(0)).getText(0));
            assertFalse(((NodeData) nodes.get(0)).getChangedValue(0), "the NaN value is marked changed though it was left as it was");
            assertFalse(((NodeData) nodes.get(1)).getChangedValue(0));
        }
    }

    @Test
    void aFieldOfTheHolderDrawsNoArrowToANodeNotShownYetWhileTheOthersSlide() throws Exception {
        try (Debuggee program = new Debuggee("Held", String.join("\n",
                "public class Held {",
                "    static class Node { int val; Node next; Node(int v, Node n) { val = v; next = n; } }",
                "    static class Box { Node head; }",
                "    public static void main(String[] args) {",
                "        Box box = new Box(); box.head = new Node(1, new Node(2, null));",
                "        box.head = new Node(0, box.head);",
                "        System.out.println(box.head.val);",
                "    }",
                "}", ""))) {
            // Stops before box.head is replaced, while box.head leads to 1, 2.
            program.runTo(6);
            DebugContext context = program.context();
            Value value = program.local("box");
            // The last argument names the holder's field head, shown with the list and linked to
            // the node it refers to.
            PresentationView list = program.show("box", new GenericLinkedView.ListStructureType(".head", ".next", "",
                    ".val", "", "Held$Node", List.of("head")));
            ExpressionViewerInit init = (ExpressionViewerInit) list.initData;
            JFrame frame = Debuggee.showInFrame(list, init);
            try {
                Debuggee.unturn(init, list);
                SimpleLinkedListView view = (SimpleLinkedListView) list;
                // animate is set on the view's settings directly, so the update below is given
                // slide frames.
                view.getSettings().animate = true;

                // the program puts 0 in front; the slide is taken to its last step, where 1 and 2 stand almost in place
                program.runTo(7);
                AnimationUpdateData step = new AnimationUpdateData(false, false);
                Debuggee.update(list, program.local("box"), program.context(), step);
                // Each AnimationUpdateData(step) is one further frame of the slide, so steps - 1
                // of them take the view from its first frame down to animation step 1.
                for (int i = 1; i < step.getAnimationSteps(); i++) { // as the animation's timer steps the view
                    Debuggee.update(list, value, context, new AnimationUpdateData(step));
                }
                assertEquals(1, view.state.getAnimationStep());
                AnimatingMainPanel panel = Debuggee.find(frame.getContentPane(), AnimatingMainPanel.class).get(0);
                // The image is filled white first, so any pixel the panel draws stands out against
                // it.
                BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.white);
                g.fillRect(0, 0, 800, 600);
                // painted and measured in one go on the event thread, where a resize configures the view again
                NodeData[] head = new NodeData[1];
                Rectangle[] where = new Rectangle[1];
                SwingUtilities.invokeAndWait(() -> {
                    list.configure();
                    // paintComponent is called directly on the image's graphics, in the same task
                    // as configure and the measurement of the head.
                    panel.paintComponent(g);
                    head[0] = (NodeData) ((SimpleLinkedListView.LLStructData) view.state.getCurrentData()).nodesByRow[0].get(0);
                    where[0] = view.getPe(null).getNodeRect(view.getNodeRect(head[0], view.state));
                });
                g.dispose();

                // At step 1 the head is still 0, the node marked new.
                assertEquals(ChangeType.CHANGE_NEW, head[0].getChangeType());
                Rectangle target = where[0];
                // nothing is drawn just above the place where 0 will stand
                for (int y = target.y - 8; y < target.y; y++) {
                    for (int x = target.x; x < target.getMaxX(); x++) {
                        assertEquals(Color.white.getRGB(), image.getRGB(x, y), "the field's arrow reaches " + x + "," + y
                                + ", above the new node that is not drawn yet");
                    }
                }
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aSizeLimitTheDialogRefusedIsNotAppliedWhenTheDialogIsClosed() throws Exception {
        withTheListInAFrame((list, frame) -> {
            SimpleLinkedListView view = (SimpleLinkedListView) list;
            // The limit before the dialog, compared with the limit after it closes.
            int before = view.getSizeLimit();
            // the user types 5, below the dialog's minimum of 10, is warned, and closes the dialog with escape
            int[] stage = new int[1];
            // The timer fires on the event thread every 100 ms while the dialog is open and plays
            // the user by stage: at 0 it types 5 and presses OK, at 1 it waits for the warning,
            // and at 2, once the warning is hidden, it presses escape.
            Timer user = new Timer(100, e -> {
                for (Window w : Window.getWindows()) {
                    // The warning is a MessageDialog; hiding it moves the user on to stage 2.
                    if (w instanceof MessageDialog && w.isVisible()) {
                        w.setVisible(false);
                        stage[0] = 2;
                    } else if (w instanceof PresentationView.SizeLimitDialog && w.isVisible()) {
                        PresentationView.SizeLimitDialog dialog = (PresentationView.SizeLimitDialog) w;
                        if (stage[0] == 0) {
                            stage[0] = 1;
                            // The limit is typed into the first text field of the dialog.
                            Debuggee.find(dialog.getContentPane(), JTextField.class).get(0).setText("5");
                            // OK, as the existing dialog tests press it
                            SwingUtilities.invokeLater(() -> dialog.buttonPressed(
                                    new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "")));
                        } else if (stage[0] == 2) {
                            // Escape reaches the dialog through the action its root pane binds to
                            // the escape key, as a key press would.
                            dialog.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0))
                                    .actionPerformed(new ActionEvent(dialog, 0, null));
                        }
                    }
                }
            });
            user.start();
            try {
                // changeSizeLimit returns only once its dialog is closed, which the asserts right
                // after it rely on; the timer keeps firing meanwhile.
                SwingUtilities.invokeAndWait(list::changeSizeLimit);
                assertEquals(2, stage[0], "the refused value was not warned about");
                assertEquals(before, view.getSizeLimit(), "the size limit the dialog refused was applied");
            } finally {
                // The timer is stopped even when an assert fails, so it cannot act on a later
                // test's dialogs.
                user.stop();
            }
        });
    }

    /** Debugs the shapes program to its first stop, shows its list in a view in a frame, takes a step with them and closes the frame. */
    private void withTheListInAFrame(ListStep step) throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            PresentationView list = debuggee.show("list", new GenericLinkedView.ListStructureType("", ".next", "",
                    ".val", "", "Shapes$Node", null));
            JFrame frame = Debuggee.showInFrame(list, (ExpressionViewerInit) list.initData);
            try {
                // The step runs on the test thread and does its own Swing work through
                // invokeAndWait.
                step.take(list, frame);
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    /**
     * Like a consumer of the view and its frame, but allowed to throw the checked exceptions that
     * invokeAndWait and the debugger calls throw.
     */
    interface ListStep {
        void take(PresentationView list, JFrame frame) throws Exception;
    }
}
