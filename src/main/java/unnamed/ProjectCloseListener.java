package unnamed;

import java.util.List;

class ProjectCloseListener implements Handler
{
	final boolean[] projectsWereClosed;
	final MainFrame mainWindow;

	ProjectCloseListener(MainFrame mainWindow, boolean[] projectsWereClosed)
	{
		this.mainWindow = mainWindow;
		this.projectsWereClosed = projectsWereClosed;
	}

	public void handle(Project project)
	{
		mainWindow.closeProject(project, true, false);
		projectsWereClosed[0] = true;
	}

	public void handleAll(Project project, List source)
	{
		project.removeFiles(source);
		mainWindow.refreshProjectState(project, true, false);
	}
}
