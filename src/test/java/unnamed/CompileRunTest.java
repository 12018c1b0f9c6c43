package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solsavo.tool.ExecType;

/**
 * Compiling a file and running its program from the program's start, as the editor's commands do:
 * the compiler's messages go to the message pane, the program's output and input to the run pane.
 */
class CompileRunTest {
    /** The messages the program shows meanwhile for earlier work are answered as a user does. */
    private Thread answer;

    @BeforeEach
    void answerMessages() {
        answer = StartSetup.answerMessages();
    }

    @AfterEach
    void stopAnswering() {
        answer.interrupt();
    }

    @Test
    void compilerMessagesShowInTheMessagePane() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Broken", "public class Broken { int x = ; }\n");
        // the compile's tag names, after its dash, the pattern of an error line; the result reports a match
        ExecResult[] result = new ExecResult[1];
        boolean[] started = new boolean[1];
        SwingUtilities.invokeAndWait(() -> started[0] = DocumentFrame.processSourceWith(source.getPath(),
                "javac-.*error.*", 0, frame, r -> result[0] = r, null, null, null, false));
        assertTrue(started[0], "the compiler did not start");
        waitFor(() -> result[0] != null
                && text(find(frame, ConsolePanel.class).textView).contains("Broken.java:1"),
                "the compiler's error is not in the message pane");
        assertTrue(result[0].hasErrors(), "the compile's result does not report the error line");
        // a settings apply leaves the message pane answering clicks
        DropRejectingTextPane messages = find(frame, ConsolePanel.class).textView;
        SwingUtilities.invokeAndWait(() -> Settings.getUserInstance().refreshValues(1));
        assertTrue(messages.getContentView().getMouseListeners().length > 0, "a settings apply removed the message pane's mouse listener");
    }

    /** A compile's first message opens its file at its line when the file's folder has parentheses or quotes in its name, as "New folder (2)" has (the link took the path from after the parenthesis, and a path with a quote was no link). */
    /** A command that writes steadily is read until its timeout has passed, not cut off at once. */
    @Test
    void aSteadilyWritingCommandIsReadUntilItsTimeout() throws Exception {
        Process writer = new ProcessBuilder("yes").start();
        try {
            long started = System.currentTimeMillis();
            ProcessRunner.readOutput(writer, 1000, 500);
            long took = System.currentTimeMillis() - started;
            assertTrue(took >= 500, "the reading stopped after " + took + " ms");
        } finally {
            writer.destroy();
        }
    }

    @Test
    void theFirstCompilerMessageOpensAFileInAFolderWithParenthesesAndQuotes() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("New \"folder\" (2)", "Paren", "public class Paren {\n  int x = ;\n}\n");
        SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
        ExecResult[] result = new ExecResult[1];
        SwingUtilities.invokeAndWait(() -> DocumentFrame.processSourceWith(source.getPath(), null, 0, frame,
                r -> result[0] = r, null, null, null, false));
        waitFor(() -> result[0] != null && !ExecutionController.getLocal().isRunning(), "the compiler did not end");
        DocumentFrame[] opened = new DocumentFrame[1];
        SwingUtilities.invokeAndWait(() -> DocumentFrame.getOpenDocuments().forEach(d -> opened[0] = (DocumentFrame) d));
        try {
            assertTrue(opened[0] != null && source.getCanonicalFile().equals(opened[0].getFile()) && opened[0].editor.caretLine == 1,
                    "opened " + (opened[0] == null ? null : opened[0].getFile() + " at row " + opened[0].editor.caretLine));
        } finally {
            SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
        }
    }

    /** A tool's compiler message naming a file relative to the folder the tool ran in opens that file, with the tool run on a file open in another folder (it looked in that file's folder and opened none), also with a space in the name (the link took the name from after the space). */
    @Test
    void aToolsCompilerMessageOpensTheFileRelativeToTheFolderItRanIn() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File root = write("Root", "").getParentFile();
        File source = new File(root, "my pkg/Rel.java");
        source.getParentFile().mkdir();
        Files.write(source.toPath(), "class Rel {\n  int x = ;\n}\n".getBytes("UTF-8"));
        DropRejectingTextPane messages = find(frame, ConsolePanel.class).textView;
        waitFor(() -> !ExecutionController.getLocal().isRunning(), "the compile before has not ended");
        File[] opened = new File[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                DocumentFrame.closeAll(false);
                DocumentFrame.openFile(source.getPath(), -1, 6, null, 0L);
                frame.createCurrentContext().executeCommand("javac -d " + root + " \"my pkg/Rel.java\"", ExecType.COMPILE, "Rel",
                        root.getPath(), null, "Rel", null, null, null, null, null, null, null);
            });
            waitFor(() -> text(messages).contains("my pkg/Rel.java:2") && !ExecutionController.getLocal().isRunning(), "the compiler did not end");
            SwingUtilities.invokeAndWait(() -> {
                DocumentFrame.closeAll(false);
                opened[0] = openRow(messages, "my pkg/Rel.java:2");
            });
            assertTrue(source.getCanonicalFile().equals(opened[0]), "opened " + opened[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
        }
    }

    /** A source in a folder whose name holds quotes and a tab and ends in a backslash compiles and its program runs (the quotes were dropped from the paths the compiler and the program were given, the paths were split at the tab, and the backslash escaped the quote closing the class path). */
    @Test
    void aProgramInAFolderWithQuotesAndATabInItsNameCompilesAndRuns() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("say\t\"hi\" \\", "Quoted", "public class Quoted { public static void main(String[] a) { System.out.println(\"quoted ran\"); } }\n");
        compileProgram(frame, source);
        run(frame, source, "Quoted");
        waitFor(() -> text(frame.console.controller).contains("quoted ran"), "the program did not run");
    }

    @Test
    void aCompiledProgramRunsWithItsOutputAndInputInTheRunPane() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Echo", "public class Echo { public static void main(String[] a) throws Exception {\n"
                + "  for (int i = 0; i < 20000; i++) System.out.println(\"line \" + i);\n"
                + "  System.out.println(\"ready\");\n"
                + "  System.out.print(\"name? \"); System.out.flush();\n"
                + "  java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));\n"
                + "  System.out.println(\"echo \" + in.readLine() + \"|\" + in.readLine());\n"
                + "} }\n");
        compileProgram(frame, source);

        run(frame, source, "Echo");
        waitFor(() -> text(frame.console.controller).contains("ready"), "the program's output is not in the run pane");
        // none of the output before it is lost
        String shown = text(frame.console.controller);
        for (int i = 0; i < 20000; i++) {
            assertTrue(shown.contains("line " + i + "\n"), "the program's output line " + i + " is lost");
        }
        waitFor(() -> text(frame.console.controller).contains("name? "), "the program's prompt is not in the run pane");
        // the input is typed after the prompt, as a user does: an empty line, then abc
        typeInRunPane(frame, "\nabc\n");
        waitFor(() -> text(frame.console.controller).contains("echo |abc\n") && !ExecutionController.getRemote().isRunning(),
                "the input typed in the run pane did not reach the program");
    }

    /** A few hundred short lines a program prints at once all show at once in the run pane (one line was shown per poll, so they took seconds). */
    @Test
    void shortLinesPrintedAtOnceShowAtOnce() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Burst", "public class Burst { public static void main(String[] a) throws Exception {\n"
                + "  StringBuilder sb = new StringBuilder(\"first\\n\");\n"
                + "  for (int i = 0; i < 500; i++) sb.append(\"b\" + i + \"\\n\");\n"
                + "  System.out.print(sb + \"last\\n\"); System.out.flush(); Thread.sleep(20000);\n"
                + "} }\n");
        compileProgram(frame, source);
        run(frame, source, "Burst");
        waitFor(() -> text(frame.console.controller).contains("first\n"), "the program did not start");
        long shown = System.currentTimeMillis();
        waitFor(() -> text(frame.console.controller).contains("last\n"), "the last line is not shown");
        long took = System.currentTimeMillis() - shown;
        SwingUtilities.invokeAndWait(() -> ExecutionController.getRemote().stopForUser(ActivePanel.NONE, frame.console));
        assertTrue(took < 3000, "the lines took " + took + " ms to show");
    }

    /** The window answers while a program's output stops inside a character (its first byte of two written, the second later), and the character shows whole: the run pane's read waited on the event thread for the second byte. */
    @Test
    void theWindowAnswersWhileAProgramsOutputStopsInsideACharacter() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Half", "public class Half { public static void main(String[] a) throws Exception {\n"
                + "  System.out.println(\"go\"); System.out.write(0xC3); System.out.flush();\n"
                + "  Thread.sleep(6000); System.out.write(0xA9); System.out.println(\"!\");\n"
                + "} }\n");
        compileProgram(frame, source);
        run(frame, source, "Half");
        long took = 0;
        long end = System.currentTimeMillis() + 60000;
        for (boolean[] shown = new boolean[1]; !shown[0]; Thread.sleep(100)) {
            assertTrue(System.currentTimeMillis() < end, "the character is not shown whole");
            long start = System.currentTimeMillis();
            SwingUtilities.invokeAndWait(() -> shown[0] = text(frame.console.controller).contains("go\n\u00e9!\n"));
            took = Math.max(took, System.currentTimeMillis() - start);
        }
        assertTrue(took < 2000, "the window did not answer for " + took + " ms");
    }

    /** Some thousand lines pasted into the run pane for a program that prints each line it reads all reach it, and the program's output the pane: the lines were written on the event thread, which stood in the write once the program waited to print, so the program hung. */
    @Test
    void linesPastedForAProgramThatPrintsEachOneAllReachIt() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Echoes", "public class Echoes { public static void main(String[] a) throws Exception {\n"
                + "  java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));\n"
                + "  System.out.println(\"listening\");\n"
                + "  for (int i = 0; i < 5000; i++) System.out.println(\"echo \" + in.readLine());\n"
                + "  System.out.println(\"all read\");\n"
                + "} }\n");
        compileProgram(frame, source);
        run(frame, source, "Echoes");
        waitFor(() -> text(frame.console.controller).contains("listening"), "the program did not start");
        String line = "x".repeat(60) + "\n";
        java.util.concurrent.CountDownLatch pasted = new java.util.concurrent.CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            frame.console.controller.paste(new java.awt.datatransfer.StringSelection(line.repeat(5000)), 1, true);
            pasted.countDown();
        });
        assertTrue(pasted.await(60, java.util.concurrent.TimeUnit.SECONDS), "the paste did not end");
        waitFor(() -> text(frame.console.controller).contains("all read") && !ExecutionController.getRemote().isRunning(),
                "the program did not read all the lines");
    }

    /** A settings apply while a line is typed in the run pane leaves the typed text in the line sent. */
    @Test
    void aLineTypedInTheRunPaneAcrossASettingsApplyReachesTheProgramWhole() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Typed", "public class Typed { public static void main(String[] a) throws Exception {\n"
                + "  System.out.print(\"name? \"); System.out.flush();\n"
                + "  System.out.println(\"got \" + new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).readLine());\n"
                + "} }\n");
        compileProgram(frame, source);
        run(frame, source, "Typed");
        waitFor(() -> text(frame.console.controller).contains("name? "), "the program's prompt is not in the run pane");
        SwingUtilities.invokeAndWait(() -> {
            Component view = frame.console.controller.getTextComponent();
            for (char ch : "abc".toCharArray()) {
                if (ch == 'c') {
                    Settings.getUserInstance().refreshValues(1);
                }
                view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
            }
            view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        waitFor(() -> text(frame.console.controller).contains("got ") && !ExecutionController.getRemote().isRunning(),
                "the program did not answer");
        String shown = text(frame.console.controller);
        assertTrue(shown.contains("got abc\n"), shown);
    }

    /** A settings apply leaves the run pane locked as a debug-connect run locks it: a key typed there is not taken. */
    @Test
    void aSettingsApplyLeavesALockedRunPaneLocked() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        PanelController console = frame.console.controller;
        boolean suspended = console.inputSuspended;
        String[] shown = new String[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.setDebugConnect(true);
                Settings.getUserInstance().refreshValues(1);
                shown[0] = text(console);
                EditorViewport view = console.listeners[0];
                view.keyTyped(new KeyEvent(view.getView(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'q'));
                shown[1] = text(console);
            });
        } finally {
            console.inputSuspended = suspended;
        }
        assertTrue(shown[1].equals(shown[0]), "the locked run pane took a key: " + shown[1]);
    }

    @Test
    void aSourceInAnotherCharsetCompilesAndItsProgramTalksInTheConsoleCharset() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        String console = Settings.getUserInstance().getString(102);
        SwingUtilities.invokeAndWait(() -> Settings.getUserInstance().setString(102, "ISO-8859-1"));
        File source = write("Latin", "");
        Files.write(source.toPath(), ("public class Latin { public static void main(String[] a) throws Exception {\n"
                + "  java.io.PrintStream out = new java.io.PrintStream(System.out, true, \"ISO-8859-1\");\n"
                + "  out.println(\"caf\u00e9 here\");\n"
                + "  String s = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, \"ISO-8859-1\")).readLine();\n"
                + "  out.println(\"got \" + s + \" \" + s.length());\n"
                + "} }\n").getBytes("ISO-8859-1"));
        DocumentFrame[] window = new DocumentFrame[1];
        try {
            // the file is edited in its charset, which the compiler is told
            SwingUtilities.invokeAndWait(() -> window[0] = DocumentFrame.openFileRangeWithCharset(source.getPath(), -1,
                    6, null, 0, 0, -1, -1, 0L, java.nio.charset.StandardCharsets.ISO_8859_1));
            compileProgram(frame, source);
            run(frame, source, "Latin");
            waitFor(() -> text(frame.console.controller).contains("caf\u00e9 here"), "the program's output is not in the run pane");
            typeInRunPane(frame, "\u00e9\n");
            waitFor(() -> text(frame.console.controller).contains("got \u00e9 1"), "the typed line did not reach the program in its charset");
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                Settings.getUserInstance().setString(102, console);
                if (window[0] != null) window[0].closeDocument(false);
            });
        }
    }

    /** A line typed but not sent when a run is stopped does not go to the next run: it stayed in the run pane's input and the next run's first line carried it. */
    @Test
    void aLineLeftUnsentByAStoppedRunDoesNotReachTheNextRun() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Once", "public class Once { public static void main(String[] a) throws Exception {\n"
                + "  System.out.print(\"> \"); System.out.flush();\n"
                + "  System.out.println(\"[\" + new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).readLine() + \"]\");\n"
                + "} }\n");
        compileProgram(frame, source);
        for (String typed : new String[] { "left", "new\n" }) {
            int prompts = text(frame.console.controller).split("> ", -1).length;
            run(frame, source, "Once");
            waitFor(() -> text(frame.console.controller).split("> ", -1).length > prompts, "the program's prompt is not in the run pane");
            typeInRunPane(frame, typed);
            if (typed.equals("left")) {
                SwingUtilities.invokeAndWait(() -> ExecutionController.getRemote().stopForUser(ActivePanel.NONE, frame.console));
            }
        }
        waitFor(() -> !ExecutionController.getRemote().isRunning(), "the second run did not end");
        String shown = text(frame.console.controller);
        assertTrue(shown.contains("[new]\n"), shown);
    }

    /** Types the keys in the run pane as a user does, a line end as Enter. */
    private static void typeInRunPane(MainFrame frame, String keys) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Component view = frame.console.controller.getTextComponent();
            for (char ch : keys.toCharArray()) {
                view.dispatchEvent(ch == '\n' ? new KeyEvent(view, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, ch)
                        : new KeyEvent(view, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
            }
        });
    }

    @Test
    void theRunPaneStopsARunningProgram() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Forever", "public class Forever { public static void main(String[] a) throws Exception {\n"
                + "  System.out.println(\"started\"); Thread.sleep(600000);\n"
                + "} }\n");
        compileProgram(frame, source);

        run(frame, source, "Forever");
        waitFor(() -> text(frame.console.controller).contains("started"), "the program did not start");
        SwingUtilities.invokeAndWait(() -> ExecutionController.getRemote().stopForUser(ActivePanel.NONE, frame.console));
        waitFor(() -> !ExecutionController.getRemote().isRunning(), "the program was not stopped");
        waitFor(() -> ProcessHandle.current().descendants().noneMatch(p -> p.info().commandLine().orElse("").endsWith(" Forever")),
                "the program still runs");
    }

    /**
     * A tool's command line reaches the program split into its arguments: quotes group words, and
     * a quote inside a word drops none of its letters.
     */
    @Test
    void aToolsCommandReachesTheProgramSplitIntoItsArguments() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Args", "public class Args { public static void main(String[] a) {\n"
                + "  for (String s : a) System.out.println(\"arg [\" + s + \"]\");\n"
                + "  System.out.println(\"args done\");\n"
                + "} }\n");
        compileProgram(frame, source);
        runAsTool(frame, source, "Args one \"two three\" ab\"cd\"e", source.getParent(), source.getPath(), null);
        waitFor(() -> text(frame.console.controller).contains("args done"), "the program did not run");
        String shown = text(frame.console.controller);
        assertTrue(shown.contains("arg [one]\narg [two three]\n"), shown);
        assertTrue(shown.matches("(?s).*arg \\[ab\"?cd\"?e\\]\n.*"), shown);
    }

    /** A tool's command run with neither a working folder nor a file open runs in the program's current folder. */
    @Test
    void aToolsCommandWithoutAFolderOrAFileRunsInTheCurrentFolder() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Here", "public class Here { public static void main(String[] a) {\n"
                + "  System.out.println(\"here [\" + new java.io.File(\"\").getAbsolutePath() + \"]\");\n"
                + "} }\n");
        compileProgram(frame, source);
        SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
        runAsTool(frame, source, "Here", "", "Here", null);
        String here = "here [" + new File("").getAbsolutePath() + "]";
        waitFor(() -> text(frame.console.controller).contains(here), "the program did not run in the current folder");
    }

    /** A file a tool's program names, relative to the folder it was run in, opens from the run pane's row, also with the tool run on a file open in another folder (that file's folder was looked in). */
    @Test
    void aRunPaneRowOpensTheFileInTheFolderTheToolRanIn() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Names", "public class Names { public static void main(String[] a) {\n"
                + "  System.out.println(\"Target.java:2: error: here\");\n"
                + "} }\n");
        compileProgram(frame, source);
        File work = new File(source.getParentFile(), "work");
        work.mkdir();
        File inWork = new File(work, "Target.java");
        Files.write(inWork.toPath(), "class Target {\n}\n".getBytes("UTF-8"));
        Files.write(new File(source.getParentFile(), "Target.java").toPath(), "class Target {}\n".getBytes("UTF-8"));
        SwingUtilities.invokeAndWait(() -> {
            DocumentFrame.closeAll(false);
            DocumentFrame.openFile(source.getPath(), -1, 6, null, 0L);
        });
        runAsTool(frame, source, "Names", work.getPath(), "Names", null);
        waitFor(() -> text(frame.console.controller).contains("Target.java:2: error: here")
                && !ExecutionController.getRemote().isRunning(), "the program did not run");
        DocumentFrame[] opened = new DocumentFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            PanelController pane = frame.console.controller;
            for (int i = pane.getLineCount() - 1; i >= 0; i--) {
                if (pane.getLine(i).startsWith("Target.java:2")) {
                    opened[0] = pane.handleAt(i, 0);
                    break;
                }
            }
        });
        try {
            assertTrue(opened[0] != null && inWork.getCanonicalFile().equals(opened[0].getFile()),
                    "opened " + (opened[0] == null ? null : opened[0].getFile()));
        } finally {
            SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
        }
    }

    /** A tool's command that fails to start, or is refused for its text (a conditional left open), leaves no post action behind: the debugger session's end that follows does not run it (it was run then, for a command that never ran). */
    @Test
    void aCommandThatDoesNotStartLeavesNoPostActionForTheNextEnd() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File dir = Files.createTempDirectory("run").toFile();
        waitFor(() -> !ExecutionController.getRemote().isRunning(), "the run before has not ended");
        int[] calls = new int[1];
        for (String command : new String[] { "no-such-command-here", "no-such-command-here %<>" }) {
            StartSetup.callClosing(() -> {
                frame.createCurrentContext().executeCommand(command, ExecType.RUN, "Missing", dir.getPath(),
                        null, "Missing", null, (context, data) -> calls[0]++, null, null, null, null, null);
                return null;
            }, w -> true);
            SwingUtilities.invokeAndWait(MainFrame::stopDebugging);
            assertTrue(calls[0] == 0, command + ": the post action ran " + calls[0] + " time(s)");
        }
    }

    /** A run whose project folder holds a file that reads as no class (a broken class file) still runs and ends: the run no longer counts as running (it stayed running, refusing every run after). */
    @Test
    void aProjectFolderWithABrokenClassFileLeavesNoRunBehind() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File dir = Files.createTempDirectory("run").toFile();
        File classes = new File(dir, "classes");
        assertTrue(classes.mkdir());
        Files.write(new File(classes, "Broken.class").toPath(), new byte[] { 1, 2, 3 });
        waitFor(() -> !ExecutionController.getRemote().isRunning(), "the run before has not ended");
        StartSetup.callClosing(() -> {
            Project project = new Project(true);
            project.addFile(classes, FileKind.SOURCE, false);
            // the compile-and-run title, a hidden string (blank here), copies the project's classes first
            return ExecutionController.getRemote().startExecution("no-such-command-here", "", "", null, null, null,
                    null, null, null, "", frame, dir.getPath(), null, null, null, null, null, null, null, null, 0,
                    null, null, 0, null, null, java.nio.charset.StandardCharsets.UTF_8, project, null);
        }, w -> true);
        assertTrue(!ExecutionController.getRemote().isRunning(), "the run still counts as running");
    }

    /** A tool's error lines are marked in the output of its own run, not in a run's before it (they were marked from the pane's top). */
    @Test
    void theErrorLinesOfAToolRunAreMarkedInItsOwnOutputOnly() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Marks", "public class Marks { public static void main(String[] a) {\n"
                + "  System.out.println(a[0] + \" error 1\");\n"
                + "  System.out.println(a[0] + \" error 2\");\n"
                + "} }\n");
        compileProgram(frame, source);
        for (String run : new String[] { "earlier", "last" }) {
            runAsTool(frame, source, "Marks " + run, source.getParent(), source.getPath(), ".* error .*");
            waitFor(() -> text(frame.console.controller).contains(run + " error 2")
                    && !ExecutionController.getRemote().isRunning(), "the " + run + " run did not end");
        }
        SwingUtilities.invokeAndWait(() -> {
            PanelController pane = frame.console.controller;
            assertTrue(pane.markedLines != null && !pane.markedLines.isEmpty(), "no line of the last run is marked");
            for (Object line : pane.markedLines) {
                assertTrue(pane.getLine((Integer) line).startsWith("last"), "marked: " + pane.getLine((Integer) line));
            }
        });
    }

    /** A settings apply while a tool writes to the message pane clears it, and the run's end still goes to its first message (it looked from the row the run had started on before the clear, past the first messages). */
    @Test
    void aSettingsApplyDuringAToolRunLeavesItsEndAtItsFirstMessage() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File source = write("Late", "public class Late { public static void main(String[] a) throws Exception {\n"
                + "  for (int i = 0; i < 40; i++) System.out.println(\"waiting \" + i);\n"
                + "  while (!new java.io.File(a[0]).exists()) Thread.sleep(50);\n"
                + "  System.out.println(\"Late.java:1: first\");\n"
                + "  for (int i = 0; i < 60; i++) System.out.println(\"Late.java:2: next\");\n"
                + "} }\n");
        compileProgram(frame, source);
        File go = new File(source.getParentFile(), "go");
        DropRejectingTextPane messages = find(frame, ConsolePanel.class).textView;
        SwingUtilities.invokeAndWait(() -> frame.createCurrentContext().executeCommand("java -cp " + source.getParent() + " Late " + go,
                ExecType.COMPILE, "Late", source.getParent(), null, "Late", null, null, null, null, null, null, null));
        waitFor(() -> text(messages).contains("waiting 39"), "the tool did not start");
        SwingUtilities.invokeAndWait(() -> Settings.getUserInstance().refreshValues(1));
        go.createNewFile();
        waitFor(() -> !ExecutionController.getLocal().isRunning(), "the tool did not end");
        SwingUtilities.invokeAndWait(() -> assertTrue(messages.getLine(messages.caretLine).startsWith("Late.java:1"),
                "the run's end went to: " + messages.getLine(messages.caretLine)));
    }

    /** A message row shown wrapped (full messages) opens the file it names in the folder of the run that wrote it. */
    @Test
    void aWrappedMessageRowOpensTheFileInTheFolderOfItsRun() throws Exception {
        opensFromWrappedMessages("Wrapped", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText("Wrapped.java:2: error: " + LONG_NOTE + "\n", null, 0);
            assertTrue(messages.textView.getLineCount() > 1, "the message is not wrapped");
            return openRow(messages.textView, "Wrapped.java:2");
        });
    }

    /** A message after a wrapped one still opens its file in the folder of its run once the messages are shown short. */
    @Test
    void aMessageAfterAWrappedOneOpensInItsFolderOnceUnwrapped() throws Exception {
        opensFromWrappedMessages("Unwrapped", (messages, work) -> {
            messages.appendText(LONG_NOTE + "\n", null, 0);
            messages.loadFile(null, null, null, work, null);
            messages.appendText("Unwrapped.java:2: error: x\n", null, 0);
            assertTrue(messages.textView.getLineCount() > 3, "the note is not wrapped");
            messages.showDetails(false);
            return openRow(messages.textView, "Unwrapped.java:2");
        });
    }

    /** F4 finds the first message of the last run once the messages are shown short (it looked past them, from the wrapped rows' count). */
    @Test
    void theNextMessageOfTheLastRunIsFoundOnceTheMessagesAreShownShort() throws Exception {
        opensFromWrappedMessages("Next", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText(LONG_NOTE + "\n", null, 0);
            // the last run starts here
            messages.appendText("run\n", null, ConsolePanel.FLAG_FLUSH);
            messages.appendText(LONG_NOTE + "\n", null, 0);
            messages.appendText("Next.java:2: error: x\n", null, 0);
            assertTrue(messages.textView.getLineCount() > 6, "the notes are not wrapped");
            messages.showDetails(false);
            messages.jumpToNext();
            return lastOpened();
        });
    }

    /** F4 finds the first message of the last run after a wider window wrapped the rows anew (it looked from the run start's old row, past the messages). */
    @Test
    void theNextMessageOfTheLastRunIsFoundAfterTheWindowIsWidened() throws Exception {
        opensFromWrappedMessages("Wider", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText((LONG_NOTE + "\n").repeat(3), null, 0);
            // the last run starts here
            messages.appendText("run\n", null, ConsolePanel.FLAG_FLUSH);
            messages.appendText("Wider.java:2: error: x\n", null, 0);
            java.awt.Window window = SwingUtilities.getWindowAncestor(messages);
            window.setSize(1800, 300);
            window.validate();
            Component view = messages.textView.listeners[0].getView();
            java.awt.Graphics g = new java.awt.image.BufferedImage(view.getWidth(), view.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
            g.setClip(0, 0, view.getWidth(), view.getHeight());
            int rows = messages.textView.getLineCount();
            // the paint at the new width wraps the rows anew, and a scroll (the mouse wheel's, through scrollRegion) keeps them
            view.paint(g);
            messages.textView.setUpdating(true);
            assertTrue(messages.textView.getLineCount() < rows, "the rows are not wrapped anew");
            messages.jumpToNext();
            return lastOpened();
        });
    }

    /** F4 in a fresh pane opens the run's first message, on the pane's first row (it looked from the second). */
    @Test
    void theNextMessageOfTheFirstRunOfAFreshPaneIsItsFirstRow() throws Exception {
        opensFromWrappedMessages("First", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText("First.java:2: error: x\n", null, ConsolePanel.FLAG_FLUSH);
            messages.jumpToNext();
            return lastOpened();
        });
    }

    /** Ctrl+F7 with the caret on a wrapped message's second row opens the file the message names (it read that row alone). */
    @Test
    void ctrlF7OnAWrappedMessagesLaterRowOpensItsFile() throws Exception {
        opensFromWrappedMessages("CtrlF7", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText("CtrlF7.java:2: error: " + LONG_NOTE + "\n", null, 0);
            messages.textView.setCaretPosition(1, 0, false);
            messages.textView.handleCtrlF7();
            return lastOpened();
        });
    }

    /** Shift+F7 on a wrapped message's later row opens the message before it (it took the row above, the message's own first row). */
    @Test
    void shiftF7OnAWrappedMessagesLaterRowOpensTheMessageBefore() throws Exception {
        opensFromWrappedMessages("Before", (messages, work) -> {
            try {
                Files.write(new File(work, "After.java").toPath(), "class After {\n}\n".getBytes("UTF-8"));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            messages.loadFile(null, null, null, work, null);
            messages.appendText("Before.java:2: error: x\n", null, 0);
            messages.appendText("After.java:2: error: " + LONG_NOTE + "\n", null, 0);
            messages.textView.setCaretPosition(messages.textView.getLineCount() - 1, 0, false);
            messages.textView.handleF7(true);
            return lastOpened();
        });
    }

    /** F7 on the first row of a wrapped output line whose file name lies on a later row opens the next line's file (it opened the line's own, on its later row). */
    @Test
    void f7OnAWrappedLineOpensTheNextLine() throws Exception {
        opensFromWrappedMessages("Next7", (messages, work) -> {
            try {
                Files.write(new File(work, "Own.java").toPath(), "class Own {\n}\n".getBytes("UTF-8"));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            messages.loadFile(null, null, null, work, null);
            messages.appendText(LONG_NOTE + " Own.java:2\n", null, 0);
            messages.appendText("Next7.java:2: error: x\n", null, 0);
            messages.textView.setCaretPosition(0, 0, false);
            messages.textView.handleF7(false);
            return lastOpened();
        });
    }

    /** Ctrl+F7 on the row of a wrapped output line that holds its file name opens that file (it read the line's first row only). */
    @Test
    void ctrlF7OnAWrappedLinesLinkRowOpensItsFile() throws Exception {
        opensFromWrappedMessages("Link7", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText(LONG_NOTE + " at Link7.main(Link7.java:2)\n", null, 0);
            messages.textView.setCaretPosition(messages.textView.getLineCount() - 1, 0, false);
            messages.textView.handleCtrlF7();
            return lastOpened();
        });
    }

    /** A click on the row a full message's long file name wrapped onto opens that file, not one named by the row's tail of it. */
    @Test
    void aFileNameWrappedOverRowsOpensItsFile() throws Exception {
        String name = "Split" + "x".repeat(100);
        opensFromWrappedMessages(name, (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            messages.appendText(name + ".java:2: error: x\n", null, 0);
            String tail = messages.textView.getLine(1);
            try {
                Files.write(new File(work, tail.substring(0, tail.indexOf(".java") + 5)).toPath(), "class T {\n}\n".getBytes("UTF-8"));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            DocumentFrame frame = messages.textView.handleAt(1, 0);
            return frame == null ? null : frame.getFile();
        });
    }

    /** Old full messages dropped past the pane's limits go whole, while the view follows the end (the row threshold) and after a run's start (the line limit): the top row still opens its file (the cut fell inside a wrapped message). */
    @Test
    void theMessagesLeftAfterOldOnesAreDroppedStartWhole() throws Exception {
        opensFromWrappedMessages("Trimmed", (messages, work) -> {
            messages.loadFile(null, null, null, work, null);
            for (int count : new int[] { 60, 200 }) {
                if (count == 200) {
                    messages.appendText("run\n", null, ConsolePanel.FLAG_FLUSH);
                }
                for (int i = 0; i < count; i++) {
                    messages.appendText("Trimmed.java:2: error: " + LONG_NOTE + "\n", null, 0);
                }
                assertTrue(messages.textView.getLine(0).startsWith("Trimmed.java:2"), count + ", top row: " + messages.textView.getLine(0));
            }
            DocumentFrame frame = messages.textView.handleAt(0, 0);
            return frame == null ? null : frame.getFile();
        });
    }

    /** A read of some thousand lines in a shown messages pane is painted once, not line by line (each line was painted at once, so a tool's long output took minutes and held the window). */
    @Test
    void aReadOfManyLinesInTheMessagePaneIsPaintedOnce() throws Exception {
        StartSetup.mainFrame();
        javax.swing.JFrame[] window = new javax.swing.JFrame[1];
        ConsolePanel[] messages = new ConsolePanel[1];
        long[] took = new long[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                messages[0] = new ConsolePanel("messages");
                window[0] = new javax.swing.JFrame();
                window[0].add(messages[0]);
                window[0].setSize(600, 300);
                window[0].setVisible(true);
            });
            waitFor(() -> !messages[0].textView.listeners[0].getView().getVisibleRect().isEmpty(), "the pane is not shown");
            SwingUtilities.invokeAndWait(() -> {
                char[] read = "line\n".repeat(5000).toCharArray();
                long start = System.currentTimeMillis();
                messages[0].appendChars(read, 0, read.length, null, 0);
                took[0] = System.currentTimeMillis() - start;
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
        assertTrue(took[0] < 3000, "5000 lines took " + took[0] + " ms");
    }

    /** A run's line listener that throws on a line leaves the messages pane painting the lines read after it (its updates stayed off for good). */
    @Test
    void aListenerThrowingOnALineLeavesThePanePainting() throws Exception {
        StartSetup.mainFrame();
        SwingUtilities.invokeAndWait(() -> {
            ConsolePanel messages = new ConsolePanel("messages");
            boolean[] thrown = new boolean[1];
            messages.loadFile(null, null, null, null, line -> { if (!thrown[0]) { thrown[0] = true; throw new IllegalStateException(); } });
            char[] read = "one\n".toCharArray();
            try {
                messages.appendChars(read, 0, read.length, null, 0);
            } catch (IllegalStateException e) {
            }
            int width = messages.textView.foldLevel;
            char[] wide = ("x".repeat(200) + "\n").toCharArray();
            messages.appendChars(wide, 0, wide.length, null, 0);
            assertTrue(messages.textView.foldLevel > width, "the wide line is not measured");
        });
    }

    /** The file of the document window opened last. */
    private static File lastOpened() {
        File last = null;
        for (Object frame : DocumentFrame.getOpenDocuments()) {
            last = ((DocumentFrame) frame).getFile();
        }
        return last;
    }

    /** A line the messages pane wraps into several rows. */
    private static final String LONG_NOTE = "note:" + " word".repeat(100);

    /**
     * Runs a job on a messages pane showing full messages, laid out and painted at a width its rows
     * wrap at, with a run's folder holding the named class; the file the job opens must be that class's.
     */
    private static void opensFromWrappedMessages(String name,
            java.util.function.BiFunction<ConsolePanel, File, File> job) throws Exception {
        StartSetup.mainFrame();
        File work = Files.createTempDirectory("work").toFile();
        File inWork = new File(work, name + ".java");
        Files.write(inWork.toPath(), ("class " + name + " {\n}\n").getBytes("UTF-8"));
        File[] opened = new File[1];
        javax.swing.JFrame[] window = new javax.swing.JFrame[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                ConsolePanel messages = new ConsolePanel("messages");
                window[0] = new javax.swing.JFrame();
                window[0].add(messages);
                window[0].pack();
                window[0].setSize(600, 300);
                window[0].validate();
                Component view = messages.textView.listeners[0].getView();
                java.awt.Graphics g = new java.awt.image.BufferedImage(view.getWidth(), view.getHeight(),
                        java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
                g.setClip(0, 0, view.getWidth(), view.getHeight());
                view.paint(g);
                messages.showDetails(true);
                opened[0] = job.apply(messages, work);
            });
            assertTrue(opened[0] != null && inWork.getCanonicalFile().equals(opened[0]), "opened " + opened[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                DocumentFrame.closeAll(false);
                if (window[0] != null) window[0].dispose();
            });
        }
    }

    /** The file a click on the last row that starts with the prefix opens. */
    private static File openRow(DropRejectingTextPane pane, String prefix) {
        for (int i = pane.getLineCount() - 1; i >= 0; i--) {
            if (pane.getLine(i).startsWith(prefix)) {
                DocumentFrame frame = pane.handleAt(i, 0);
                return frame == null ? null : frame.getFile();
            }
        }
        return null;
    }

    private static File write(String name, String text) throws Exception {
        return write(null, name, text);
    }

    /** The source in a new folder, or in a folder of the given name inside a new one. */
    private static File write(String folder, String name, String text) throws Exception {
        File dir = Files.createTempDirectory("run").toFile();
        if (folder != null) {
            dir = new File(dir, folder);
            dir.mkdir();
        }
        File source = new File(dir, name + ".java");
        Files.write(source.toPath(), text.getBytes("UTF-8"));
        return source;
    }

    private static void compile(MainFrame frame, File source) throws Exception {
        boolean[] started = new boolean[1];
        SwingUtilities.invokeAndWait(() -> started[0] = DocumentFrame.processSourceWith(source.getPath(), null, 0,
                frame, null, null, null, null, false));
        assertTrue(started[0], "the compiler did not start");
    }

    /** Compiles a source and waits until the compiler has written its class file and ended. */
    private static void compileProgram(MainFrame frame, File source) throws Exception {
        compile(frame, source);
        File classFile = new File(source.getParentFile(), source.getName().replace(".java", ".class"));
        waitFor(() -> classFile.isFile() && !ExecutionController.getLocal().isRunning(), classFile.getName() + " is not written");
    }

    /** Runs the compiled program as a tool's command line, in the given working folder and for the given file (spec: the pattern of its error lines). */
    private static void runAsTool(MainFrame frame, File source, String mainClassAndArguments, String dir, String file,
            String spec) throws Exception {
        waitFor(() -> !ExecutionController.getRemote().isRunning(), "the run before has not ended");
        String command = "java -cp " + source.getParent() + " " + mainClassAndArguments;
        String title = mainClassAndArguments.split(" ")[0];
        SwingUtilities.invokeAndWait(() -> frame.createCurrentContext().executeCommand(command, ExecType.RUN, title,
                dir, null, file, null, null, null, spec, null, null, null));
    }

    private static void run(MainFrame frame, File source, String mainClass) throws Exception {
        // the run before has ended (a run still going makes the program ask, as it should)
        waitFor(() -> !ExecutionController.getRemote().isRunning(), "the run before has not ended");
        boolean[] started = new boolean[1];
        SwingUtilities.invokeAndWait(() -> started[0] = DocumentFrame.createAppletPage(source.getPath(), mainClass,
                3, 0, null, null, null, mainClass, frame, null, EnumSet.noneOf(FeatureFlag.class)));
        assertTrue(started[0], "the program did not start");
    }

    /** The text of a console (the run pane's or the message pane's). */
    static String text(DocumentProvider pane) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pane.getLineCount(); i++) {
            sb.append(pane.getLine(i)).append('\n');
        }
        return sb.toString();
    }

    static <T> T find(Component c, Class<T> type) {
        return type.cast(first(c, type::isInstance));
    }

    /** The first component, in depth-first order from c itself and through menus' items, that matches. */
    static Component first(Component c, Predicate<Component> match) {
        if (match.test(c)) {
            return c;
        }
        if (c instanceof Container) {
            for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : ((Container) c).getComponents()) {
                Component found = first(child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition, String message) throws Exception {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            boolean[] ok = new boolean[1];
            SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
            if (ok[0]) {
                return;
            }
            assertTrue(System.currentTimeMillis() < end, message);
            Thread.sleep(100);
        }
    }
}
