package unnamed;

/**
 * Reopens a project's class diagram window as the saved workspace recorded it (a '*' entry): its
 * options, its reference text and its screen number.
 */
class ProjectRestoreTask implements Runnable {
	private final Project project;
	private final int options;
	private final String reference;
	private final int screen;

	ProjectRestoreTask(Project project, int options, String reference, int screen) {
		this.project = project;
		this.options = options;
		this.reference = reference;
		this.screen = screen;
	}

	public void run() {
		project.openEditor(options, reference, screen);
	}
}
