package solsavo.viewer.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import unnamed.AnimationUpdateData;

/**
 * Changing the structure's fields in the settings dialog. The view itself cannot follow in this
 * build: replacing it writes the old view's settings under a hidden element name, which is blank.
 */
class StructureSettingsTest {

    @Test
    void okTakesTheStructureFromTheChangedFieldsAndAsksForAnUpdate() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            DebugContext context = debuggee.context();
            Value tree = debuggee.local("tree");
            int[] updates = new int[1];
            GenericLinkedView view = new _X_GenericLinkedView(null);
            debuggee.build(view, "tree", (viewer, code) -> updates[0]++);
            Debuggee.update(view, tree, context, new AnimationUpdateData(true, false));

            GenericLinkedView.StructureTypeOption reading = null;
            for (Object option : GenericLinkedView.findPossibleStructures(tree, context, null)) {
                Object type = ((GenericLinkedView.StructureTypeOption) option).structureType;
                if (type instanceof GenericLinkedView.BinaryTreeStructureType
                        && ((GenericLinkedView.BinaryTreeStructureType) type).leftLinkExpression.endsWith("left")) {
                    reading = (GenericLinkedView.StructureTypeOption) option;
                }
            }
            GenericLinkedView.StructureTypeOption chosen = reading;

            // The user picks the tree reading, gives the node value and clears the dummy node, then OK
            SwingUtilities.invokeAndWait(() -> {
                StructureSettingsDialog dialog = new StructureSettingsDialog(view);
                dialog.setStructureTypes(List.of(chosen), chosen.structureType,
                        List.of(new NamedItem("key", false)));
                dialog.showDialog(new JButton());
                List<JComboBox> fields = Debuggee.find(StructureSettingsDialog.getSettingsContainer(dialog), JComboBox.class);
                fields.get(3).setSelectedItem(".key");
                fields.get(5).setSelectedItem("");
                dialog.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, ""));
            });

            GenericLinkedView.BinaryTreeStructureType next =
                    assertInstanceOf(GenericLinkedView.BinaryTreeStructureType.class, view.candidateType);
            assertEquals(".key", next.valueExpressions);
            assertEquals("", next.dummyNodeExpression);
            assertEquals(((GenericLinkedView.BinaryTreeStructureType) chosen.structureType).leftLinkExpression,
                    next.leftLinkExpression);
            assertEquals(1, updates[0]);
        }
    }

    /** Two readings of one list through different fields are told apart (each was shown without its field, the first taken for both). */
    @Test
    void pickingTheReadingThroughTheSecondFieldTakesThatField() throws Exception {
        try (Debuggee debuggee = new Debuggee("Ends", String.join("\n",
                "public class Ends {",
                "    static class Node { int val; Node next; Node(int v, Node n) { val = v; next = n; } }",
                "    static class Chain { Node head; Node tail; }",
                "    public static void main(String[] args) {",
                "        Chain chain = new Chain(); chain.head = new Node(1, new Node(2, null)); chain.tail = chain.head.next;",
                "        System.out.println(chain.head.val);", "    }", "}", ""))) {
            debuggee.runTo(6);
            Value chain = debuggee.local("chain");
            List options = GenericLinkedView.findPossibleStructures(chain, debuggee.context(), null);
            GenericLinkedView view = new _X_GenericLinkedView(null);
            debuggee.build(view, "chain", (viewer, code) -> { });

            // The user picks the reading through the tail, the last one offered, then OK
            SwingUtilities.invokeAndWait(() -> {
                StructureSettingsDialog dialog = new StructureSettingsDialog(view);
                dialog.setStructureTypes(options, null, List.of());
                dialog.showDialog(new JButton());
                StructureSettingsDialog.getOptionCombo(dialog).setSelectedIndex(options.size() - 1);
                dialog.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, ""));
            });

            assertEquals(".tail", view.candidateType.wrapperExpression);
        }
    }

    /** The settings dialog of a structure viewer closes when the viewer is destroyed (it stayed open for the closed view). */
    @Test
    void theSettingsDialogClosesWithItsViewer() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            DebugContext context = debuggee.context();
            Value tree = debuggee.local("tree");
            GenericLinkedView view = new _X_GenericLinkedView(null);
            debuggee.build(view, "tree", (viewer, code) -> { });
            Debuggee.update(view, tree, context, new AnimationUpdateData(true, false));
            Window dialog = SwingUtilities.getWindowAncestor(openSettings(view, tree, context));

            // its frame closed: the canvas destroys the viewer (DestroyViewerTask)
            view.destroy();
            Debuggee.flush();
            assertFalse(dialog.isShowing(), "the closed viewer's settings dialog stays open");
        }
    }

    /** The settings opened again after the viewer's value changed list the structures of the new value, each once (the dialog kept those of its first opening). */
    @Test
    void theSettingsOpenedAgainListTheStructuresOfTheValueShown() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            DebugContext context = debuggee.context();
            Value tree = debuggee.local("tree");
            Value table = debuggee.local("table");
            GenericLinkedView view = new _X_GenericLinkedView(null);
            debuggee.build(view, "tree", (viewer, code) -> { });
            Debuggee.update(view, tree, context, new AnimationUpdateData(true, false));
            openSettings(view, tree, context);
            // the settings button pressed again while the viewer shows the table
            StructureSettingsDialog settings = openSettings(view, table, context);

            List<Object> expected = new java.util.ArrayList<>();
            for (Object option : GenericLinkedView.findPossibleStructures(table, context, null)) {
                expected.add(((GenericLinkedView.StructureTypeOption) option).structureType.getFullDescription());
            }
            List<Object> listed = new java.util.ArrayList<>();
            SwingUtilities.invokeAndWait(() -> {
                JComboBox combo = StructureSettingsDialog.getOptionCombo(settings);
                for (int i = 0; i < combo.getItemCount(); i++) listed.add(combo.getItemAt(i));
            });
            assertEquals(expected, listed);
            view.destroy();
            Debuggee.flush();
        }
    }

    /** Presses the viewer's settings button: the update it asks for lists the fields and shows the dialog. @return the dialog shown */
    private static StructureSettingsDialog openSettings(GenericLinkedView view, Value value, DebugContext context) throws Exception {
        view.listFieldsRequested = true;
        Debuggee.update(view, value, context, new AnimationUpdateData(true, false));
        Debuggee.flush();
        return (StructureSettingsDialog) Arrays.stream(Window.getWindows())
                .filter(w -> w.isShowing() && w instanceof JDialog
                        && ((JDialog) w).getContentPane() instanceof StructureSettingsDialog
                        && ((StructureSettingsDialog) ((JDialog) w).getContentPane()).owner == view)
                .map(w -> ((JDialog) w).getContentPane()).findFirst().get();
    }

    @Test
    void okOnTheGuessedHashTableKeepsItsNodeType() throws Exception {
        try (Debuggee debuggee = new Debuggee()) {
            debuggee.runTo(Debuggee.FIRST_STOP);
            DebugContext context = debuggee.context();
            Value table = debuggee.local("table");
            GenericLinkedView view = new _X_GenericLinkedView(null);
            debuggee.build(view, "table", (viewer, code) -> { });
            Debuggee.update(view, table, context, new AnimationUpdateData(true, false));

            GenericLinkedView.StructureTypeOption guess = null;
            for (Object option : GenericLinkedView.findPossibleStructures(table, context, null)) {
                Object type = ((GenericLinkedView.StructureTypeOption) option).structureType;
                if (type instanceof GenericLinkedView.HashTableStructureType
                        && ((GenericLinkedView.HashTableStructureType) type).nextExpression.endsWith("next")) {
                    guess = (GenericLinkedView.StructureTypeOption) option;
                }
            }
            GenericLinkedView.StructureTypeOption chosen = guess;
            assertEquals("Shapes$Entry", chosen.structureType.nodeTypeName);

            // The user opens the settings of the hash table reading and presses OK unchanged
            SwingUtilities.invokeAndWait(() -> {
                StructureSettingsDialog dialog = new StructureSettingsDialog(view);
                dialog.setStructureTypes(List.of(chosen), chosen.structureType, List.of(new NamedItem("size", false)));
                dialog.showDialog(new JButton());
                dialog.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, ""));
            });

            // the node type picks the program's locals of the entry type to show beside the buckets
            assertEquals("Shapes$Entry", view.candidateType.nodeTypeName);
        }
    }
}
