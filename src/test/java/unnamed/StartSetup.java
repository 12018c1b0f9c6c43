package unnamed;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

/**
 * The program's start for the editor's tests: all of it (mainFrame), or what it sets up before its
 * first window (run: Launcher.openWindow's install and data folders and icon base, then the
 * settings) for the tests that use the editor's parts without the main frame. The standard
 * settings are named by a hidden (blank) name, so loading them shows one blank information
 * message, answered here as a user does.
 */
final class StartSetup {
	private static boolean done;

	static synchronized void run() throws Exception {
		if (done) {
			return;
		}
		done = true;
		if (AppDirectories.getDataUri() == null) {
			AppDirectories.initialize(Launcher.findRootDir());
			IconLoader.setBaseUri(AppDirectories.getDataUri());
		}
		Thread answer = answerMessages();
		try {
			SwingUtilities.invokeAndWait(Settings::getUserInstance);
		} finally {
			answer.interrupt();
		}
	}

	/** Starts the program as its main does, unless it runs already, and waits for the main frame. */
	static synchronized MainFrame mainFrame() throws InterruptedException {
		if (!Launcher.started) {
			done = true;
			Launcher.main(new String[0]);
		}
		Thread answer = answerMessages();
		try {
			long end = System.currentTimeMillis() + 60000;
			while (!Launcher.started || MainFrame.getInstance() == null || !MainFrame.getInstance().isShowing()) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("the main frame is not shown");
				}
				Thread.sleep(200);
			}
		} finally {
			answer.interrupt();
		}
		return MainFrame.getInstance();
	}

	/** Runs the call on the event thread; the messages shown meanwhile are closed where close accepts them. */
	static <T> T callClosing(Supplier<T> call, Predicate<Window> close) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicBoolean finished = new AtomicBoolean();
		SwingUtilities.invokeLater(() -> {
			try {
				result.set(call.get());
			} finally {
				finished.set(true);
			}
		});
		long end = System.currentTimeMillis() + 120000;
		while (!finished.get()) {
			if (System.currentTimeMillis() > end) {
				throw new IllegalStateException("the call did not return");
			}
			SwingUtilities.invokeAndWait(() -> closeMessages(close));
			Thread.sleep(50);
		}
		return result.get();
	}

	/** On the event thread: closes the messages shown that close accepts, as a user answers them; returns whether one was. */
	static boolean closeMessages(Predicate<Window> close) {
		boolean closed = false;
		for (Window w : Window.getWindows()) {
			if (w instanceof MessageDialog && w.isVisible() && close.test(w)) {
				w.setVisible(false);
				closed = true;
			}
		}
		return closed;
	}

	/** Closes the messages that earlier work leaves coming (the program shows them later) until none shows for the quiet time. */
	static void closeMessagesUntilQuiet(long quietMillis) throws Exception {
		AtomicBoolean seen = new AtomicBoolean();
		long end = System.currentTimeMillis() + 30000;
		for (long quiet = 0; quiet < quietMillis && System.currentTimeMillis() < end; quiet = seen.get() ? 0 : quiet + 100) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> seen.set(closeMessages(w -> true)));
		}
	}

	/** Answers the program's messages as they come, by closing them, until interrupted. */
	static Thread answerMessages() {
		Thread answer = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				SwingUtilities.invokeLater(() -> closeMessages(w -> true));
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		answer.setDaemon(true);
		answer.start();
		return answer;
	}
}
