package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

/**
 * The help menu's bug report from the started program: sent without a server, the program offers
 * to copy it; an exception after the expiry date the start installs gets the expired notice only.
 */
class HelpToolsTest {

    /**
     * The Help item's handler calls ErrorReporter.reportFor(frame) (its command is a hidden name).
     * The question's buttons are hidden (blank) labels, of which the dialog makes no buttons: its
     * yes, which copies the report to the clipboard, cannot be chosen, so the question is closed.
     */
    @Test
    void aBugReportSentWithoutAServerAsksToCopyIt() throws Exception {
        MainFrame frame = start();
        Set<Window> before = windows();
        SwingUtilities.invokeAndWait(() -> ErrorReporter.reportFor(frame));
        JDialog report = (JDialog) shown(before, w -> w instanceof ZeroMinSizeDialog);
        try {
            // an empty report without an exception is not sent
            SwingUtilities.invokeAndWait(() -> ((UndoableTextArea) CompileRunTest.first(report, c -> c instanceof UndoableTextArea))
                    .setText("the editor froze after a paste"));
            // send is the default button; the buttons' commands are blank, so the first branch (send) runs
            SwingUtilities.invokeLater(() -> report.getRootPane().getDefaultButton().doClick());
            // devtool.server is not set: the upload fails and the program asks to copy the report
            Window question = shown(before, w -> w instanceof MessageDialog && StartTest.holds(w, MessageType.getIcon(MessageType.QUESTION)));
            SwingUtilities.invokeAndWait(() -> question.setVisible(false));
            // the send handler closes the report once the question's loop has returned (earlier tests'
            // messages shown over the question meanwhile are answered too)
            CompileRunTest.waitFor(() -> !StartSetup.closeMessages(w -> true) && !report.isDisplayable(),
                    "the report dialog stays after sending");
        } finally {
            SwingUtilities.invokeAndWait(report::dispose);
        }
    }

    /**
     * A bug report sent while another is open sends its own text: the dialogs shared one pair of
     * text fields, so the first report sent the second's empty ones, closed unsent and its text was lost.
     */
    @Test
    void aBugReportSentBesideAnotherSendsItsOwnText() throws Exception {
        MainFrame frame = start();
        Set<Window> before = windows();
        SwingUtilities.invokeAndWait(() -> ErrorReporter.reportFor(frame));
        JDialog first = (JDialog) shown(before, w -> w instanceof ZeroMinSizeDialog);
        SwingUtilities.invokeAndWait(() -> ((UndoableTextArea) CompileRunTest.first(first, c -> c instanceof UndoableTextArea))
                .setText("the editor froze after a paste"));
        before.add(first);
        SwingUtilities.invokeAndWait(() -> ErrorReporter.reportFor(frame));
        JDialog second = (JDialog) shown(before, w -> w instanceof ZeroMinSizeDialog);
        try {
            SwingUtilities.invokeLater(() -> first.getRootPane().getDefaultButton().doClick());
            // not sent (no server): the program asks to copy the report
            Window question = shown(before, w -> w instanceof MessageDialog && StartTest.holds(w, MessageType.getIcon(MessageType.QUESTION)));
            SwingUtilities.invokeAndWait(() -> question.setVisible(false));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                first.dispose();
                second.dispose();
            });
        }
    }

    /** Main.start installs the reporter with the expiry date 2014-12-01, long past. */
    @Test
    void anUncaughtExceptionAfterTheExpiryDateGetsTheExpiredNoticeAndNoReport() throws Exception {
        start();
        // after one report later exceptions are ignored; another test may have reported already
        Field reported = ErrorReporter.class.getDeclaredField("reported");
        reported.setAccessible(true);
        boolean was = reported.getBoolean(null);
        reported.setBoolean(null, false);
        try {
            Set<Window> before = windows();
            Thread thread = new Thread(() -> {
                throw new Error("thrown after the expiry date");
            });
            thread.start();
            thread.join();
            Window notice = shown(before, w -> w instanceof MessageDialog && StartTest.holds(w, MessageType.getIcon(MessageType.ERROR)));
            SwingUtilities.invokeAndWait(() -> notice.setVisible(false));
            SwingUtilities.invokeAndWait(() -> { });
            Set<Window> after = windows();
            after.removeAll(before);
            for (Window w : after) {
                assertFalse(w instanceof ZeroMinSizeDialog && w.isVisible(), "the send dialog opened after the expiry date");
            }
        } finally {
            reported.setBoolean(null, was);
        }
    }

    /**
     * The help window's find with "words only": a trailing "<" lets the word go on past the text,
     * and the selected hit is the text without the "<".
     */
    @Test
    void aWordsOnlyFindOfAWordStartSelectsTheTextFound() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            HistoryEditorPane pane = new HistoryEditorPane(false);
            pane.setContentType("text/html");
            pane.setText("<html><body>see foobar here</body></html>");
            assertNull(pane.searchText("foo<", true, false, false));
            assertEquals("foo", pane.getSelectedText());
        });
    }

    /** A words-only find of "<" alone, an empty word, finds nothing (it looked for it again at the same place: the program hung). */
    @Test
    void aWordsOnlyFindOfALoneLessThanFindsNothing() throws Exception {
        AtomicReference<String> message = new AtomicReference<>();
        // off the event thread, which a hang would stop for the tests after
        Thread find = new Thread(() -> {
            HistoryEditorPane pane = new HistoryEditorPane(false);
            pane.setText("a < b");
            message.set(pane.searchText("<", true, false, false));
        });
        find.setDaemon(true);
        find.start();
        find.join(20000);
        assertNotNull(message.get(), "the find hangs or reports a hit");
    }

    /** A backward find of new text from the middle of a help page selects the hit before the caret. */
    @Test
    void aBackwardFindOfNewTextSelectsTheHitBeforeTheCaret() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            HistoryEditorPane pane = new HistoryEditorPane(false);
            pane.setContentType("text/html");
            pane.setText("<html><body>one foo two foo three foo four</body></html>");
            pane.selectAll();
            String page = pane.getSelectedText();
            pane.setCaretPosition(page.indexOf("three"));
            assertNull(pane.searchText("foo", false, false, true));
            assertEquals(page.indexOf("foo three"), pane.getSelectionStart());
        });
    }

    /** A new find from the start of a page shown as text selects the hit the page opens with. */
    @Test
    void aNewFindFromTheCaretSelectsTheHitAtTheCaret() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            HistoryEditorPane pane = new HistoryEditorPane(false);
            pane.setText("foo one foo two");
            pane.setCaretPosition(0);
            assertNull(pane.searchText("foo", false, false, false));
            assertEquals(0, pane.getSelectionStart(), "the find skipped the hit at the caret");
        });
    }

    /** A find without match case finds a word the page writes in lower case when it is typed with capitals (it found nothing). */
    @Test
    void aFindWithoutMatchCaseFindsTheWordTypedInCapitals() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            HistoryEditorPane pane = new HistoryEditorPane(false);
            pane.setText("one foo two");
            pane.setCaretPosition(0);
            assertNull(pane.searchText("Foo", false, false, false));
            assertEquals("foo", pane.getSelectedText());
        });
    }

    /** The help window's pane, in its scroller: following a link to the page shown leaves nowhere to go back to. */
    @Test
    void followingALinkToTheShownPageAddsNoPlaceToGoBackTo() throws Exception {
        start();
        URL page = page("<html><body>see <a href=\"#\">here</a></body></html>");
        URL other = page("<html><body>other</body></html>");
        AtomicReference<HistoryEditorPane> shown = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            HistoryEditorPane pane = new HistoryEditorPane(true);
            JScrollPane scroller = new JScrollPane(pane);
            scroller.setSize(400, 300);
            scroller.doLayout();
            scroller.getViewport().doLayout();
            pane.searchAndLoad(page, null, false);
            pane.handleHyperlink(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, page));
            assertFalse(pane.canGoBack(), "back is enabled with one page visited");
            // a link to another page shows it, with the page before to go back to
            pane.handleHyperlink(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, other));
            shown.set(pane);
        });
        CompileRunTest.waitFor(() -> other.equals(shown.get().getPage()) && shown.get().canGoBack(),
                "the link to another page is not followed");
    }

    /**
     * A window's reload of a text page whose file is gone warns once and keeps the page shown (the
     * reload's forced fresh read stayed on after the failure, so the restore of the page shown read
     * the missing file again: a second warning, and the pane then named no page).
     */
    @Test
    void aFailedReloadOfATextPageWarnsOnceAndKeepsThePage() throws Exception {
        start();
        File file = File.createTempFile("help", ".txt");
        Files.write(file.toPath(), "start".getBytes("UTF-8"));
        URL page = file.toURI().toURL();
        AtomicReference<HistoryEditorPane> pane = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            pane.set(new HistoryEditorPane(true));
            pane.get().searchAndLoad(page, null, false);
        });
        assertTrue(file.delete());
        // HelpFrame.reloadPage
        AtomicInteger warnings = new AtomicInteger();
        StartSetup.callClosing(() -> pane.get().searchAndLoad(page, null, true), w -> warnings.incrementAndGet() > 0);
        assertEquals(1, warnings.get(), "warnings shown for one failed reload");
        SwingUtilities.invokeAndWait(() -> assertEquals(page, pane.get().getPage(), "the page shown"));
    }

    /**
     * Forward from the top of a page to a place in it, left by back, names that place in the
     * address field (the page kept the place's address, so the field was not brought up to date).
     */
    @Test
    void forwardToAPlaceInThePageShownNamesItInTheAddressField() throws Exception {
        start();
        URL page = page("<html><body><a name=\"end\">end</a></body></html>");
        URL place = new URL(page, "#end");
        AtomicReference<HelpFrame> help = helpWindow(page);
        try {
            CompileRunTest.waitFor(() -> page.equals(help.get().mainPane.getPage()), "the page shown");
            SwingUtilities.invokeAndWait(() -> {
                HistoryEditorPane pane = help.get().mainPane;
                pane.handleHyperlink(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, place));
                pane.goBack();
                assertEquals(page.toString(), help.get().searchField.getText(), "the address after back");
                pane.goForward();
                assertEquals(place.toString(), help.get().searchField.getText(), "the address after forward");
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> help.get().dispose());
        }
    }

    /** A help window opened on a page has no history: its back and forward buttons are off. */
    @Test
    void aHelpWindowOpenedOnAPageCannotGoBackOrForward() throws Exception {
        start();
        URL page = page("<html><body>start</body></html>");
        AtomicReference<HelpFrame> help = helpWindow(page);
        try {
            // the page is loaded by a task the window queues
            SwingUtilities.invokeAndWait(() -> {
                assertTrue(help.get().mainPane.getPage() != null, "the start page is not loaded");
                assertFalse(help.get().viewButton.isEnabled(), "back is enabled with no page to go back to");
                assertFalse(help.get().sourceButton.isEnabled(), "forward is enabled with no page to go forward to");
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> help.get().dispose());
        }
    }

    /**
     * Help asked for a second page before the help window, opened for a first one, has shown it
     * (the second request waiting while the window was built): the window shows the page asked
     * for last, where the start page it had queued came in over it.
     */
    @Test
    void helpAskedForAgainWhileItsWindowOpensShowsThePageAskedForLast() throws Exception {
        MainFrame frame = start();
        URL first = page("<html><body>first</body></html>");
        URL second = page("<html><body>second</body></html>");
        // the first help asked for builds its window (an earlier test's is kept, hidden)
        java.lang.reflect.Field kept = MainFrame.class.getDeclaredField("helpFrame");
        kept.setAccessible(true);
        kept.set(null, null);
        Set<Window> before = windows();
        StartSetup.callClosing(() -> {
            MainFrame.showHelp(first.toString(), frame);
            MainFrame.showHelp(second.toString(), frame);
            return null;
        }, w -> true);
        HelpFrame help = (HelpFrame) shown(before, w -> w instanceof HelpFrame);
        StartSetup.closeMessagesUntilQuiet(300);
        try {
            SwingUtilities.invokeAndWait(() -> assertEquals(second, help.mainPane.getPage(), "the page shown"));
        } finally {
            SwingUtilities.invokeAndWait(() -> help.setVisible(false));
        }
    }

    /**
     * A missing page typed in the address field of a help window showing a page is refused with a
     * warning, and adds no place to go back to (it went into the history unseen, so back stayed on
     * the page shown).
     */
    @Test
    void aMissingPageTypedInAHelpWindowWarnsAndAddsNoPlaceToGoBackTo() throws Exception {
        start();
        URL page = page("<html><body>start</body></html>");
        AtomicReference<HelpFrame> help = helpWindow(page);
        try {
            AtomicInteger warnings = new AtomicInteger();
            StartSetup.callClosing(() -> {
                help.get().searchField.setText(page + ".gone");
                help.get().searchField.postActionEvent();
                return null;
            }, w -> warnings.incrementAndGet() > 0);
            assertEquals(1, warnings.get(), "warnings shown for a missing page");
            SwingUtilities.invokeAndWait(() -> {
                assertEquals(page, help.get().mainPane.getPage(), "the page shown");
                assertFalse(help.get().viewButton.isEnabled(), "back is enabled with one page shown");
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> help.get().dispose());
        }
    }

    /** A missing page linked from below a place in a help page leaves the view there (putting the page back scrolled it up to the place). */
    @Test
    void aMissingPageLinkedBelowAPlaceInAPageKeepsTheView() throws Exception {
        start();
        String lines = "<p>line</p>".repeat(200);
        URL page = page("<html><body>" + lines + "<a name=\"end\">end</a>" + lines + "</body></html>");
        URL place = new URL(page, "#end");
        URL gone = new URL(page, "gone.html");
        AtomicReference<HelpFrame> help = helpWindow(page);
        HistoryEditorPane pane = help.get().mainPane;
        JViewport view = (JViewport) pane.getParent();
        try {
            AtomicBoolean loaded = new AtomicBoolean();
            SwingUtilities.invokeAndWait(() -> {
                pane.addPropertyChangeListener("page", e -> loaded.set(true));
                help.get().setVisible(true);
            });
            CompileRunTest.waitFor(loaded::get, "the page is not loaded");
            SwingUtilities.invokeAndWait(() -> pane.handleHyperlink(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, place)));
            SwingUtilities.invokeAndWait(() -> view.setViewPosition(new Point(0, view.getViewPosition().y + 500)));
            int y = view.getViewPosition().y;
            StartSetup.callClosing(() -> {
                pane.handleHyperlink(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, gone));
                return null;
            }, w -> true);
            SwingUtilities.invokeAndWait(() -> assertEquals(y, view.getViewPosition().y, "the view's top"));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                help.get().setVisible(false);
                help.get().dispose();
            });
        }
    }

    /**
     * Back to a page gone since it was shown warns, and the window stays on the page shown with
     * its place in the history: back is still offered, forward is not (the history had stepped
     * back all the same, so forward led to the page shown and back was off).
     */
    @Test
    void backToAPageGoneSinceWarnsAndKeepsThePlaceInTheHistory() throws Exception {
        start();
        URL gone = page("<html><body>gone</body></html>");
        URL shown = page("<html><body>shown</body></html>");
        AtomicReference<HelpFrame> help = helpWindow(gone);
        try {
            SwingUtilities.invokeAndWait(() -> help.get().loadPage(shown));
            // the page comes in in the background
            CompileRunTest.waitFor(() -> shown.equals(help.get().mainPane.getPage()), "the page shown");
            assertTrue(new File(gone.toURI()).delete());
            AtomicInteger warnings = new AtomicInteger();
            StartSetup.callClosing(() -> {
                help.get().viewButton.doClick();
                return null;
            }, w -> warnings.incrementAndGet() > 0);
            assertEquals(1, warnings.get(), "warnings shown for a page gone");
            SwingUtilities.invokeAndWait(() -> {
                assertEquals(shown, help.get().mainPane.getPage(), "the page shown");
                assertTrue(help.get().viewButton.isEnabled(), "back is off with a page before the one shown");
                assertFalse(help.get().sourceButton.isEnabled(), "forward is on at the history's end");
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> help.get().dispose());
        }
    }

    /** A help window opened on the page. */
    private static AtomicReference<HelpFrame> helpWindow(URL page) throws Exception {
        AtomicReference<HelpFrame> help = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                help.set(new HelpFrame(null, page, "help", "help"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return help;
    }

    /** A help page of the given text, in a file of its own. */
    private static URL page(String html) throws Exception {
        File file = File.createTempFile("help", ".html");
        file.deleteOnExit();
        Files.write(file.toPath(), html.getBytes("UTF-8"));
        return file.toURI().toURL();
    }

    /** The started program, with the messages its start leaves answered. */
    private static MainFrame start() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        StartSetup.closeMessagesUntilQuiet(300);
        return frame;
    }

    private static Set<Window> windows() {
        return new HashSet<>(Arrays.asList(Window.getWindows()));
    }

    /** Waits for a window, not among those before, to show and match. */
    private static Window shown(Set<Window> before, Predicate<Window> match) throws Exception {
        AtomicReference<Window> found = new AtomicReference<>();
        long end = System.currentTimeMillis() + 20000;
        while (found.get() == null) {
            assertTrue(System.currentTimeMillis() < end, "the expected window did not show");
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (!before.contains(w) && w.isShowing() && match.test(w)) {
                        found.set(w);
                    }
                }
            });
        }
        return found.get();
    }
}
