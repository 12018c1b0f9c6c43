package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * This class contains all user-specifiable options to the directory scan mode.
 */
public class ScanOptions extends SourcedEvent
{
    /**
     * Initialize the options with the given values.
     * 
     * @param eventSrc The event's source.
     * @param excludeFiles Excluded files; null means none.
     * @param sameFileOnly If specified, compare only files with the same name.
     * @param extended If specified, include extended file names in the results.
     */
    public ScanOptions(DebuggerViewCallbacks eventSrc, Set excludeFiles, boolean sameFileOnly, boolean extended)
    {
        super(eventSrc);

        // Never keep a null set.
        excludedFiles = excludeFiles;
        if (excludedFiles == null)
        {
            excludedFiles = new HashSet();
        }

        sameOnly = sameFileOnly;
        verbose = extended;
    }

    public Set getExcludedFiles()
    {
        return excludedFiles;
    }

    public boolean isSameOnly()
    {
        return sameOnly;
    }

    public boolean isVerbose()
    {
        return verbose;
    }

    private Set excludedFiles;
    private boolean sameOnly, verbose;
}
