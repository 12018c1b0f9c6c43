package solsavo;

/** A language a file is written in. */
public interface Language {

	/** Return the name of the language. */
	String getName();
}
