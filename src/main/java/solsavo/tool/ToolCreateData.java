package solsavo.tool;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

/** Used to get info from a tool while its having its node created.
 */
public interface ToolCreateData {

	/** Store a data value for the given ID. */
	void storeData(Class toolClass, int ID, String data);
	
	/** Return the data for the associated ID (or null). */
	String getData(Class toolClass, int ID);
	
	/** Invoked by the tool when the create GUI has been changed. */
	void guiChanged();
	
	/** Invoked by the tool when the parent of the node has been changed. */
	void parentChanged(File parentFolder);
	
	/** Invoked by the tool to open the given file in a text editor. */
	void editFile(File file);
	
	void autoCSD(File file);
	
	/**
	 * Reports an error to the user. The source is the component the message is placed relative to,
	 * like errParent in createTmpFile.
	 */
	void showError(Component source, String title, String message);
	
	/**
	 * Uses the same placement rule as showError, for informational messages.
	 */
	void showMessage(Component source, String title, String message);
	
	/** @return the chosen option's text or null */
	String showQuestion(
			Component source, 
			String question, 
			String title, 
			String yesOption, String noOption);
	
	/** Create a temporary file and return it. 
	 *  @param errParent The parent component for error messages. 
	 *  @param prefix The part in front of the random file name.
	 *  @param suffix The part after the random file name.
	 *  @param headerComment The part to place at the top of the file.
	 *  @param charset The charset to use.
	 *  @param basename The name to use for the file. */
	File createTmpFile(
			Component errParent, 
			String prefix, String suffix, 
			String headerComment,
			Charset charset,
			String basename);

	/** Open the given url in the default browser. */
	void openURL(URL url) throws IOException;
}
