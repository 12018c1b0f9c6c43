package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.Icon;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The start (main shows the splash, which brings up the main frame) and the main window's jobs
 * from there: opening files, the exit decision, the look and feel, help.
 */
class StartTest {

    @Test
    void mainBringsUpTheMainFrameWithItsParts() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        AtomicBoolean parts = new AtomicBoolean();
        SwingUtilities.invokeAndWait(() -> {
            JMenuBar bar = frame.getJMenuBar();
            parts.set(bar != null && bar.getMenuCount() > 0
                    && CompileRunTest.find(frame.getContentPane(), JToolBar.class) != null
                    && CompileRunTest.find(frame.getContentPane(), JTree.class) != null
                    && CompileRunTest.find(frame.getContentPane(), JDesktopPane.class) != null
                    && CompileRunTest.find(frame.getContentPane(), JTabbedPane.class) != null);
        });
        assertTrue(parts.get(), "menus, toolbar, project tree, desktop or bottom tabs missing");
    }

    /** The window bar's move switch (its menu's toggle) puts the bar above or below the desktop. */
    @Test
    void theWindowBarMovesBetweenTheTopAndTheBottomOfTheDesktop() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        SwingUtilities.invokeAndWait(() -> {
            DockLayoutPane pane = CompileRunTest.find(frame.getContentPane(), DockLayoutPane.class);
            boolean expanded = frame.desktopView.isExpanded();
            try {
                frame.desktopView.setExpanded(false);
                pane.doLayout();
                assertEquals(pane.getHeight() - frame.desktopView.getHeight(), frame.desktopView.getY(),
                        "the bar is below the desktop");
                frame.desktopView.setExpanded(true);
                pane.doLayout();
                assertEquals(0, frame.desktopView.getY(), "the bar is above the desktop");
            } finally {
                frame.desktopView.setExpanded(expanded);
                pane.doLayout();
            }
        });
    }

    /** The debug-mode item of the settings menu acts only in batch mode, and is enabled only then. */
    @Test
    void theDebugModeItemIsEnabledOnlyInBatchMode() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        java.lang.reflect.Field field = MainFrame.class.getDeclaredField("openMenuD");
        field.setAccessible(true);
        JMenuItem item = (JMenuItem) field.get(frame);
        SwingUtilities.invokeAndWait(() -> assertEquals(DocumentFrame.isBatchMode(), item.isEnabled(),
                "the debug-mode item's enabled state differs from batch mode"));
        // batch mode restored from the saved settings enables it
        boolean batch = DocumentFrame.isBatchMode();
        try {
            onEdt(() -> { frame.applySettings("k1\n"); return null; }, null);
            assertTrue(onEdt(() -> item.isEnabled(), null), "the debug-mode item is disabled in batch mode");
        } finally {
            onEdt(() -> { frame.applySettings("k" + (batch ? 1 : 0) + "\n"); return null; }, null);
        }
    }

    /** The editor options restored from the saved settings show in their items of the settings menu, as a click leaves them. */
    @Test
    void theRestoredEditorOptionsShowInTheirMenuItems() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        int flags = DocumentFrame.getFlags();
        try {
            onEdt(() -> { frame.applySettings("I" + (flags | 4 | 8 | 32) + "\n"); return null; }, null);
            for (String name : new String[] { "itemDeploy", "recentFilesItem", "itemSess" }) {
                java.lang.reflect.Field field = MainFrame.class.getDeclaredField(name);
                field.setAccessible(true);
                JMenuItem item = (JMenuItem) field.get(frame);
                assertTrue(onEdt(() -> item.isSelected(), null), "the item " + name + " shows its restored option off");
            }
        } finally {
            onEdt(() -> { frame.applySettings("I" + flags + "\n"); return null; }, null);
        }
    }

    /** The tool mode restored from the saved settings picks the sections of a tool's command line. */
    @Test
    void theRestoredToolModePicksTheSectionsOfAToolCommandLine() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        int mode = DocumentFrame.getSelectedIndex();
        try {
            onEdt(() -> { frame.applySettings("P1\n"); return null; }, null);
            assertEquals("run d s", ExecutionController.expandArguments("run %<D>d%<D>%<N>n%<N> %<S>s%<S>%<T>t%<T>", false),
                    "the tool command line's sections are not the restored mode's");
        } finally {
            onEdt(() -> { frame.applySettings("P" + mode + "\n"); return null; }, null);
        }
    }

    /** A section of a tool's command line that is left out takes the macros in it along. */
    @Test
    void aLeftOutSectionOfAToolCommandLineKeepsNoneOfItsMacros() {
        assertEquals("run -i", ExecutionController.expandArguments("run %<K>-k %<X>%<K>%<I>-i%<I>", false),
                "a macro of the left-out section stays in the tool command line");
    }

    /** A zoom applied leaves the focus with the editor that had it: the frame's content, hidden while its fonts are rebuilt, took it away, so the keys typed next were lost. */
    @Test
    void aZoomAppliedLeavesTheFocusInTheEditor() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("zoomed", "one\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        try {
            Component view = doc.getEditor().listeners[0].getView();
            focus(frame, view, view::isFocusOwner);
            onEdt(() -> frame.applyZoomLevel(true, false), null);
            waitFor(view::isFocusOwner, "the editor lost the focus to the zoom");
        } finally {
            onEdt(() -> doc.closeDocument(false), null);
        }
    }

    /** The active window chosen in the window list takes the focus back from the interactions pane: it was in front already, so no activation came to put the focus in it, and the keys typed next went into the pane. */
    @Test
    void theActiveWindowChosenInTheWindowListTakesTheFocus() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("chosen", "one\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        try {
            Component view = doc.getEditor().listeners[0].getView();
            focus(frame, frame.statusPanel, () -> SwingUtilities.isDescendingFrom(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner(),
                    frame.statusPanel));
            java.lang.reflect.Field field = MainFrame.class.getDeclaredField("recentMenu");
            field.setAccessible(true);
            JMenuItem item = (JMenuItem) CompileRunTest.first((JMenuItem) field.get(frame),
                    c -> c instanceof ObjectMenuItem && ((ObjectMenuItem) c).getValue() == doc);
            onEdt(() -> { item.doClick(); return null; }, null);
            waitFor(view::isFocusOwner, "the window chosen did not take the focus");
        } finally {
            onEdt(() -> doc.closeDocument(false), null);
        }
    }

    @Test
    void aFileDroppedOnTheFrameOpensInAnEditor() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = File.createTempFile("dropped", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "one\ntwo\n".getBytes("UTF-8"));
        SwingUtilities.invokeAndWait(() -> {
            DropTarget target = frame.getJMenuBar().getDropTarget();
            target.drop(new FileDrop(target, file));
        });
        waitFor(() -> DocumentFrame.getFileInfo(file) != null, "the dropped file is not open");
    }

    @Test
    void aClosedFileIsOfferedInTheRecentFilesAndReopensFromThere() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("recent", "one\n");
        File kept = temp("kept", "one\ntwo\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        onEdt(() -> doc.closeDocument(false), null);
        assertNull(DocumentFrame.getFileInfo(file));
        // a window open on exit comes back, its caret where it was, in its own frame
        DocumentFrame open = onEdt(() -> DocumentFrame.openFile(kept.getAbsolutePath(), -1, 6, null, 0L), null);
        onEdt(() -> { open.getEditor().setCaret(1, 2); open.createWindow(); return null; }, null);
        // the state saved on exit brings it back at the next start
        Method save = MainFrame.class.getDeclaredMethod("serializeState", boolean.class, boolean.class);
        Method load = MainFrame.class.getDeclaredMethod("applyStartupCommands", String.class);
        Method restore = MainFrame.class.getDeclaredMethod("restoreFileEntry", String.class);
        save.setAccessible(true);
        load.setAccessible(true);
        restore.setAccessible(true);
        onEdt(() -> {
            try {
                String state = (String) save.invoke(frame, true, true);
                open.closeDocument(false);
                frame.fileMenu2.removeAll();
                // the open windows' list, as applySettings hands it on (its on/off values before
                // it are hidden strings, so from the start it stops before the list)
                int list = state.indexOf("\nK") + 2;
                for (String entry : StringListCodec.decodeList(state, list, state.indexOf('\n', list))) {
                    restore.invoke(frame, entry);
                }
                return load.invoke(frame, state);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, null);
        waitFor(() -> DocumentFrame.getFileInfo(kept) != null, "the window open on exit did not come back");
        DocumentFrame back = DocumentFrame.getFileInfo(kept);
        assertEquals(1, (int) onEdt(() -> back.getEditor().getCaretLine(), null));
        assertNotNull(back.frame, "the window in its own frame came back inside the main frame");
        // the item the program adds on closing (its menu's place in the bar has a hidden name)
        JMenuItem item = onEdt(() -> frame.fileMenu2.getItem(frame.fileMenu2.getItemCount() - 1), null);
        assertEquals(file.getAbsolutePath(), ((ObjectMenuItem) item).getValue());
        onEdt(() -> { item.doClick(); return null; }, null);
        DocumentFrame reopened = DocumentFrame.getFileInfo(file);
        assertNotNull(reopened, "the recent file did not open");
        // an open file is offered neither in the recent files nor, once closed, in the window bar
        assertNull(onEdt(() -> CompileRunTest.first(frame.fileMenu2, c -> c instanceof ObjectMenuItem
                && file.getAbsolutePath().equals(((ObjectMenuItem) c).getValue())), null), "the open file is offered in the recent files");
        ToolItem bar = reopened.getToolItem();
        onEdt(() -> reopened.closeDocument(false), null);
        assertNull(onEdt(() -> CompileRunTest.first(frame.desktopView, c -> c instanceof IconTextButton
                && IconTextButton.getSpec((IconTextButton) c) == bar), null), "the closed window keeps its button in the window bar");
        onEdt(() -> back.closeDocument(false), null);
    }

    /** The recent files are offered once each when the start reads them from the session and again from the default workspace saved with it. */
    @Test
    void theRecentFilesReadAgainFromTheDefaultWorkspaceAreOfferedOnce() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("offered", "one\n");
        onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L).closeDocument(false), null);
        int offered = onEdt(() -> frame.fileMenu2.getItemCount(), null);
        Method save = MainFrame.class.getDeclaredMethod("serializeState", boolean.class, boolean.class);
        save.setAccessible(true);
        onEdt(() -> {
            try {
                frame.applySettings((String) save.invoke(frame, true, true));
                return null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, null);
        assertEquals(offered, (int) onEdt(() -> frame.fileMenu2.getItemCount(), null), "a recent file is offered twice");
    }

    /**
     * A window maximized on the desktop and then put in its own frame comes back from the saved
     * state in its own frame, and maximized again once put back on the desktop, as it was before.
     */
    @Test
    void aWindowMaximizedBeforeItsOwnFrameIsRestoredMaximizedOnTheDesktop() throws Exception {
        StartSetup.mainFrame();
        File file = temp("maximized", "one\n");
        DocumentFrame open = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        Method restore = MainFrame.class.getDeclaredMethod("restoreFileEntry", String.class);
        restore.setAccessible(true);
        onEdt(() -> {
            try {
                open.maximize();
                open.createWindow();
                String entry = open.buildState().toString();
                open.closeDocument(false);
                return restore.invoke(MainFrame.getInstance(), entry);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, null);
        waitFor(() -> DocumentFrame.getFileInfo(file) != null && DocumentFrame.getFileInfo(file).frame != null,
                "the window did not come back in its own frame");
        DocumentFrame back = DocumentFrame.getFileInfo(file);
        try {
            onEdt(() -> { back.createInternal(); return null; }, null);
            assertTrue(onEdt(() -> back.internalFrame.isMaximum(), null), "the window put back on the desktop is not maximized");
        } finally {
            onEdt(() -> back.closeDocument(false), null);
        }
    }

    /** A window saved at a place past the desktop (a bigger screen's) comes back on the desktop. */
    @Test
    void aWindowSavedPastTheDesktopIsRestoredOnIt() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("placed", "one\n");
        DocumentFrame open = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        Method restore = MainFrame.class.getDeclaredMethod("restoreFileEntry", String.class);
        restore.setAccessible(true);
        onEdt(() -> {
            try {
                open.internalFrame.setLocation(4000, 3000);
                String entry = open.buildState().toString();
                open.closeDocument(false);
                return restore.invoke(frame, entry);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, null);
        waitFor(() -> DocumentFrame.getFileInfo(file) != null, "the window did not come back");
        DocumentFrame back = DocumentFrame.getFileInfo(file);
        try {
            assertTrue(onEdt(() -> new java.awt.Rectangle(back.internalFrame.getParent().getSize()).contains(back.internalFrame.getLocation()), null),
                    "the window came back off the desktop");
        } finally {
            onEdt(() -> back.closeDocument(false), null);
        }
    }

    /** The workspace file in use when the session is saved is the one read back at the next start, a comma in its path too. */
    @Test
    void theSessionsWorkspaceFileIsReadBackAtTheNextStart() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File workspace = new File(Files.createTempDirectory("a,b").toFile(), "workspace");
        java.lang.reflect.Field current = MainFrame.class.getDeclaredField("currentFile2");
        Method save = MainFrame.class.getDeclaredMethod("serializeFileHistory");
        Method load = MainFrame.class.getDeclaredMethod("applyStartupCommands", String.class);
        current.setAccessible(true);
        save.setAccessible(true);
        load.setAccessible(true);
        Object kept = current.get(frame);
        try {
            onEdt(() -> {
                try {
                    current.set(frame, workspace);
                    String history = (String) save.invoke(frame);
                    current.set(frame, null);
                    // the start hands the saved history on; its entry of the file is the last line
                    return load.invoke(frame, history.substring(history.lastIndexOf("\nF") + 1));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }, null);
            assertEquals(workspace, current.get(frame));
        } finally {
            current.set(frame, kept);
        }
    }

    /** A listed workspace whose file was emptied since opens empty, and the session saved at exit saves it again: its missing name stopped the save, and so the exit. */
    @Test
    void aWorkspaceWhoseFileWasEmptiedIsSavedWithTheSession() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File workspace = temp("emptied", "");
        NamedFile listed = new NamedFile("emptied", workspace);
        frame.chooser.entries.add(listed);
        try {
            assertTrue(onEdt(() -> frame.openDocument(workspace, true, false, null), null));
            assertEquals(workspace, frame.getWorkspaceFile());
            onEdt(() -> { frame.saveSession(); return null; }, null);
            assertTrue(new String(Files.readAllBytes(workspace.toPath()), "UTF-8").startsWith("*\n"), "the workspace is not saved");
        } finally {
            frame.chooser.entries.remove(listed);
            onEdt(() -> frame.openDocument(null, true, false, null), null);
        }
    }

    /** Closing the window asks checkCanClose whether to exit; it must ask while a file is unsaved. */
    @Test
    void exitAsksWhileAFileIsUnsavedAndGoesOnOnceAllAreSaved() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("unsaved", "one\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        onEdt(() -> { doc.getEditor().insertString("x".toCharArray(), 1); return null; }, null);
        // Closing asks; the question closed without an answer keeps the program. A message that
        // painting the file lists leaves (their folder index has a hidden name) holds the exit by
        // itself while it is open: answered, the user closes again.
        AtomicInteger asked = new AtomicInteger();
        for (int i = 0; i < 5 && asked.get() == 0; i++) {
            StartSetup.closeMessagesUntilQuiet(300);
            assertNotNull(onEdt(frame::checkCanClose, asked));
        }
        assertTrue(asked.get() > 0, "exit did not ask about the unsaved file");
        // save all (as its command does), then nothing holds the exit
        assertTrue(onEdt(DocumentFrame::saveAll, null));
        AtomicInteger askedAgain = new AtomicInteger();
        String reason = "";
        for (int i = 0; i < 5 && reason != null; i++) {
            StartSetup.closeMessagesUntilQuiet(300);
            reason = onEdt(frame::checkCanClose, askedAgain);
        }
        assertNull(reason);
        assertEquals(0, askedAgain.get());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("x"), "not saved");
        onEdt(() -> doc.closeDocument(false), null);
    }

    /** Exit while a tool runs asks about a change the tool's run saved only for itself, and save keeps it once the run is stopped: it looked saved, so the stop put the old file back and the exit closed the window unasked. */
    @Test
    void exitDuringAToolRunSavesTheChangeTheRunSavedForItself() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = temp("torun", "one\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        onEdt(() -> { doc.getEditor().insertString("x".toCharArray(), 1); return null; }, null);
        CompileRunTest.waitFor(() -> !ExecutionController.getLocal().isRunning(), "the run before has not ended");
        onEdt(() -> { frame.createCurrentContext().executeCommand("sleep 60", solsavo.tool.ExecType.COMPILE, "Sleep",
                file.getParent(), null, "Sleep", null, null, null, null, null, null, null); return null; }, null);
        try {
            CompileRunTest.waitFor(() -> ExecutionController.getLocal().isRunning(), "the tool did not start");
            // each question answered with its first button: save, stop the run
            String reason = "";
            for (int i = 0; i < 5 && reason != null; i++) {
                StartSetup.closeMessagesUntilQuiet(300);
                reason = StartSetup.callClosing(frame::checkCanClose, w -> {
                    ((MessageDialog) w).result = 0;
                    return true;
                });
            }
            assertNull(reason);
        } finally {
            // as the run pane's Stop (the exit's stopAll would end the controller's output timers for the tests after)
            onEdt(() -> ExecutionController.getLocal().stopProcess(true), null);
        }
        assertEquals("xone\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"), "the change was not saved");
        onEdt(() -> doc.closeDocument(false), null);
    }

    /** The help items' handler opens the help frame; an address entered there loads, and back returns. */
    @Test
    void helpOpensAndItsPagesGoBack() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File first = temp("first", "<html><body>first</body></html>");
        File second = temp("second", "<html><body>second</body></html>");
        // the help items carry a hidden (blank) topic: the help frame opens at its base
        onEdt(() -> { MainFrame.showHelp("", frame); return null; }, null);
        HelpFrame help = onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof HelpFrame && w.isVisible()) {
                    return (HelpFrame) w;
                }
            }
            return null;
        }, null);
        assertNotNull(help, "no help frame");
        try {
            for (File page : new File[] { first, second }) {
                showPage(help, page);
            }
            // both buttons carry hidden (blank) commands, so the first (back) answers either
            onEdt(() -> { help.viewButton.doClick(); return null; }, null);
            waitFor(() -> first.toURI().toString().equals(String.valueOf(help.mainPane.getPage())), "back did not return");
            // a page of no known type is shown as its text, in the pane's default kit
            File raw = temp("raw", ".page", "<b>raw</b>");
            showPage(help, raw);
            javax.swing.text.Document shown = help.mainPane.getDocument();
            assertEquals("<b>raw</b>", shown.getText(0, shown.getLength()).trim());
        } finally {
            onEdt(() -> { help.setVisible(false); return null; }, null);
        }
    }

    /** A window minimised from maximised offers, in the window bar's menu, to be maximised again, not to be minimised: a window of its own and a desktop window, which the bar then maximises. */
    @Test
    void aWindowMinimisedFromMaximisedIsShownMinimisedInTheWindowBarsMenuAndMaximisedFromIt() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        SwingUtilities.invokeAndWait(() -> {
            // the state a window manager reports for it
            javax.swing.JFrame window = new javax.swing.JFrame() {
                @Override
                public int getExtendedState() {
                    return java.awt.Frame.ICONIFIED | java.awt.Frame.MAXIMIZED_BOTH;
                }
            };
            FrameWindow item = new FrameWindow(window, "minimised", null);
            frame.addMenuItem("minimised", window, item);
            try {
                assertFalse(minimiseOffered(frame, item), "minimise is offered for a minimised window");
            } finally {
                frame.removeMenuItem(window, item);
                window.dispose();
            }
        });
        File file = temp("minimised", "one\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        try {
            assertTrue(onEdt(() -> minimiseOffered(frame, doc.getPageSource()), null), "minimise is not offered for a shown desktop window");
            onEdt(() -> { doc.maximize(); doc.setIconState(true); return null; }, null);
            assertFalse(onEdt(() -> minimiseOffered(frame, doc.getPageSource()), null), "minimise is offered for a minimised desktop window");
            // maximised from the bar, it comes back: it was still maximum, so setting it maximum did nothing
            onEdt(() -> { doc.getPageSource().setState(ItemState.MAXIMIZED); return null; }, null);
            assertFalse(onEdt(() -> doc.isIconified(), null), "the window stays minimised");
        } finally {
            onEdt(() -> doc.closeDocument(false), null);
        }
    }

    /** A window maximised in its own frame and moved back comes onto the desktop, not off its left edge at the screen's corner, and its own frame again is not the screen's size. */
    @Test
    void aWindowMaximisedInItsOwnFrameComesBackOntoTheDesktop() throws Exception {
        StartSetup.mainFrame();
        File file = temp("ownmaximised", "one\n");
        DocumentFrame doc = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), null);
        try {
            onEdt(() -> {
                doc.createWindow();
                // its own frame as a window manager maximises it: the state it reports and the screen's bounds
                TraversalFrame own = new TraversalFrame(doc) {
                    @Override
                    public int getExtendedState() {
                        return java.awt.Frame.MAXIMIZED_BOTH;
                    }
                };
                own.setContentPane(doc.frame.getContentPane());
                own.setBounds(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
                doc.frame.dispose();
                doc.frame = own;
                doc.createInternal();
                return null;
            }, null);
            assertTrue(onEdt(() -> doc.internalFrame.getX() >= 0 && doc.internalFrame.getY() >= 0, null), "the window is off the desktop");
            java.awt.Rectangle screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            assertTrue(onEdt(() -> { doc.createWindow(); return doc.frame.getWidth() < screen.width; }, null), "its own frame again has the screen's size");
        } finally {
            onEdt(() -> doc.closeDocument(false), null);
        }
    }

    /** Right-clicks the window bar's button of the item: its menu's minimise item is enabled. */
    private static boolean minimiseOffered(MainFrame frame, ToolItem item) {
        Component button = CompileRunTest.first(frame.desktopView, c -> c instanceof IconTextButton && IconTextButton.getSpec((IconTextButton) c) == item);
        frame.desktopView.eventDispatcher.mouseReleased(new java.awt.event.MouseEvent(button, java.awt.event.MouseEvent.MOUSE_RELEASED,
                0L, java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
        frame.desktopView.toggleButton.setVisible(false);
        return OwnerPanel.thirdButton.isEnabled();
    }

    /** An index that cannot be read is reported as a line in the message console, not in a window. */
    @Test
    void anUnreadableIndexIsReportedInTheMessageConsole() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        StartSetup.closeMessagesUntilQuiet(1000);
        java.lang.reflect.Field field = MainFrame.class.getDeclaredField("logTab");
        field.setAccessible(true);
        DocumentProvider console = ((ConsolePanel) field.get(frame)).textView;
        String dir = Files.createTempDirectory("index").toString();
        String[] before = new String[1];
        try {
            // the file tree's word list and a file's charset each read the folder's index
            for (Runnable read : new Runnable[] { () -> ResourceIndexCache.getWordList(dir, "A.java"),
                    () -> ResourceIndexCache.findCharset(dir, "A.java") }) {
                SwingUtilities.invokeAndWait(() -> before[0] = CompileRunTest.text(console));
                read.run();
                CompileRunTest.waitFor(() -> !CompileRunTest.text(console).equals(before[0]), "the error is not in the console");
            }
            SwingUtilities.invokeAndWait(() -> assertFalse(StartSetup.closeMessages(w -> true), "the error was shown in a window"));
        } finally {
            SwingUtilities.invokeAndWait(() -> StartSetup.closeMessages(w -> true));
        }
    }

    private static File temp(String name, String text) throws Exception {
        return temp(name, ".txt", text);
    }

    private static File temp(String name, String suffix, String text) throws Exception {
        File file = File.createTempFile(name, suffix);
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /** Types the page's address in the help frame's field, as a user does, and waits until it is shown. */
    private static void showPage(HelpFrame help, File page) throws Exception {
        onEdt(() -> { help.searchField.setText(page.toURI().toString()); help.searchField.postActionEvent(); return null; }, null);
        waitFor(() -> page.toURI().toString().equals(String.valueOf(help.mainPane.getPage())), "not loaded: " + page);
    }

    /** Runs the call on the event thread, closing the messages it shows and counting its questions. */
    private static <T> T onEdt(Supplier<T> call, AtomicInteger messages) throws Exception {
        return StartSetup.callClosing(call, window -> {
            if (messages != null && holds(window, MessageType.getIcon(MessageType.QUESTION))) {
                messages.incrementAndGet();
            }
            return true;
        });
    }

    /** Whether the component shows the icon, as a message shows its kind. */
    static boolean holds(Component component, Icon icon) {
        return CompileRunTest.first(component, c -> c instanceof JLabel && ((JLabel) c).getIcon() == icon) != null;
    }

    /** Puts the focus in the component, asking again until it has it (a window or tab shown by an earlier test may take it first). */
    static void focus(MainFrame frame, Component component, BooleanSupplier has) throws Exception {
        waitFor(() -> {
            if (!has.getAsBoolean()) {
                frame.toFront();
                if (frame.bottomTabs.indexOfComponent(component) >= 0) {
                    // a job of an earlier test may choose another tab when it ends
                    frame.bottomTabs.setSelectedComponent(component);
                }
                component.requestFocus();
            }
            return has.getAsBoolean();
        }, "the focus did not come into the component");
    }

    /**
     * Waits on the event thread's answers. The standard settings are named by a hidden (blank)
     * name, so the start tells that it could not read them; a user answers that message, and so
     * does this.
     */
    private static void waitFor(BooleanSupplier condition, String message) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        AtomicBoolean met = new AtomicBoolean();
        while (!met.get()) {
            assertTrue(System.currentTimeMillis() < end, message);
            SwingUtilities.invokeLater(() -> {
                StartSetup.closeMessages(window -> true);
                met.set(condition.getAsBoolean());
            });
            Thread.sleep(200);
        }
    }

    /** What the desktop hands a drop target when a file is dropped and copied. */
    private static final class FileDrop extends DropTargetDropEvent {
        private final List files;

        FileDrop(DropTarget target, File file) {
            super(target.getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
            files = Collections.singletonList(file);
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return DataFlavor.javaFileListFlavor.equals(flavor);
        }

        @Override
        public Transferable getTransferable() {
            return new Transferable() {
                public DataFlavor[] getTransferDataFlavors() {
                    return new DataFlavor[] { DataFlavor.javaFileListFlavor };
                }

                public boolean isDataFlavorSupported(DataFlavor flavor) {
                    return DataFlavor.javaFileListFlavor.equals(flavor);
                }

                public Object getTransferData(DataFlavor flavor) {
                    return files;
                }
            };
        }

        @Override
        public void acceptDrop(int action) {
        }

        @Override
        public void dropComplete(boolean success) {
        }
    }
}
