package unnamed;

import java.awt.Component;
import java.util.List;

public interface FileChooserBridge {
	public abstract boolean isReady();
	
	public abstract void showDialog(BrowseRequest request, String[] defaultNames, String[] fileExtensions, Object fileFilters,
			boolean multiSelection, boolean directoriesOnly, String title, String approveButtonText,
			StringListener callback, Component parent);
	
	public abstract String lookup(String key, String defaultValue);
	
	public abstract List listNames(String key, int flags);
	
	public abstract List listEntries(BrowseRequest request, int flags);
}
