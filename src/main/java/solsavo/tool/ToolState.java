package solsavo.tool;

import java.io.File;

/** An interface used for project tool data.
 */
public interface ToolState {

	/** Return this data as a string */
	String toData(File file);
	
	/** Init this data instance from the given string.
	 *  File may be null. 
	 *  @return true if there was enough data to init properly */
	boolean initFromData(String data, File file);
}
