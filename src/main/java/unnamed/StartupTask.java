package unnamed;

import javax.swing.SwingUtilities;

/**
 * StartupTask fetches a value in the background and passes it to a
 * {@link LoadTask} on the Swing Event Dispatch Thread (EDT).
 */
class StartupTask
implements Runnable
{
	/**
	 * Executes the background task and schedules a new
	 * {@link LoadTask} with the result on the Swing EDT.
	 */
	public void run()
	{
		String result = UpdateManager.fetchLatestVersion();
		SwingUtilities.invokeLater(new LoadTask(result));
	}
}
