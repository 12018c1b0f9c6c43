package solsavo.tool;

import java.net.URL;

/** An action of a tool, shown as a menu item and optionally as a toolbar button. */
public interface ToolAction {

	/** Marks an action as the tool's compile, run or debug action, or as a project action. */
	public enum Flag {
		COMPILE, RUN, DEBUG, PROJECT
	}

	/** Return the menu item text, or null for a separator. */
	String getMenuName();

	/** Return the toolbar icon, or null for no toolbar button. */
	URL getToolbarIconURL();

	String getToolbarLabel();

	String getToolbarHint();

	/** Return true if the menu item is to be shown under the current conditions. */
	boolean showMenuItem();

	/** Return true if the toolbar button is to be shown under the current conditions. */
	boolean showToolbarItem();

	boolean hasFlag(Flag flag);

	/** Run the action.
	 *  @param context the current state of the program
	 *  @param highlightable the component that started the action, or null */
	void execute(ActionContext context, Highlightable highlightable);
}
