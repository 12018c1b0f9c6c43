package unnamed;

import javax.swing.SwingUtilities;

/**
 * DataLoadTask checks the given data in the background and hands the
 * result to a {@link DeferredStateUpdate} on the Swing event queue.
 */
class DataLoadTask
implements Runnable
{
	final String data;

	/**
	 * Creates a loading task.
	 *
	 * @param data the data to check
	 */
	DataLoadTask(String data) {
		this.data = data;
	}

	/**
	 * Checks the input string and passes the result to
	 * {@link DeferredStateUpdate} through the Swing thread.
	 */
	public void run()
	{
		boolean result = UsageTracker.checkServerVersion(this.data);
		SwingUtilities.invokeLater(new DeferredStateUpdate(this, result));
	}
}
