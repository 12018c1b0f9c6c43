/*
 * Saves and looks up ToolState objects per tool ID and file in the Project settings reached
 * through a ProjectState; both static methods go straight to that project.
 */
package solsavo.tool;

import java.io.File;

import unnamed.ExtendedProjectState;
import unnamed.Project;

/** Convenience methods for retrieving and storing tool data.
 */
public class StateStorage {

	private static StateStorage instance;
	
	private StateStorage() {
	}
	
	public static StateStorage getInstance() {
		if (instance == null)
			instance = new StateStorage();
		return instance;
	}
	
	public static void storeData(
			ProjectState state,
			String toolID, File file, ToolState data)
	{
		// The cast throws ClassCastException for any ProjectState that is not an
		// ExtendedProjectState.
		ExtendedProjectState eps = (ExtendedProjectState)state;
		
		Project project = eps.getSettings();
		// Without project settings, the data is silently dropped.
		if (project == null)
			return;
		
		project.setToolState(toolID, file, data);
	}
	
	public static ToolState retrieveData(
			ProjectState state,
			String toolID, File file)
	{
		ExtendedProjectState eps = (ExtendedProjectState)state;
		
		Project project = eps.getSettings();
		// A null result can also mean there are no settings, not only that nothing was stored.
		if (project == null)
			return null;
		
		return project.getToolState(toolID, file);
	}
	
}
