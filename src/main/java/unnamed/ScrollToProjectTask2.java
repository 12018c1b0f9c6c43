package unnamed;

class ScrollToProjectTask2 implements Runnable {

	final ScrollToProjectTask task;

	ScrollToProjectTask2(ScrollToProjectTask task) {

		this.task = task;
	}

	@Override
	public void run() {

		if (task.scrollToProject != null) {
			task.frame.scrollNodeIntoView(task.scrollToProject, task.scrollToTop, false);
		}
		else if (task.scrollToActiveProject) {
			task.frame.refreshFiles(task.scrollToTop, false);
		}
	}
}
