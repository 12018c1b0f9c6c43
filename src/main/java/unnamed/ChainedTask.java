package unnamed;

/**
 * A task that runs another task and then refreshes one or all projects.
 */
public class ChainedTask implements Acceptor {
	/**
	 * Creates the task.
	 * 
	 * @param delegate
	 *            Another task to perform.
	 * @param target
	 *            The owner, or <code>null</code> for all.
	 */
	public ChainedTask(Acceptor delegate, Project target) {
		this.delegate = delegate;
		this.target = target;
	}

	/**
	 * Runs the delegate, then refreshes the target or every project.
	 */
	public void accept(ExecResult result) {
		if (delegate != null)
			delegate.accept(result);

		if (target != null) {
			if (Project.isLoaded(target))
				removeAndNotify(target);
		} else {
			for (Project project : (java.util.List<Project>) Project.getAllProjects())
				removeAndNotify(project);
		}
	}

	private void removeAndNotify(Project project) {
		project.updateEditor(false, false, false, false);
		MainFrame.getInstance().refreshNode(project);
	}

	private Project target;

	private Acceptor delegate;
}
