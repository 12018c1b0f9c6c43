/*
 * Checks that GenericLinkedView.findPossibleStructures, given a local of a stopped debuggee, ranks
 * its readings of that value and puts the most likely one first. One Debuggee is started before
 * all tests and closed after them, and most tests read its locals through the shared DebugContext.
 * One test instead runs its own program from source. Readings are picked by their structure type
 * and by how their link expressions end, not by the whole expression.
 */
package solsavo.viewer.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

/** Guessing the structure of a value of a stopped program, and offering the other readings. */
class StructureGuessTest {
    /**
     * Shared by the tests: started in start and closed in stop, so no test may close it.
     */
    private static Debuggee debuggee;
    private static DebugContext context;

    @BeforeAll
    static void start() throws Exception {
        debuggee = new Debuggee();
        // The context is taken only after the program has stopped, so that its locals can be read.
        debuggee.runTo(Debuggee.FIRST_STOP);
        context = debuggee.context();
    }

    @AfterAll
    static void stop() {
        debuggee.close();
    }

    @Test
    void guessesALinkedListFirstAndRanksTheOtherReadings() throws Exception {
        Value list = debuggee.local("list");
        // This call passes a one-element boolean array as the third argument, where the other
        // tests pass null.
        List options = GenericLinkedView.findPossibleStructures(list, context, new boolean[1]);

        GenericLinkedView.StructureTypeOption best = (GenericLinkedView.StructureTypeOption) options.get(0);
        GenericLinkedView.ListStructureType type = assertInstanceOf(GenericLinkedView.ListStructureType.class,
                best.structureType);
        // endsWith is used because the link expression may hold more than the bare field name.
        assertTrue(type.forwardLinkExpression.endsWith("next"), type.forwardLinkExpression);
        // An empty backward link means the list is read as singly linked.
        assertEquals("", type.backwardLinkExpression);
        // Each neighbouring pair is compared, so confidence must never rise down the list; with
        // one option the loop does not run.
        for (int i = 1; i < options.size(); i++) {
            assertTrue(((GenericLinkedView.StructureTypeOption) options.get(i - 1)).confidence
                    >= ((GenericLinkedView.StructureTypeOption) options.get(i)).confidence);
        }
    }

    @Test
    void offersATreeReadingOfANodeWithTwoLinks() throws Exception {
        List options = GenericLinkedView.findPossibleStructures(debuggee.local("tree"), context, null);

        GenericLinkedView.BinaryTreeStructureType tree = null;
        for (Object option : options) {
            Object type = ((GenericLinkedView.StructureTypeOption) option).structureType;
            if (type instanceof GenericLinkedView.BinaryTreeStructureType) {
                tree = (GenericLinkedView.BinaryTreeStructureType) type;
                break;
            }
        }
        // If no tree reading is offered, tree stays null and this line throws, which fails the
        // test.
        assertTrue(tree.leftLinkExpression.endsWith("left") || tree.leftLinkExpression.endsWith("right"));
        assertTrue(tree.rightLinkExpression.endsWith("left") || tree.rightLinkExpression.endsWith("right"));
        // Either field may be taken as the left link, so only the pair is checked, and here the
        // two must differ.
        assertTrue(!tree.leftLinkExpression.equals(tree.rightLinkExpression));
    }

    /**
     * A field of a class not loaded yet has no type: the guess read its type's name and threw, on
     * the debugger's event loop, which ended.
     */
    @Test
    void guessesTheListOfNodesHoldingAFieldOfAClassNotLoadedYet() throws Exception {
        // Unused is never instantiated, so its class may not be loaded when the node fields are
        // read.
        try (Debuggee program = new Debuggee("Later", String.join("\n",
                "public class Later {",
                "    static class Unused { }",
                "    static class Node { int val; Node next; Unused unused; }",
                "    static class Pair { int val; Pair prev; Pair next; Unused unused; }",
                "    public static void main(String[] args) {",
                "        Node node = new Node(); Pair pair = new Pair();",
                "        System.out.println(node);",
                "    }",
                "}", ""))) {
            program.runTo(7);
            for (String local : List.of("node", "pair")) {
                boolean next = false;
                for (Object option : GenericLinkedView.findPossibleStructures(program.local(local), program.context(), null)) {
                    Object type = ((GenericLinkedView.StructureTypeOption) option).structureType;
                    // The flag is OR-ed over all options, so any list reading that follows next is
                    // enough.
                    next |= type instanceof GenericLinkedView.ListStructureType
                            && ((GenericLinkedView.ListStructureType) type).forwardLinkExpression.endsWith("next");
                }
                assertTrue(next, local);
            }
        }
    }

    @Test
    void readsAJavaArrayAsAnArray() throws Exception {
        List options = GenericLinkedView.findPossibleStructures(debuggee.local("numbers"), context, null);

        GenericLinkedView.StructureTypeOption best = (GenericLinkedView.StructureTypeOption) options.get(0);
        assertInstanceOf(GenericLinkedView.ArrayStructureType.class, best.structureType);
        // An array reading is expected to carry a confidence of exactly 40.0.
        assertEquals(40.0, best.confidence);
    }
}
