package solsavo;

import java.io.File;

/** A file handed to a tool, with the languages it is written in. */
public interface FileData {

	/** Return the file. */
	File getFile();

	/** Return the languages of the file. */
	Language[] getLanguages();

	/** Return true if the file is in the language with the given name. */
	boolean hasLanguage(String name);
}
