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

    @Test
    void guessesALinkedListFirstAndRanksTheOtherReadings() throws Exception {
        Value list = debuggee.local("list");
        List options = GenericLinkedView.findPossibleStructures(list, context, new boolean[1]);

        GenericLinkedView.StructureTypeOption best = (GenericLinkedView.StructureTypeOption) options.get(0);
        GenericLinkedView.ListStructureType type = assertInstanceOf(GenericLinkedView.ListStructureType.class,
                best.structureType);
        assertTrue(type.forwardLinkExpression.endsWith("next"), type.forwardLinkExpression);
        assertEquals("", type.backwardLinkExpression);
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
        assertTrue(tree.leftLinkExpression.endsWith("left") || tree.leftLinkExpression.endsWith("right"));
        assertTrue(tree.rightLinkExpression.endsWith("left") || tree.rightLinkExpression.endsWith("right"));
        assertTrue(!tree.leftLinkExpression.equals(tree.rightLinkExpression));
    }

    @Test
    void readsAJavaArrayAsAnArray() throws Exception {
        List options = GenericLinkedView.findPossibleStructures(debuggee.local("numbers"), context, null);

        GenericLinkedView.StructureTypeOption best = (GenericLinkedView.StructureTypeOption) options.get(0);
        assertInstanceOf(GenericLinkedView.ArrayStructureType.class, best.structureType);
        assertEquals(40.0, best.confidence);
    }
}
