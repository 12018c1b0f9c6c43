package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The modal message dialogs: they show, take the user's choice and hand it back. */
class MessageDialogTest {

	/** Waits for a message dialog with a button of the label to show, then clicks it. */
	private static void answerWith(String buttonLabel) {
		answerWith(buttonLabel, true);
	}

	/** The title of the dialog last answered by a click. */
	private static volatile String answeredTitle;

	/** Waits for a message dialog with a button of the label to show, then clicks it or, when not click, closes it. */
	private static void answerWith(String buttonLabel, boolean click) {
		// only a dialog shown from now on: one that an earlier test or the start left is not this test's
		java.util.Set<Window> earlier = new java.util.HashSet<>(java.util.Arrays.asList(Window.getWindows()));
		Thread t = new Thread(() -> {
			// as long as the call that shows it is waited for (StartSetup.callClosing)
			for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; ) {
				for (Window w : Window.getWindows()) {
					if (w instanceof MessageDialog && w.isShowing() && !earlier.contains(w)
							&& find((Container) w, buttonLabel) != null) {
						try {
							SwingUtilities.invokeAndWait(() -> {
								if (!click) {
									w.setVisible(false);
								} else {
									answeredTitle = ((MessageDialog) w).getTitle();
									find((Container) w, buttonLabel).doClick();
								}
							});
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
						return;
					}
				}
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private static AbstractButton find(Container c, String label) {
		return (AbstractButton) CompileRunTest.first(c,
				b -> b instanceof AbstractButton && label.equals(((AbstractButton) b).getText()));
	}

	private static <T> T onEdt(java.util.function.Supplier<T> call) throws Exception {
		// warnings the program shows meanwhile for earlier work (none has these buttons) are closed
		return StartSetup.callClosing(call, w -> find((Container) w, "Keep") == null
				&& find((Container) w, "Save") == null && find((Container) w, "Yes") == null);
	}

	@Test
	void confirmHandsBackTheChosenButton() throws Exception {
		answerWith("Drop");
		DialogResult result = onEdt(() -> MessageDialog.showConfirm(null, "Keep the changes?", "Changes", "Keep~Drop", "Keep"));
		assertEquals(1, result.getButtonIndex());
		assertEquals("Drop", result.getSelection());

		answerWith("Keep");
		assertTrue(onEdt(() -> MessageDialog.confirmWithOption(null, "Keep the changes?", "Changes", "Keep", "Drop", true)));

		// a tool's question (question, then title) shows its title as the dialog's
		answerWith("Drop");
		assertEquals("Drop", onEdt(() -> new ToolDataStore().showQuestion(null, "Keep the changes?", "Changes", "Keep~Drop", "Keep")));
		assertEquals("Changes", answeredTitle);
	}

	@Test
	void closingWithoutAChoiceGivesTheDefaultsOfEachQuestion() throws Exception {
		answerWith("Keep", false);
		assertFalse(onEdt(() -> MessageDialog.confirmWithOption(null, "Keep the changes?", "Changes", "Keep", "Drop", true)));

		answerWith("Save", false);
		assertEquals(SaveChoice.CANCEL, onEdt(() -> DialogUtil.askSaveDiscard(null, "Save the file?", "Save")));

		answerWith("Yes", false);
		DialogResult result = onEdt(() -> MessageDialog.showConfirm(null, "Go on?", "Question", "Yes~No", "Yes"));
		assertEquals(MessageDialog.NO_SELECTION, result.getButtonIndex());
	}

	@Test
	void saveOrDiscardFollowsTheButtonIndex() throws Exception {
		answerWith("Save");
		assertEquals(SaveChoice.SAVE, onEdt(() -> DialogUtil.askSaveDiscard(null, "Save the file?", "Save")));
	}
}
