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
        // a name with quotes and a closing backslash reaches wc whole
        File three = new File(dir, "say \"3\"\\");
        Files.write(three.toPath(), "a\nb\nc\n".getBytes("UTF-8"));
        Project project = new Project(true);
        project.addFile(three, FileKind.SOURCE, false);
        // a name that ends in a space is read back from wc's line whole
        File one = new File(dir, "one ");
        Files.write(one.toPath(), "a\n".getBytes("UTF-8"));
        project.addFile(one, FileKind.SOURCE, false);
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
        assertNotNull(StateStorage.retrieveData(context[0], "LineCountTool", one), "the count of a name ending in a space was not stored");
        // a count run again after a line is added restores the stored count and shows the change from it
        Files.write(three.toPath(), "a\nb\nc\nd\n".getBytes("UTF-8"));
        SwingUtilities.invokeAndWait(() -> tool[0].getToolActions()[0].execute(context[0], null));
        CompileRunTest.waitFor(() -> StateStorage.retrieveData(context[0], "LineCountTool", three) != state,
                "the tool's second count was not stored");
        assertArrayEquals(new String[] {"4", "1"},
                StateStorage.retrieveData(context[0], "LineCountTool", three).toData(three).split("\\D+"));
    }

    /** Tool plug-ins whose class fails to initialize or to verify (built against a class since changed) are reported and the other tools of their folder still load (the loader threw, so the program's start stopped at the tool menus). */
    @Test
    void toolsWhoseClassFailsToInitializeOrVerifyAreReportedAndTheOthersLoad() throws Exception {
        StartSetup.run();
        File plugins = Files.createTempDirectory("tools").toFile();
        File sources = Files.createTempDirectory("sources").toFile();
        String tool = " extends example.LineCountTool { public %s(solsavo.tool.ToolCreateData d) { super(d); } %s }";
        compile(plugins, sources, "Base", " {}", "Derived", " extends Base {}",
                "Broken", String.format(tool, "Broken", "static { if (true) throw new IllegalStateException(); }"),
                "Odd", String.format(tool, "Odd", "static Base make() { return new Derived(); }"),
                "Fine", String.format(tool, "Fine", "public String getDataId() { return \"Fine\"; }"));
        // Derived changed since Odd was built: Odd's make no longer verifies
        compile(plugins, sources, "Derived", " {}");
        StringBuilder reports = new StringBuilder();
        java.util.List tools = new ToolLoader(lines -> reports.append(String.join("", lines)).append('\n'),
                java.util.List.of(plugins.getPath())).getTools();
        assertEquals(1, tools.size());
        assertEquals("Fine", ((Tool) tools.get(0)).getDataId());
        assertTrue(reports.indexOf("plugin.Broken") >= 0 && reports.indexOf("plugin.Odd") >= 0, reports.toString());
    }

    /** Compiles public classes of the package plugin, given as name and body pairs, into a folder. */
    private static void compile(File classes, File sources, String... namesAndBodies) throws Exception {
        java.util.List<String> args = new java.util.ArrayList<>(java.util.List.of("-cp",
                AppDirectories.getRootDir().getPath() + File.pathSeparator + classes, "-d", classes.getPath()));
        for (int i = 0; i < namesAndBodies.length; i += 2) {
            File source = new File(sources, namesAndBodies[i] + ".java");
            Files.writeString(source.toPath(), "package plugin; public class " + namesAndBodies[i] + namesAndBodies[i + 1]);
            args.add(source.getPath());
        }
        assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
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
