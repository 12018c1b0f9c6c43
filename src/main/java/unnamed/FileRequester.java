package unnamed;

import java.io.File;

/** Asks the user for a file a command needs when the run has none. */
public interface FileRequester {
    File getAlternate(String prompt);

    File getFallback(String prompt);
}
