package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solsavo.Tool;
import solsavo.tool.HistoryCombo;
import solsavo.tool.StateStorage;
import solsavo.tool.ToolAction;
import solsavo.tool.ToolState;

/**
 * The README's example tool: the program's tool loader finds it in the plug-in folders, and its
 * action runs on a project's files through the program's action context.
 */
class ToolPluginTest {

    @Test
    void theExampleToolIsLoadedAndCountsAProjectsLines() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        Tool[] tool = new Tool[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Iterator it = frame.getToolRegistry().getTools().iterator(); it.hasNext();) {
                Tool t = (Tool) it.next();
                if ("LineCountTool".equals(t.getDataId())) {
                    tool[0] = t;
                }
            }
        });
        assertNotNull(tool[0], "the example tool is not loaded");

        File dir = Files.createTempDirectory("tool").toFile();
        File three = new File(dir, "three.txt");
        Files.write(three.toPath(), "a\nb\nc\n".getBytes("UTF-8"));
        Project project = new Project(true);
        project.addFile(three, FileKind.SOURCE, false);
        ProjectActionContext[] context = new ProjectActionContext[1];
        SwingUtilities.invokeAndWait(() -> {
            context[0] = frame.createContext(null, project, frame);
            tool[0].applyConditions(context[0]);
            ToolAction action = tool[0].getToolActions()[0];
            assertTrue(action.showMenuItem(), "the tool's action is not offered for a project with files");
            action.execute(context[0], null);
        });
        CompileRunTest.waitFor(() -> StateStorage.retrieveData(context[0], "LineCountTool", three) != null,
                "the tool's count was not stored");
        ToolState state = StateStorage.retrieveData(context[0], "LineCountTool", three);
        assertEquals("3", state.toData(three).split("\\D+")[0]);
        // a count run again after a line is added restores the stored count and shows the change from it
        Files.write(three.toPath(), "a\nb\nc\nd\n".getBytes("UTF-8"));
        SwingUtilities.invokeAndWait(() -> tool[0].getToolActions()[0].execute(context[0], null));
        CompileRunTest.waitFor(() -> StateStorage.retrieveData(context[0], "LineCountTool", three) != state,
                "the tool's second count was not stored");
        assertArrayEquals(new String[] {"4", "1"},
                StateStorage.retrieveData(context[0], "LineCountTool", three).toData(three).split("\\D+"));
    }

    /** The host data the tool loader hands a tool's constructor has no data for an ID never stored. */
    @Test
    void dataAToolNeverStoredIsNull() throws Exception {
        StartSetup.run();
        assertNull(new ToolDataStore().getData(ToolPluginTest.class, 730));
    }

    /** A tool's history combo holds the history and the value set in it. */
    @Test
    void aToolsHistoryComboHoldsItsHistoryAndValue() throws Exception {
        StartSetup.run();
        SwingUtilities.invokeAndWait(() -> {
            HistoryCombo combo = new HistoryCombo(null);
            combo.setHistory(new String[] {"a", "b"});
            combo.setSelectedValue("c");
            assertEquals("c", combo.getSelectedValue());
            assertArrayEquals(new String[] {"a", "b"}, combo.getHistory());
        });
    }
}
