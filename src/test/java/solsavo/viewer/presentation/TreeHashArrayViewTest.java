package solsavo.viewer.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.IntegerValue;
import com.sun.jdi.ObjectReference;
import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import unnamed.AnimationUpdateData;
import unnamed.ExpressionViewerInit;

/** A binary tree, a hash table and an array of a stopped program, shown as the list is. */
class TreeHashArrayViewTest {
    private static Debuggee debuggee;
    private static DebugContext context;

    @BeforeAll
    static void start() throws Exception {
        debuggee = new Debuggee();
        debuggee.runTo(Debuggee.FIRST_STOP);
        context = debuggee.context();
    }

    @AfterAll
    static void stop() {
        debuggee.close();
    }

    private static int key(NodeData node) {
        ObjectReference object = (ObjectReference) node.getNode().getNativeValue();
        return ((IntegerValue) object.getValue(object.referenceType().fieldByName("key"))).value();
    }

    @Test
    void showsTheTreeInInOrderColumnsAndLevels() throws Exception {
        PresentationView view = debuggee.show("tree", new GenericLinkedView.BinaryTreeStructureType("", ".left", ".right",
                ".key", "", "", "", "Shapes$Tree", "", "", "", null));

        SimpleBinaryTreeView treeView = assertInstanceOf(BinaryTreeExpressionView.class, view);
        SimpleBinaryTreeView.BTStructData data = (SimpleBinaryTreeView.BTStructData) treeView.state.getCurrentData();
        assertEquals(3, data.levels.size());
        List<String> placed = new ArrayList<>();
        for (int level = 0; level < data.levels.size(); level++) {
            for (Object node : (List) data.levels.get(level)) {
                SimpleBinaryTreeView.BTNodeLoc loc = (SimpleBinaryTreeView.BTNodeLoc) ((NodeData) node).getLocation();
                placed.add(key((NodeData) node) + "@" + (int) loc.column + "," + level);
            }
        }
        // the local bush, a tree of its own, stands to the right of the tree
        assertEquals(List.of("2@1,0", "7@6,0", "1@0,1", "3@2,1", "5@4,1", "9@8,1", "4@3,2", "6@5,2", "8@7,2"), placed);
        assertEquals(7, data.edges.size());
        assertEquals("2", ((NodeData) ((List) data.levels.get(0)).get(0)).getText(0));
    }

    @Test
    void anArrayOfExactlyAsManyElementsAsTheTreeShowsIsShownWhole() throws Exception {
        // the tree view shows up to its size limit (100) and ten more of the array above it
        try (Debuggee program = heap(110)) {
            ArrayData array = arrayAboveTheHeap(program, ".keys.length");
            assertEquals(110, array.elementData.length);
            // none is left out, so the last is an element of its own, not the mark for the rest
            assertFalse(array.continued, "element 109 is drawn as the mark for elements left out");
        }
    }

    /** An array size field holding -1 at this step, as an empty heap's last index does, shows no element (the view threw). */
    @Test
    void anArraySizeOfMinusOneShowsNoElementAboveTheTree() throws Exception {
        try (Debuggee program = heap(2)) {
            assertEquals(0, arrayAboveTheHeap(program, ".last").elementData.length);
        }
    }

    /** The heap's keys shown above its tree at its first stop, the array's size read by the expression. */
    private static ArrayData arrayAboveTheHeap(Debuggee program, String size) throws Exception {
        program.runTo(5);
        PresentationView view = program.show("tree", new GenericLinkedView.BinaryTreeStructureType("", ".left",
                ".right", ".key", "", "", "", "Heap$Tree", size, ".keys[]", "keys", null));
        return ((SimpleBinaryTreeView.BTStructData) ((AnimatingLinkedView) view).state.getCurrentData()).arrayData;
    }

    @Test
    void anEmptyArrayLeavesNoRoomAboveTheTree() throws Exception {
        try (Debuggee program = heap(0)) {
            program.runTo(5);
            // the same tree without an array, then with the tree's empty array above it
            int[] tops = new int[2];
            for (int i = 0; i < 2; i++) {
                PresentationView view = new GenericLinkedView.BinaryTreeStructureType("", ".left", ".right", ".key",
                        "", "", "", "Heap$Tree", i == 0 ? "" : ".keys.length", i == 0 ? "" : ".keys[]",
                        i == 0 ? "" : "keys", null).createViewer(program.local("tree").getType(program.context()),
                        program.context());
                ExpressionViewerInit init = program.build(view, "tree", null);
                Debuggee.update(view, program.local("tree"), program.context(), new AnimationUpdateData(true, false));
                JFrame frame = Debuggee.showInFrame(view, init);
                try {
                    SimpleBinaryTreeView treeView = (SimpleBinaryTreeView) view;
                    SwingUtilities.invokeAndWait(view::configure);
                    NodeData root = (NodeData) treeView.state.getCurrentData().getNodeIterator().next();
                    tops[i] = treeView.getNodeRect(root, treeView.state).y;
                } finally {
                    SwingUtilities.invokeAndWait(frame::dispose);
                }
            }
            assertEquals(tops[0], tops[1], "the root stands lower above an empty array");
        }
    }

    private static List<String> placed(PresentationView view) {
        SimpleBinaryTreeView.BTStructData data = (SimpleBinaryTreeView.BTStructData)
                ((AnimatingLinkedView) view).state.getCurrentData();
        List<String> placed = new ArrayList<>();
        for (int level = 0; level < data.levels.size(); level++) {
            for (Object node : (List) data.levels.get(level)) {
                SimpleBinaryTreeView.BTNodeLoc loc = (SimpleBinaryTreeView.BTNodeLoc) ((NodeData) node).getLocation();
                placed.add(key((NodeData) node) + "@" + loc.column + "," + level);
            }
        }
        return placed;
    }

    @Test
    void packsTheLevelsInTheCompactLayout() throws Exception {
        Value tree = debuggee.local("tree");
        PresentationView view = new GenericLinkedView.BinaryTreeStructureType("", ".left", ".right", ".key", "", "", "",
                "Shapes$Tree", "", "", "", null).createViewer(tree.getType(context), context);
        ExpressionViewerInit init = debuggee.build(view, "tree", null);
        Debuggee.update(view, tree, context, new AnimationUpdateData(true, false));
        SwingUtilities.invokeAndWait(view::updateGui); // as GenericLinkedView.applyView shows its view
        // the compact button, as the user clicks it; the views of a kind share it, so it is clicked back after
        Debuggee.click(init, CompactToggleListener.class);
        try {
            Debuggee.update(view, tree, context, new AnimationUpdateData(false, false));

            // in the bush, 6 under the left and 8 under the right subtree keep a column apart
            assertEquals(List.of("2@0.5,0", "7@3.5,0", "1@0.0,1", "3@1.0,1", "5@2.5,1", "9@4.5,1", "4@1.5,2",
                    "6@3.0,2", "8@4.0,2"), placed(view));
        } finally {
            Debuggee.click(init, CompactToggleListener.class);
        }
    }

    @Test
    void takesTheDummyNodeForNoNode() throws Exception {
        PresentationView view = debuggee.show("tree", new GenericLinkedView.BinaryTreeStructureType("", ".left", ".right",
                ".key", "", ".right", "", "Shapes$Tree", "", "", "", null));

        assertEquals(List.of("2@1.0,0", "7@4.0,0", "1@0.0,1", "5@2.0,1", "9@6.0,1", "6@3.0,2", "8@5.0,2"),
                placed(view));
        NodeData root = (NodeData) ((AnimatingLinkedView) view).state.getCurrentData()
                .getNodeIterator().next();
        // its left child alone: the null mark stands on the right, where link 0's is painted
        assertTrue(root.linkIsNull(0));
        assertFalse(root.linkIsNull(1));
    }

    /** A tree kept as indexes in arrays of its holder: a negative index is no node, as the list view takes it (-1 was drawn as a node). */
    @Test
    void takesANegativeIndexForNoNode() throws Exception {
        PresentationView view = debuggee.show("cursors", new GenericLinkedView.BinaryTreeStructureType(".first", ".next[]",
                ".prev[]", "", "", "", "", "", "", "", "", null));

        List<Integer> shown = new ArrayList<>();
        for (Iterator it = ((AnimatingLinkedView) view).state.getCurrentData().getNodeIterator(); it.hasNext(); ) {
            shown.add(((IntegerValue) ((NodeData) it.next()).getNode().getNativeValue()).value());
        }
        assertEquals(List.of(2, 1, 0), shown);
    }

    @Test
    void showsTheHashTableBucketByBucket() throws Exception {
        PresentationView view = debuggee.show("table", new GenericLinkedView.HashTableStructureType(".buckets.length",
                ".buckets[]", "", ".next", ".key", "", "Shapes$Entry", null));

        HashTableView tableView = assertInstanceOf(HashTableView.class, view);
        SimpleLinkedHashView.LHStructData data = (SimpleLinkedHashView.LHStructData) tableView.state.getCurrentData();
        List buckets = data.rows[0];
        assertEquals(3, buckets.size());
        List<List<Integer>> keys = new ArrayList<>();
        for (Object bucket : buckets) {
            List<Integer> chain = new ArrayList<>();
            for (Object node : (List) bucket) {
                chain.add(key((NodeData) node));
            }
            keys.add(chain);
        }
        assertEquals(List.of(List.of(3, 6), List.of(), List.of(5)), keys);
        // one link, from 3 to 6; the last node of a chain shows a null link
        Field field = SimpleLinkedHashView.LHStructData.class.getDeclaredField("edges");
        field.setAccessible(true);
        List edges = (List) field.get(data);
        Edge link = (Edge) edges.get(0);
        assertEquals(List.of(1, 3, 6), List.of(edges.size(), key((NodeData) link.from), key((NodeData) link.to)));
        List chain = (List) buckets.get(0);
        assertFalse(((NodeData) chain.get(0)).linkIsNull(0));
        assertTrue(((NodeData) chain.get(1)).linkIsNull(0));
        SimpleLinkedHashView.LHNodeLoc loc = (SimpleLinkedHashView.LHNodeLoc)
                ((NodeData) ((List) buckets.get(2)).get(0)).getLocation();
        assertEquals(List.of(2, 0), List.of(loc.listIndex, loc.item));
    }

    /** Int keys are drawn inside their entries, as the list and tree views draw primitives (they were drawn as object boxes). */
    @Test
    void drawsTheIntKeysOfAHashTableInsideTheirEntries() throws Exception {
        PresentationView view = debuggee.show("table", new GenericLinkedView.HashTableStructureType(".buckets.length",
                ".buckets[]", "", ".next", ".key", "", "Shapes$Entry", null));
        JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
        try {
            SwingUtilities.invokeAndWait(view::configure);
            assertFalse(view.valuesAreObjects(), "the int keys are drawn as objects, each in a box of its own");
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void aHashTableOfMoreEntriesThanItShowsNamesItsSizeLimit() throws Exception {
        try (Debuggee program = entries("Many",
                "        Table table = new Table(); for (int i = 0; i < 300; i++) table.buckets[1] = new Entry(i, table.buckets[1]);",
                "        System.out.println(table.buckets.length);")) {
            program.runTo(6);
            PresentationView view = table(program, "Many");
            // the notice in place of the view says how many entries the view shows
            assertTrue(view.sizeLimitText.contains("250"), "the size limit notice reads " + view.sizeLimitText);
        }
    }

    /**
     * A null local of a class not loaded yet has no declared type: the list, tree and table views
     * read it as a node type's local and threw, on the debugger's event loop, which ended.
     */
    @Test
    void aNullLocalOfAClassNotLoadedYetLeavesTheStructureViewsShowingTheirStructure() throws Exception {
        try (Debuggee program = new Debuggee("Unloaded", String.join("\n",
                "public class Unloaded {",
                "    static class Node { int key; Node next; Node left; Node right; }",
                "    static class Table { Node[] buckets = {new Node()}; }",
                "    static class Later { }",
                "    public static void main(String[] args) {",
                "        Later none = null;",
                "        Node node = new Node(); Table table = new Table();",
                "        System.out.println(none);",
                "    }",
                "}", ""))) {
            program.runTo(8);
            assertInstanceOf(ListStructureView.class, program.show("node",
                    new GenericLinkedView.ListStructureType("", ".next", "", ".key", "", "Unloaded$Node", null)));
            assertInstanceOf(BinaryTreeExpressionView.class, program.show("node", new GenericLinkedView.BinaryTreeStructureType(
                    "", ".left", ".right", ".key", "", "", "", "Unloaded$Node", "", "", "", null)));
            assertInstanceOf(HashTableView.class, program.show("table", new GenericLinkedView.HashTableStructureType(
                    ".buckets.length", ".buckets[]", "", ".next", ".key", "", "Unloaded$Node", null)));
        }
    }

    @Test
    void showsTheArrayElementByElement() throws Exception {
        Value numbers = debuggee.local("numbers");
        PresentationView view = debuggee.show("numbers", new GenericLinkedView.ArrayStructureType(".length", "", "[]", "", null));

        ArrayStructureView arrayView = assertInstanceOf(ArrayStructureView.class, view);
        LinkedViewState model = arrayView.update(numbers, numbers.getType(context), new AnimationUpdateData(true, false),
                context, "numbers", null);
        assertEquals(3, model.count);
        assertEquals("5", model.children[0].text);
        assertEquals("7", model.children[2].text);
        assertFalse(model.valuesAreObjects);
    }

    /** A program stopped at line 4 with a local array `values` holding NaN and 1.5. */
    private static final String NAN_PROGRAM = String.join("\n",
            "public class Nan {",
            "    public static void main(String[] args) {",
            "        double[] values = {Double.NaN, 1.5};",
            "        System.out.println(values[1]);",
            "    }",
            "}", "");

    @Test
    void aNaNElementLeftAsItWasIsNotMarkedChanged() throws Exception {
        // the variables view compares NaN-aware too, so it leaves the element unmarked
        try (Debuggee program = new Debuggee("Nan", NAN_PROGRAM)) {
            program.runTo(4);
            DebugContext context = program.context();
            Value values = program.local("values");
            ArrayStructureView view = (ArrayStructureView) program.show("values",
                    new GenericLinkedView.ArrayStructureType(".length", "", "[]", "", null));
            LinkedViewState first = view.update(values, values.getType(context), new AnimationUpdateData(true, false),
                    context, "values", null);
            LinkedViewState next = view.update(values, values.getType(context), new AnimationUpdateData(false, false),
                    context, "values", first);
            assertEquals("NaN", next.children[0].text);
            assertFalse(next.children[0].changed, "the NaN element is marked changed though it was left as it was");
            assertFalse(next.children[1].changed);
        }
    }

    /** A size field holding -1 at this step, as a stack's top does while it is empty, shows no element (the view threw). */
    @Test
    void aSizeOfMinusOneShowsNoElement() throws Exception {
        try (Debuggee program = heap(2)) {
            program.runTo(5);
            Value tree = program.local("tree");
            ArrayStructureView view = (ArrayStructureView) program.show("tree",
                    new GenericLinkedView.ArrayStructureType(".last", "", ".keys[]", "", null));
            assertEquals(0, view.update(tree, tree.getType(program.context()), new AnimationUpdateData(true, false),
                    program.context(), "tree", null).count);
        }
    }

    @Test
    void aClickSelectsTheArrayElementUnderItAlsoWhenTurned() throws Exception {
        Value numbers = debuggee.local("numbers");
        PresentationView view = new GenericLinkedView.ArrayStructureType(".length", "", "[]", "", null)
                .createViewer(numbers.getType(context), context);
        ExpressionViewerInit init = debuggee.build(view, "numbers", null);
        Debuggee.update(view, numbers, context, new AnimationUpdateData(true, false));
        JFrame frame = Debuggee.showInFrame(view, init);
        try {
            SimplePresentationArrayView array = (SimplePresentationArrayView) view;
            Method rect = SimplePresentationArrayView.class.getDeclaredMethod("elementRect", int.class, int.class);
            rect.setAccessible(true);
            Field selection = SimplePresentationArrayView.class.getDeclaredField("selection");
            selection.setAccessible(true);
            Field field = SimplePresentationArrayView.class.getDeclaredField("panel");
            field.setAccessible(true);
            JPanel panel = (JPanel) field.get(array);
            Debuggee.unturn(init, view);
            // turned once the elements stand from top to bottom, twice from right to left
            for (int turn = 1; turn <= 2; turn++) {
                Debuggee.turn(init);
                assertEquals(turn == 1, view.showVertical());
                assertEquals(turn == 2, view.showReversed());
                for (int i = 0; i < 3; i++) {
                    int index = i;
                    // measured on the event thread, where a resize after a turn configures the view again
                    SwingUtilities.invokeAndWait(() -> {
                        try {
                            Rectangle r = (Rectangle) rect.invoke(array, index, 3);
                            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + r.width / 2,
                                    r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    assertEquals(i, ((PairKey) selection.get(array)).level);
                }
            }
        } finally {
            Debuggee.unturn(init, view);
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void aSelectedFieldOfTheArraysHolderLeavesTheElementsUnselected() throws Exception {
        Value cursors = debuggee.local("cursors");
        PresentationView view = new GenericLinkedView.ArrayStructureType(".next.length", "", ".next[]", "",
                List.of("first")).createViewer(cursors.getType(context), context);
        ExpressionViewerInit init = debuggee.build(view, "cursors", null);
        Debuggee.update(view, cursors, context, new AnimationUpdateData(true, false));
        JFrame frame = Debuggee.showInFrame(view, init);
        try {
            SimplePresentationArrayView array = (SimplePresentationArrayView) view;
            Field layout = SimplePresentationArrayView.class.getDeclaredField("elementLayout");
            layout.setAccessible(true);
            Field field = SimplePresentationArrayView.class.getDeclaredField("panel");
            field.setAccessible(true);
            JPanel panel = (JPanel) field.get(array);
            Method rect = SimplePresentationArrayView.class.getDeclaredMethod("elementRect", int.class, int.class);
            rect.setAccessible(true);
            Debuggee.unturn(init, view);
            BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
            Rectangle first = new Rectangle();
            // the user clicks the holder's field first, then the view is painted
            SwingUtilities.invokeAndWait(() -> {
                try {
                    PresentationElement element = (PresentationElement) layout.get(array);
                    find:
                    for (int y = 0; y < element.getFieldsAreaHeight() * 2; y++) {
                        for (int x = 0; x < element.getFieldsWidth(); x++) {
                            if (element.getFieldContainingPoint(x, y) == 0) {
                                panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false,
                                        MouseEvent.BUTTON1));
                                break find;
                            }
                        }
                    }
                    first.setBounds((Rectangle) rect.invoke(array, 0, 3));
                    Graphics2D g = image.createGraphics();
                    g.setFont(panel.getFont());
                    array.paintMainView(g);
                    g.dispose();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            Field selection = SimplePresentationArrayView.class.getDeclaredField("selection");
            selection.setAccessible(true);
            assertEquals(0, ((PairKey) selection.get(array)).level, "the field was not selected");
            int marked = 0;
            for (int y = first.y; y < first.y + first.height; y++) {
                for (int x = first.x; x < first.x + first.width; x++) {
                    marked += image.getRGB(x, y) == new java.awt.Color(200, 0, 0).getRGB() ? 1 : 0;
                }
            }
            assertEquals(0, marked, "the first element is drawn with the selection's border while the field is selected");
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /** @return a list view of a viewer's own, over the array's elements repeated the given number of times */
    private static PresentationListView listOf(int copies) {
        return new PresentationListView(0) {
            public Value getElement(Value val, int ii, DebugContext ctxt, Object elctxt) throws ViewerException {
                return val.getArrayElement(ctxt, ii % val.getArrayLength(ctxt));
            }

            public Value getContainer(Value val, int ii, DebugContext ctxt, Object elctxt) {
                return val;
            }

            public int getLength(Value val, DebugContext ctxt) throws ViewerException {
                return copies * val.getArrayLength(ctxt);
            }

            public boolean isObjectList(Value val, DebugContext ctxt) {
                return false;
            }

            public int getFullLimit() {
                return 100;
            }

            public String getLeftIndexMarker() {
                return "[";
            }

            public String getRightIndexMarker() {
                return "]";
            }

            public void getInfo(ViewerInfo info) {
            }
        };
    }

    @Test
    void aClickSelectsTheListElementUnderItAlsoWhenTurned() throws Exception {
        Value numbers = debuggee.local("numbers");
        PresentationListView list = listOf(1);
        ExpressionViewerInit init = debuggee.build(list, "numbers", null);
        Debuggee.update(list, numbers, context, new AnimationUpdateData(true, false));
        JFrame frame = showInScrollPane(init);
        try {
            Debuggee.unturn(init, list);
            // turned once the elements stand from top to bottom, twice from right to left
            for (int turn = 1; turn <= 2; turn++) {
                Debuggee.turn(init);
                assertEquals(turn == 2, list.showReversed());
                for (int i = 0; i < 3; i++) {
                    click(list, i);
                    assertEquals(i, list.selIndex, "turn " + turn);
                }
            }
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void aNaNElementOfAListViewLeftAsItWasIsNotMarkedChanged() throws Exception {
        try (Debuggee program = new Debuggee("Nan", NAN_PROGRAM)) {
            program.runTo(4);
            Value values = program.local("values");
            PresentationListView list = listOf(1);
            program.build(list, "values", null);
            Debuggee.update(list, values, program.context(), new AnimationUpdateData(true, false));
            Debuggee.update(list, values, program.context(), new AnimationUpdateData(false, false));
            Debuggee.flush();
            // a changed element is drawn with red text
            Field highlighted = BasicPresentationListView.ElementData.class.getDeclaredField("highlighted");
            highlighted.setAccessible(true);
            assertFalse((boolean) highlighted.get(list.viewState.elements[0]),
                    "the NaN element is marked changed though it was left as it was");
            assertFalse((boolean) highlighted.get(list.viewState.elements[1]));
        }
    }

    @Test
    void aLongListTurnedToRunFromTheOtherEndShowsTheElementsAtItsStart() throws Exception {
        Value numbers = debuggee.local("numbers");
        // 60 elements, more than the view shows at once
        PresentationListView list = listOf(20);
        ExpressionViewerInit init = debuggee.build(list, "numbers", null);
        Debuggee.update(list, numbers, context, new AnimationUpdateData(true, false));
        JFrame frame = showInScrollPane(init);
        try {
            // turned until the elements run from right to left (the views share their last orientation)
            while (!list.showReversed() || list.showVertical()) {
                Debuggee.turn(init);
            }
            // the scroll pane shows the left end, where the last elements stand; the view fetches those
            Debuggee.update(list, numbers, context, new AnimationUpdateData(true, false));
            Debuggee.flush();
            click(list, 59);
            assertEquals(59, list.selIndex);
        } finally {
            Debuggee.unturn(init, list);
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /** Shows the view with its controls in a frame; the list view measures what its scroll pane shows. */
    private static JFrame showInScrollPane(ExpressionViewerInit init) throws Exception {
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(init.getControls(), BorderLayout.NORTH);
            frame.add(new JScrollPane(init.getMainPanel()));
            frame.setSize(600, 400);
            frame.setVisible(true);
        });
        Debuggee.flush();
        return frame;
    }

    /**
     * Presses the mouse in the middle of the element, where the view draws it; measured on the event thread,
     * where a resize after a turn configures the view again.
     */
    private static void click(PresentationListView list, int index) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Rectangle r = list.getElementRect(index);
            list.panel.dispatchEvent(new MouseEvent(list.panel, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + r.width / 2,
                    r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    @Test
    void anEntryOfALocalLinkedToABucketsChainShowsItsLinkAsSet() throws Exception {
        try (Debuggee program = entries("Insert",
                "        Table table = new Table(); table.buckets[1] = new Entry(3, null);",
                "        Entry fresh = new Entry(5, table.buckets[1]);",
                "        table.buckets[1] = fresh;",
                "        System.out.println(table.buckets.length);")) {
            // the new entry links to the bucket's first entry before the bucket is set to it
            program.runTo(7);
            PresentationView view = table(program, "Insert");

            SimpleLinkedHashView.LHStructData data = (SimpleLinkedHashView.LHStructData)
                    ((AnimatingLinkedView) view).state.getCurrentData();
            NodeData fresh = (NodeData) ((List) data.rows[1].get(0)).get(0);
            Field field = SimpleLinkedHashView.LHStructData.class.getDeclaredField("edges");
            field.setAccessible(true);
            Edge link = (Edge) ((List) field.get(data)).get(0);
            assertEquals(List.of(5, 3), List.of(key((NodeData) link.from), key((NodeData) link.to)));
            assertFalse(fresh.linkIsNull(0), "the entry's link to 3 is shown as null");
        }
    }

    @Test
    void aHashNodeTakenOutOfItsBucketSlidesFromWhereItStood() throws Exception {
        try (Debuggee program = new Debuggee()) {
            program.runTo(Debuggee.FIRST_STOP);
            DebugContext first = program.context();
            Value table = program.local("table");
            PresentationView view = new GenericLinkedView.HashTableStructureType(".buckets.length", ".buckets[]", "",
                    ".next", ".key", "", "Shapes$Entry", null).createViewer(table.getType(first), first);
            ExpressionViewerInit init = program.build(view, "table", null);
            Debuggee.update(view, table, first, new AnimationUpdateData(true, false));
            view.getSettings().showVertical = true;
            JFrame frame = Debuggee.showInFrame(view, init);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                SwingUtilities.invokeAndWait(view::configure);
                NodeData five = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                        .rows[0].get(2)).get(0);
                int before = hash.getNodeRect(five, hash.state).y;

                // the program takes the chain of bucket 2 out into a local
                program.runTo(Debuggee.SECOND_STOP);
                DebugContext second = program.context();
                Debuggee.update(view, program.local("table"), second, new AnimationUpdateData(false, false));
                SwingUtilities.invokeAndWait(view::configure);
                NodeData taken = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                        .rows[1].get(0)).get(0);
                assertEquals(5, key(taken));
                assertEquals(before, hash.getNodeRect(taken, hash.state).y, 3);
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aHashNodeMovedAlongALocalsChainSlidesFromWhereItStood() throws Exception {
        try (Debuggee program = entries("Chain",
                "        Table table = new Table(); Entry taken = new Entry(5, null);",
                "        taken = new Entry(7, taken);",
                "        System.out.println(table.buckets.length + taken.key);")) {
            program.runTo(6);
            PresentationView view = table(program, "Chain");
            view.getSettings().showVertical = false;
            JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                // measured on the event thread, where a resize configures the view again
                Rectangle[] rects = new Rectangle[2];
                NodeData[] moved = new NodeData[1];
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    NodeData five = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                            .rows[1].get(0)).get(0);
                    rects[0] = hash.getNodeRect(five, hash.state);
                });
                Rectangle before = rects[0];

                // the program puts 7 in front of the local's chain: 5 takes the next place in the same row
                program.runTo(7);
                Debuggee.update(view, program.local("table"), program.context(), new AnimationUpdateData(false, false));
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    moved[0] = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                            .rows[1].get(0)).get(1);
                    rects[1] = hash.getNodeRect(moved[0], hash.state);
                });
                assertEquals(5, key(moved[0]));
                Rectangle start = rects[1];
                // the slide's first step shows it where it stood, in its row and at its old place there
                assertEquals(before.y, start.y, "y");
                assertEquals(before.x, start.x, 3, "x");
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aHashNodeSlidingDownAShortenedLongestChainEndsWhereItThenStands() throws Exception {
        try (Debuggee program = entries("Shorten",
                "        Table table = new Table(); table.buckets[0] = new Entry(3, new Entry(6, null));",
                "        table.buckets[0] = table.buckets[0].next;",
                "        System.out.println(table.buckets.length);")) {
            program.runTo(6);
            PresentationView view = table(program, "Shorten");
            // the buckets stand side by side, their chains upwards: the shorter chain lowers its row's top
            view.getSettings().showVertical = false;
            JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                // the program takes 3 off the head of the longest chain: 6 slides down to the bucket
                program.runTo(7);
                AnimationUpdateData update = new AnimationUpdateData(false, false);
                Debuggee.update(view, program.local("table"), program.context(), update);
                for (int step = 1; step < update.getAnimationSteps(); step++) {
                    view.update(null, new AnimationUpdateData((Object) null), null);
                }
                NodeData six = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                        .rows[0].get(0)).get(0);
                Rectangle[] rects = new Rectangle[2];
                SwingUtilities.invokeAndWait(() -> rects[0] = hash.getNodeRect(six, hash.state));
                view.update(null, new AnimationUpdateData((Object) null), null);
                SwingUtilities.invokeAndWait(() -> rects[1] = hash.getNodeRect(six, hash.state));
                // the slide's last step shows it by its bucket, where it is drawn once the slide is over
                assertEquals(rects[1].y, rects[0].y, 3, "the slide ends one entry below its place");
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aHashNodePushedUpTheLongestChainByAnInsertionSlidesFromWhereItStood() throws Exception {
        try (Debuggee program = entries("Lengthen",
                "        Table table = new Table(); table.buckets[0] = new Entry(6, null);",
                "        table.buckets[0] = new Entry(3, table.buckets[0]);",
                "        System.out.println(table.buckets.length);")) {
            program.runTo(6);
            PresentationView view = table(program, "Lengthen");
            // the buckets stand side by side, their chains upwards: the longer chain lowers the bucket array
            view.getSettings().showVertical = false;
            JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                int[] ys = new int[2];
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    ys[0] = hash.getNodeRect((NodeData) hash.state.getCurrentData().getNodeIterator().next(), hash.state).y;
                });
                // the program puts 3 at the chain's head: 6 takes the next place up the chain
                program.runTo(7);
                Debuggee.update(view, program.local("table"), program.context(), new AnimationUpdateData(false, false));
                NodeData six = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                        .rows[0].get(0)).get(1);
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    ys[1] = hash.getNodeRect(six, hash.state).y;
                });
                assertEquals(6, key(six));
                // the slide's first step shows it where it stood
                assertEquals(ys[0], ys[1], 3);
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aLinkAlongALocalsChainStartsInItsEntryAsDrawn() throws Exception {
        try (Debuggee program = entries("Taken",
                "        Table table = new Table(); Entry taken = new Entry(7, new Entry(5, null));",
                "        System.out.println(table.buckets.length + taken.key);")) {
            program.runTo(6);
            PresentationView view = table(program, "Taken");
            // the buckets stand side by side, their chains upwards; the local's chain runs along its row
            view.getSettings().showVertical = false;
            JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                Field field = SimpleLinkedHashView.LHStructData.class.getDeclaredField("edges");
                field.setAccessible(true);
                Edge link = (Edge) ((List) field.get(hash.state.getCurrentData())).get(0);
                NodeData seven = (NodeData) link.from;
                assertEquals(List.of(7, 5), List.of(key(seven), key((NodeData) link.to)));
                AnimatingMainPanel panel = panelOf(hash);
                // measured on the event thread, where a resize configures the view again
                Rectangle[] drawn = new Rectangle[1];
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
                    panel.paintComponent(g);
                    g.dispose();
                    drawn[0] = hash.getPe(seven).getNodeRect(hash.getNodeRect(seven, hash.state));
                });
                assertTrue(drawn[0].contains(link.x1, link.y1), "the link starts at " + link.x1 + "," + link.y1
                        + ", 7 is drawn at " + drawn[0]);
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    /** A bucket holding the entry another bucket holds draws its arrow to it (it was drawn empty, as null). */
    @Test
    void aBucketHoldingAnotherBucketsEntryDrawsItsArrowToIt() throws Exception {
        try (Debuggee program = entries("Shared",
                "        Table table = new Table(); table.buckets[0] = new Entry(1, null); table.buckets[1] = table.buckets[0];",
                "        System.out.println(table.buckets.length);")) {
            program.runTo(6);
            PresentationView view = table(program, "Shared");
            // the buckets side by side, the chains standing above them
            view.getSettings().showVertical = false;
            view.getSettings().showReversed = false;
            JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                AnimatingMainPanel panel = panelOf(hash);
                BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
                Rectangle[] rects = new Rectangle[1];
                // measured on the event thread, where a resize configures the view again
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    Graphics2D g = image.createGraphics();
                    g.setFont(panel.getFont());
                    panel.paintComponent(g);
                    g.dispose();
                    NodeData one = (NodeData) ((List) ((SimpleLinkedHashView.LHStructData) hash.state.getCurrentData())
                            .rows[0].get(0)).get(0);
                    rects[0] = hash.getPe(one).getNodeRect(hash.getNodeRect(one, hash.state));
                });
                // right below entry 1, which stands above bucket 0, the arrow from bucket 1 runs up to it
                Rectangle one = rects[0];
                int dark = 0;
                for (int x = one.x + one.width + 2; x < one.x + one.width * 3 / 2; x++) {
                    for (int y = one.y + one.height + 2; y < one.y + one.height * 3 / 2; y++) {
                        dark += (image.getRGB(x, y) >> 16 & 0xff) < 200 ? 1 : 0;
                    }
                }
                assertTrue(dark > 0, "bucket 1 draws no arrow to entry 1, which it holds");
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aLinkBetweenTwoLocalsChainsOfATurnedHashTableEndsWhereTheLocalsArrowDoes() throws Exception {
        try (Debuggee program = entries("Chains",
                "        Table table = new Table(); Entry first = new Entry(5, null); Entry second = new Entry(7, first);",
                "        System.out.println(table.buckets.length + second.key);")) {
            program.runTo(6);
            PresentationView view = table(program, "Chains");
            // the buckets stand from top to bottom; the locals' chains keep their rows below them
            view.getSettings().showVertical = true;
            ExpressionViewerInit init = (ExpressionViewerInit) view.initData;
            JFrame frame = Debuggee.showInFrame(view, init);
            try {
                SimpleLinkedHashView hash = (SimpleLinkedHashView) view;
                SimpleLinkedHashView.LHStructData data = (SimpleLinkedHashView.LHStructData) hash.state.getCurrentData();
                Field field = SimpleLinkedHashView.LHStructData.class.getDeclaredField("edges");
                field.setAccessible(true);
                Edge link = (Edge) ((List) field.get(data)).get(0);
                AnimatingMainPanel panel = panelOf(hash);
                NodeData five = (NodeData) link.to;
                int fromRow = ((SimpleLinkedHashView.LHNodeLoc) ((NodeData) link.from).getLocation()).row;
                assertEquals(List.of(7, 5), List.of(key((NodeData) link.from), key(five)));
                // measured on the event thread, where a resize configures the view again
                Object[] ends = new Object[2];
                SwingUtilities.invokeAndWait(() -> {
                    view.configure();
                    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
                    panel.paintComponent(g);
                    g.dispose();
                    ends[0] = hash.getLinkTarget(fromRow, five, hash.state);
                    ends[1] = new Point2D.Double(link.x2, link.y2);
                });
                // the link from second's 7 to first's 5 ends where second's own arrow to 5 would end
                assertEquals(ends[0], ends[1], "the link's arrow end");
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aTreeNodeLeftInItsRowByAnInsertionSlidesFromWhereItStoodWhenTurned() throws Exception {
        try (Debuggee program = new Debuggee()) {
            program.runTo(Debuggee.FIRST_STOP);
            DebugContext first = program.context();
            Value tree = program.local("tree");
            PresentationView view = new GenericLinkedView.BinaryTreeStructureType("", ".left", ".right", ".key", "",
                    "", "", "Shapes$Tree", "", "", "", null).createViewer(tree.getType(first), first);
            ExpressionViewerInit init = program.build(view, "tree", null);
            Debuggee.update(view, tree, first, new AnimationUpdateData(true, false));
            // the trees grow to the right, the columns stand from the bottom up
            view.getSettings().showVertical = false;
            JFrame frame = Debuggee.showInFrame(view, init);
            try {
                SimpleBinaryTreeView treeView = (SimpleBinaryTreeView) view;
                SwingUtilities.invokeAndWait(view::configure);
                int before = treeView.getNodeRect(keyed(treeView, 3), treeView.state).y;

                // the program puts 0 before all nodes: 3 takes the next column, and one more column below it
                // keeps it in its row; the slide's first step shows it where it stood
                program.runTo(Debuggee.SECOND_STOP);
                DebugContext second = program.context();
                Debuggee.update(view, program.local("tree"), second, new AnimationUpdateData(false, false));
                SwingUtilities.invokeAndWait(view::configure);
                assertEquals(before, treeView.getNodeRect(keyed(treeView, 3), treeView.state).y, 3);
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void aTreeNodeThatKeepsItsColumnWhileATurnedTreeWidensSlidesFromWhereItStood() throws Exception {
        try (Debuggee program = new Debuggee("Grow", String.join("\n",
                "public class Grow {",
                "    static class Tree { int key; Tree left; Tree right;",
                "        Tree(Tree l, int k, Tree r) { left = l; key = k; right = r; } }",
                "    public static void main(String[] args) {",
                "        Tree tree = new Tree(null, 2, new Tree(null, 4, null));",
                "        tree.right.left = new Tree(null, 3, null);",
                "        System.out.println(tree.key);",
                "    }",
                "}", ""))) {
            program.runTo(6);
            PresentationView view = program.show("tree", new GenericLinkedView.BinaryTreeStructureType("", ".left",
                    ".right", ".key", "", "", "", "Grow$Tree", "", "", "", null));
            // the tree grows to the right, the columns stand from the bottom up
            view.getSettings().showVertical = false;
            JFrame frame = Debuggee.showInFrame(view, (ExpressionViewerInit) view.initData);
            try {
                SimpleBinaryTreeView treeView = (SimpleBinaryTreeView) view;
                SwingUtilities.invokeAndWait(view::configure);
                int before = treeView.getNodeRect(keyed(treeView, 2), treeView.state).y;

                // the program puts 3 between 2 and 4: 4 takes the next column, 2 keeps its column, which the
                // wider tree shows one row further down; the slide's first step shows 2 where it stood
                program.runTo(7);
                Debuggee.update(view, program.local("tree"), program.context(), new AnimationUpdateData(false, false));
                SwingUtilities.invokeAndWait(view::configure);
                assertEquals(before, treeView.getNodeRect(keyed(treeView, 2), treeView.state).y, 3);
            } finally {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }
    }

    @Test
    void theLinesOfATurnedTreeNodeLieBetweenItsValues() throws Exception {
        // a node of two links and three object values, drawn neither simple nor embedded
        PresentationElement pe = new PresentationElement();
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        pe.configure(g, null, 2, 3, null, null, 0, 0,
                PresentationElement.TREE | PresentationElement.VERTICAL | PresentationElement.VALUES_ARE_OBJECTS, 10);
        g.dispose();
        Rectangle bounds = new Rectangle(0, 0, pe.getElementWidth(), pe.getElementHeight());
        Field field = PresentationElement.class.getDeclaredField("connectorRects");
        field.setAccessible(true);
        // the first line is the one above the links, the lines between the values follow
        List lines = (List) field.get(pe);
        int top = pe.getNodeRect(bounds).y;
        for (int i = 1; i < 3; i++) {
            Rectangle line = (Rectangle) lines.get(i);
            Rectangle above = pe.getValueNodeRect(bounds, i - 1);
            Rectangle below = pe.getValueNodeRect(bounds, i);
            assertTrue(above.getMaxY() <= top + line.y && top + line.getMaxY() <= below.y, "the line after value "
                    + (i - 1) + " spans " + (top + line.y) + " to " + (top + line.getMaxY()) + ", the values end at "
                    + above.getMaxY() + " and start at " + below.y);
        }
    }

    /** @return the node of the tree view with the key */
    private static NodeData keyed(SimpleBinaryTreeView view, int key) {
        for (Iterator it = view.state.getCurrentData().getNodeIterator(); it.hasNext(); ) {
            NodeData node = (NodeData) it.next();
            if (key(node) == key) {
                return node;
            }
        }
        return null;
    }

    /** A program holding a tree whose keys array has the given size, for the tree view tests. */
    private static Debuggee heap(int keys) throws Exception {
        return new Debuggee("Heap", String.join("\n",
                "public class Heap {",
                "    static class Tree { int key; Tree left; Tree right; int[] keys = new int[" + keys + "]; int last = -1; }",
                "    public static void main(String[] args) {",
                "        Tree tree = new Tree();",
                "        System.out.println(tree.key);",
                "    }",
                "}", ""));
    }

    /** A program of the name holding a table of two empty buckets and the main lines given, for the hash view tests. */
    private static Debuggee entries(String name, String... main) throws Exception {
        return new Debuggee(name, String.join("\n",
                "public class " + name + " {",
                "    static class Entry { int key; Entry next; Entry(int k, Entry n) { key = k; next = n; } }",
                "    static class Table { Entry[] buckets = new Entry[2]; }",
                "    public static void main(String[] args) {",
                String.join("\n", main),
                "    }",
                "}", ""));
    }

    /** @return the hash table view of the program's local table, whose entries are of the name's Entry class */
    /** The panel a linked view paints on. */
    private static AnimatingMainPanel panelOf(AnimatingLinkedView view) throws Exception {
        Field field = AnimatingLinkedView.class.getDeclaredField("panel");
        field.setAccessible(true);
        return (AnimatingMainPanel) field.get(view);
    }

    private static PresentationView table(Debuggee program, String name) throws Exception {
        return program.show("table", new GenericLinkedView.HashTableStructureType(".buckets.length", ".buckets[]", "",
                ".next", ".key", "", name + "$Entry", null));
    }
}
