package unnamed;

class ScrollToProjectTask2 implements Runnable {

	final ScrollToProjectTask task;

	ScrollToProjectTask2(ScrollToProjectTask task) {

		this.task = task;
	}

	@Override
	public void run() {

		if (task.scrollToProject != null) {
			task.mainWindow.scrollNodeIntoView(task.scrollToProject, task.scrollToTop, false);
		}
		else if (task.scrollToActiveProject) {
			task.mainWindow.refreshFiles(task.scrollToTop, false);
		}
	}
}
