package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * Projects from the program's start: a project file opens into the project tree, a file added
 * with the add-to-project command shows under it, the tree's remove command takes it off again,
 * and closing the project takes it off the tree. The file is written in the form the project
 * loader reads (a settings section only); the program's own saved form is not read back, as its
 * section tags are hidden strings.
 */
class ProjectTest {

    @Test
    void aProjectsFilesShowInTheProjectTreeUntilRemovedAndTheProjectIsClosed() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File source = new File(projectFile.getParentFile(), "A.java");
        Files.writeString(source.toPath(), "class A {}\n");
        File classFile = new File(projectFile.getParentFile(), "A.class");
        Files.writeString(classFile.toPath(), "");
        // the project's documentation goes to a folder of its own (its make job's output folder)
        String history = "aXXXX" + new File(projectFile.getParentFile(), "doc").getAbsolutePath();
        Files.writeString(projectFile.toPath(), "!0;s\n!" + history.length() + ";a\n" + history);
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                assertNotNull(project, "the project did not open");
                assertNotNull(node(frame.fileTree, project), "the project is not in the tree");

                frame.openFilesIn(true, new File[] { source }, project);
                DefaultMutableTreeNode fileNode = node(frame.fileTree, source);
                assertNotNull(fileNode, "the added file is not under its project in the tree");
                // the source's class file is found beside it, not in the documentation folder
                assertEquals(new File(projectFile.getParentFile(), "doc"), project.getOutputDirectory());
                assertEquals(Set.of(classFile), Set.copyOf(project.getFiles(Project.FLAG_OUTPUT)));

                frame.removeSelectedItems(new TreePath[] { new TreePath(fileNode.getPath()) }, false);
                assertTrue(project.getSourceFiles().isEmpty(), "the file is still in the project");
                assertNull(node(frame.fileTree, source), "the removed file is still in the tree");

                // a member's documentation link in the class diagram is looked up in that folder (the
                // page's suffix is a hidden string, blank here)
                File page = new File(project.getOutputDirectory(), "A");
                page.getParentFile().mkdirs();
                try {
                    Files.writeString(page.toPath(), "<html></html>");
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                project.showEditor();
                assertNotNull(new ConfigEntry(project.editor, "count", "I", "A", 0, null).getResourceUrl());
                // and so is the class page the invoke dialog links to
                assertNotNull(MainFrame.findResourceUrl(project, true, "A", null));

                // the project's settings windows close with it
                Set<Window> before = Set.of(Window.getWindows());
                project.getOptions().openSettings(frame, ModelLanguage.NONE);
                project.getOptions().openOptions(frame, ModelLanguage.NONE);
                java.util.List<Window> settingsWindows = new java.util.ArrayList<>(java.util.List.of(Window.getWindows()));
                settingsWindows.removeIf(w -> before.contains(w) || !(w instanceof AbstractOptionsDialog) || !w.isShowing());
                assertEquals(2, settingsWindows.size());

                assertTrue(frame.closeProject(project, true, true), "the project did not close");
                assertFalse(settingsWindows.get(0).isDisplayable() || settingsWindows.get(1).isDisplayable());
                assertNull(node(frame.fileTree, project), "the closed project is still in the tree");
                assertNull(Project.findByFile(projectFile));
            });
        } finally {
            closeIfOpen(frame, projectFile);
            answer.interrupt();
        }
        assertEquals("class A {}\n", Files.readString(source.toPath()));
    }

    /** A project's make window closes with the project: it stayed open, its button building the closed project. */
    @Test
    void theMakeWindowClosesWithItsProject() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = new File(newProjectFile().getParentFile(), "demo project");
        Files.writeString(projectFile.toPath(), "!0;s\n");
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                Set<Window> before = Set.of(Window.getWindows());
                project.showHistoryDialog(null);
                java.util.List<Window> opened = new java.util.ArrayList<>(java.util.List.of(Window.getWindows()));
                opened.removeIf(w -> before.contains(w) || !w.isShowing());
                assertEquals(1, opened.size());
                assertTrue(frame.closeProject(project, true, true));
                assertFalse(opened.get(0).isDisplayable(), "the closed project's make window is still open");
            });
        } finally {
            closeIfOpen(frame, projectFile);
            answer.interrupt();
        }
    }

    /** A new current project blinks the window's title while the window goes on answering. */
    @Test
    void theTitleBlinksWithoutHoldingTheWindow() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        Files.writeString(projectFile.toPath(), "!0;s\n");
        Thread answer = StartSetup.answerMessages();
        try {
            String[] titles = new String[2];
            long[] took = new long[1];
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                titles[0] = frame.getTitle();
                frame.setProject(Project.findByFile(projectFile));
                long started = System.currentTimeMillis();
                frame.refreshTitle(true, true);
                took[0] = System.currentTimeMillis() - started;
                titles[1] = frame.currentTitle;
            });
            assertNotEquals(titles[0], titles[1], "the project left the title as it was");
            assertTrue(took[0] < 1000, "the window was held " + took[0] + " ms");
            Thread.sleep(2000);
            SwingUtilities.invokeAndWait(() -> assertEquals(titles[1], frame.getTitle(), "the blinking did not end on the new title"));
        } finally {
            closeIfOpen(frame, projectFile);
            answer.interrupt();
        }
    }

    /**
     * A class diagram open on the desktop is saved with the workspace and reopens shown: the saved
     * entry, read back as at start, rebuilds the diagram window of the project.
     */
    @Test
    void aDiagramOpenOnTheDesktopReopensShownFromTheSavedWorkspace() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                project.showEditor();
                GraphLayoutPanel diagram = project.editor;
                assertNotNull(diagram.internalFrame, "the diagram is not on the desktop");
                String entry = diagram.buildState().toString();
                project.editorClosing();
                try {
                    java.lang.reflect.Method restore = MainFrame.class.getDeclaredMethod("openPreview", String.class);
                    restore.setAccessible(true);
                    restore.invoke(frame, entry);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            SwingUtilities.invokeAndWait(() -> {
                Project project = Project.findByFile(projectFile);
                assertNotNull(project.editor, "the diagram was not rebuilt");
                assertTrue(project.editor.isContainerVisible(), "the rebuilt diagram is hidden");
            });
        } finally {
            closeIfOpen(frame, projectFile);
            answer.interrupt();
        }
    }

    /**
     * The toolbar's build button builds the selected project with its build command. That command
     * belongs to the project's compiler record, which is kept in a store named by hidden strings,
     * so a project has none here: the button warns and starts nothing.
     */
    @Test
    void theBuildButtonWarnsAndStartsNothingWithoutABuildCommand() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        AtomicBoolean warned = new AtomicBoolean();
        Timer answer = new Timer(100, e -> {
            if (StartSetup.closeMessages(w -> true)) {
                warned.set(true);
            }
        });
        answer.start();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                assertSame(Project.findByFile(projectFile), frame.selectedProject, "the opened project is not the selected one");
            });
            answer.stop(); // the folder's index messages queued by the opening are answered first
            StartSetup.closeMessagesUntilQuiet(500);
            warned.set(false);
            answer.start();
            SwingUtilities.invokeAndWait(frame.defaultLauncher::doClick);
            CompileRunTest.waitFor(warned::get, "the build button did not warn");
            assertFalse(ExecutionController.getLocal().isRunning(), "a build was started");
        } finally {
            closeIfOpen(frame, projectFile);
            answer.stop();
        }
    }

    /** The folders typed in the new-project wizard are kept in the project file it writes. */
    @Test
    void theFoldersTypedInTheWizardAreKeptInTheNewProjectFile() throws Exception {
        StartSetup.mainFrame();
        File projectFile = new File(Files.createTempDirectory("wizard").toFile(), "demo");
        // as the wizard's OK hands them on (FileWizardDialog.acceptResult): option 98, the output folder
        boolean[] made = new boolean[1];
        SwingUtilities.invokeAndWait(() -> made[0] = Project.createProjectFileWithFiles(projectFile, null, false,
                java.util.List.of(new IndexedLabel(98, "results"))));
        assertTrue(made[0]);
        String written = Files.readString(projectFile.toPath());
        assertTrue(written.contains("results"), written);
    }

    /** A class named in an annotation before a type (X.class) does not hide the type's class file. */
    @Test
    void aClassLiteralInAnAnnotationDoesNotHideTheTypesClassFile() throws Exception {
        assertClassFileFound("B.java", "@ExtendWith(Object.class)\nclass B {}\n", "B.class");
    }

    /** A type after a text block closed on the line of a brace keeps its class file: the block was read as strings each ending at its line's end, so that brace was lost and the type taken as nested. */
    @Test
    void aTypeAfterATextBlockKeepsItsClassFile() throws Exception {
        assertClassFileFound("Q.java", "class Q {\n  String q() { return \"\"\"\n    it's\n    \"\"\"; }\n}\nclass R {}\n", "R.class");
    }

    /** The project's file lists find the one class file named beside the source of the given text. */
    private static void assertClassFileFound(String sourceName, String text, String classFileName) throws Exception {
        StartSetup.mainFrame();
        File folder = Files.createTempDirectory("classes").toFile();
        File source = new File(folder, sourceName);
        Files.writeString(source.toPath(), text);
        File classFile = new File(folder, classFileName);
        Files.writeString(classFile.toPath(), "");
        java.util.List found = new java.util.ArrayList();
        SwingUtilities.invokeAndWait(() -> Project.collectFiles(source, false, false, found, new Object[2], null));
        assertEquals(java.util.List.of(classFile), found);
    }

    /** A source dated before 1970 taken off a project dates its class folder at 1970 (a date can't be set before it): it threw. */
    @Test
    void aSourceDatedBefore1970TakenOffDatesTheClassFolderAt1970() throws Exception {
        StartSetup.mainFrame();
        File folder = Files.createTempDirectory("old").toFile();
        File source = new File(folder, "C.java");
        Files.writeString(source.toPath(), "class C {}\n");
        Files.setLastModifiedTime(source.toPath(), java.nio.file.attribute.FileTime.fromMillis(-86_400_000L));
        File classes = new File(folder, "classes");
        assertTrue(classes.mkdir());
        SwingUtilities.invokeAndWait(() -> assertTrue(Project.moveBuildFiles(source, classes, null)));
        assertEquals(0L, classes.lastModified());
    }

    /**
     * A project saved as a file in another folder keeps its test files' paths relative to the new
     * place, as it does its source files': the tree shows them as a file added there is shown.
     */
    @Test
    void aProjectSavedInAnotherFolderShowsItsTestFilesFromThere() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File test = new File(projectFile.getParentFile(), "T.java");
        Files.writeString(test.toPath(), "class T {}\n");
        File moved = new File(Files.createDirectories(projectFile.getParentFile().toPath().resolve("sub")).toFile(), "demo");
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                project.addFilesArray(new File[] { test }, true, FileKind.TEST, frame);
                assertTrue(project.saveAs(moved, frame));
                assertEquals(new RelativeFile(test, moved).toString(), node(frame.fileTree, test).toString());
            });
        } finally {
            closeIfOpen(frame, moved);
            answer.interrupt();
        }
    }

    /** A tab width applied at the user level lays out the open windows of a project's files in it too. */
    @Test
    void aUserTabWidthLaysOutTheWindowOfAProjectFile() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File source = new File(projectFile.getParentFile(), "T.txt");
        Files.writeString(source.toPath(), "\tx\n");
        Settings user = Settings.getUserInstance();
        int tab = user.getInt(38);
        DocumentFrame[] window = new DocumentFrame[1];
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                frame.openFilesIn(true, new File[] { source }, Project.findByFile(projectFile));
                window[0] = DocumentFrame.openFile(source.getAbsolutePath(), -1, 6, null, 0L);
                assertSame(Project.findByFile(projectFile).getOptions(), window[0].getEditor().document.getParent());
            });
        } finally {
            answer.interrupt();
        }
        DocumentProvider editor = window[0].getEditor();
        SettingsDialog dialog = SettingsTest.open(user, frame);
        try {
            SettingsTest.apply(dialog, 38, tab + 4);
            SwingUtilities.invokeAndWait(() -> assertEquals((tab + 5) * editor.charWidth, editor.lines[0].width,
                    "the project file's window is measured in the tab width applied"));
        } finally {
            SettingsTest.onEdt(() -> {
                dialog.cells[38].setSelected(true);
                dialog.commit();
                dialog.setVisible(false);
            });
            SwingUtilities.invokeAndWait(() -> window[0].closeDocument(false));
            closeIfOpen(frame, projectFile);
        }
    }

    /** A project's file saved as a file outside the project leaves the project's settings, as the file opened anew has none of them. */
    @Test
    void aProjectFileSavedOutsideTheProjectLeavesItsSettings() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File source = new File(projectFile.getParentFile(), "S.txt");
        Files.writeString(source.toPath(), "x\n");
        File outside = new File(Files.createTempDirectory("outside").toFile(), "S.txt");
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                frame.openFilesIn(true, new File[] { source }, Project.findByFile(projectFile));
                DocumentFrame window = DocumentFrame.openFile(source.getAbsolutePath(), -1, 6, null, 0L);
                try {
                    assertTrue(window.saveTo(outside, null));
                    assertSame(Settings.getUserInstance(), window.getEditor().document.getParent(),
                            "the window of a file outside the project keeps the project's settings");
                } finally {
                    window.closeDocument(false);
                }
            });
        } finally {
            answer.interrupt();
            closeIfOpen(frame, projectFile);
        }
    }

    /** Files added to a project and removed again, one open in a window, leave the user settings no more listeners than the round before: the file settings each add and remove dropped kept listening (refreshed at each settings apply) for the rest of the session. */
    @Test
    void filesAddedToAProjectAndRemovedAgainLeaveNoSettingsListening() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File shown = new File(projectFile.getParentFile(), "A.java");
        File closed = new File(projectFile.getParentFile(), "B.java");
        Files.writeString(shown.toPath(), "class A {}\n");
        Files.writeString(closed.toPath(), "class B {}\n");
        java.lang.reflect.Field listeners = Settings.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        int[] counts = new int[3];
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                DocumentFrame window = DocumentFrame.openFile(shown.getAbsolutePath(), -1, 6, null, 0L);
                try {
                    for (int round = 0; round < counts.length; round++) {
                        frame.openFilesIn(true, new File[] { shown, closed }, project);
                        frame.removeSelectedItems(new TreePath[] { new TreePath(node(frame.fileTree, shown).getPath()),
                                new TreePath(node(frame.fileTree, closed).getPath()) }, false);
                        counts[round] = ((java.util.List) listeners.get(Settings.getUserInstance())).size();
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                } finally {
                    window.closeDocument(false);
                }
            });
        } finally {
            closeIfOpen(frame, projectFile);
            answer.interrupt();
        }
        assertEquals(counts[1], counts[2], "the user settings' listeners after each round: " + java.util.Arrays.toString(counts));
    }

    /**
     * Closing all projects while one of them is the debugger's, as closing that one alone does,
     * asks first; closing the question without an answer keeps the projects open.
     */
    @Test
    void closingAllProjectsAsksFirstWhileOneIsDebugged() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> frame.openFiles(false, false, new File[] { projectFile }));
        } finally {
            answer.interrupt();
        }
        StartSetup.closeMessagesUntilQuiet(500);
        try {
            SwingUtilities.invokeAndWait(() -> frame.setMode(ActivePanel.WORKBENCH, Project.findByFile(projectFile)));
            AtomicBoolean asked = new AtomicBoolean();
            // the close-all command (its name is a hidden string, blank here)
            StartSetup.callClosing(() -> {
                frame.handleAction("", null, null);
                return null;
            }, w -> {
                asked.set(true);
                return true;
            });
            assertTrue(asked.get(), "closing all projects did not ask while one is debugged");
            assertNotNull(Project.findByFile(projectFile), "the debugged project closed without an answer");
        } finally {
            SwingUtilities.invokeAndWait(MainFrame::resetMode);
            closeIfOpen(frame, projectFile);
        }
    }

    /** A project saved under another name that can't be written there (as on a full disk) reports the save failed: it was reported saved, and a rename then deleted the project's file. */
    @Test
    void aProjectSavedAsAFileItCannotBeWrittenToIsNotReportedSaved() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File renamed = new File(projectFile.getParentFile(), "renamed");
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                // a lone half of a pair, which the project file's charset can't write
                project.getOptions().setDefaultString(94, "\uD800");
                assertFalse(project.saveAs(renamed, frame));
                project.getOptions().setDefaultString(94, "");
            });
        } finally {
            closeIfOpen(frame, renamed);
            answer.interrupt();
        }
    }

    /** A project file cut short in its last section is reported unreadable: its text was read past the file's end, which threw. */
    @Test
    void aProjectFileCutShortIsReportedUnreadable() throws Exception {
        StartSetup.mainFrame();
        File projectFile = newProjectFile();
        Files.writeString(projectFile.toPath(), "!5;s\nabcd");
        SwingUtilities.invokeAndWait(() -> assertTrue(Project.openProject(projectFile, null, false) instanceof String));
    }

    /** A project file opened through a link, then by its own name, is found open: it was opened twice, each copy saving over the other. */
    @Test
    void aProjectOpenedThroughALinkIsNotOpenedAgainByItsOwnName() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File link = Files.createSymbolicLink(new File(projectFile.getParentFile(), "link").toPath(), projectFile.toPath()).toFile();
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                int before = Project.getProjectsCopy().size();
                frame.openFiles(false, false, new File[] { link });
                frame.openFiles(false, false, new File[] { projectFile });
                assertEquals(before + 1, Project.getProjectsCopy().size());
            });
        } finally {
            closeIfOpen(frame, link);
            closeIfOpen(frame, projectFile);
            answer.interrupt();
        }
    }

    /** A project closed through a link and opened by its own name leaves the recent projects, and closed again is offered there once, not under both names. */
    @Test
    void aProjectClosedThroughALinkIsOfferedOnceInTheRecentProjects() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File projectFile = newProjectFile();
        File link = Files.createSymbolicLink(new File(projectFile.getParentFile(), "link").toPath(), projectFile.toPath()).toFile();
        java.lang.reflect.Field field = MainFrame.class.getDeclaredField("recentMenu2");
        field.setAccessible(true);
        javax.swing.JMenu recent = (javax.swing.JMenu) field.get(frame);
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> frame.openFiles(false, false, new File[] { link }));
            closeIfOpen(frame, link);
            // closing saved it in the program's own form, which is not read back
            Files.writeString(projectFile.toPath(), "!0;s\n");
            SwingUtilities.invokeAndWait(() -> frame.openFiles(false, false, new File[] { projectFile }));
            closeIfOpen(frame, projectFile);
            SwingUtilities.invokeAndWait(() -> {
                int offered = 0;
                for (int i = 0; i < recent.getItemCount(); i++) {
                    File item = new File((String) ((ObjectMenuItem) recent.getItem(i)).getValue());
                    offered += DocumentFrame2.canonicalOf(item).equals(DocumentFrame2.canonicalOf(projectFile)) ? 1 : 0;
                }
                assertEquals(1, offered, "the project is offered under both its names");
            });
        } finally {
            answer.interrupt();
        }
    }

    /** A class record edited in a project's output dialog keeps its tick: the edit handed back a new record, ticked whatever the edited one was. */
    @Test
    void anEditedClassRecordKeepsItsTick() throws Exception {
        ClassEntry entry = new ClassEntry("demo.Main", false);
        entry.setActive(false);
        Thread ok = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof RecordEditDialog && w.isShowing()) {
                        // the dialog's OK, as its button hands it (the buttons' labels are hidden strings)
                        SwingUtilities.invokeLater(() -> new DismissActionListener((RecordEditDialog) w)
                                .actionPerformed(new java.awt.event.ActionEvent(w, 0, "")));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ok.start();
        ClassEntry edited = StartSetup.callClosing(() -> new RecordEditDialog(new javax.swing.JDialog()).editEntry(entry), w -> true);
        ok.interrupt();
        assertEquals("demo.Main", edited.getFullName());
        assertFalse(edited.isActive());
    }

    /** A new project file in a folder of its own, in the form the project loader reads. */
    private static File newProjectFile() throws IOException {
        File projectFile = new File(Files.createTempDirectory("project").toFile(), "demo");
        Files.writeString(projectFile.toPath(), "!0;s\n");
        return projectFile;
    }

    /** The tree node showing the given project or file, or null. */
    private static DefaultMutableTreeNode node(JTree tree, Object shown) {
        return find((TreeNode) tree.getModel().getRoot(), shown);
    }

    private static DefaultMutableTreeNode find(TreeNode node, Object shown) {
        if (node instanceof DefaultMutableTreeNode && shown.equals(((DefaultMutableTreeNode) node).getUserObject())) {
            return (DefaultMutableTreeNode) node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode found = find(node.getChildAt(i), shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Closes the project of the file if a failed test left it open. */
    private static void closeIfOpen(MainFrame frame, File projectFile) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Project left = Project.findByFile(projectFile);
            if (left != null) {
                frame.closeProject(left, true, true);
            }
        });
    }
}
