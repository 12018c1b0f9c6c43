package unnamed;

/**
 * Options of a search for similar files (SimilarityFinder): go into folders, compare only files
 * of the same folder, report each comparison, write the full report.
 */
public enum FileScanOption {
	RECURSE, SAME_ONLY, VERBOSE, FULL_REPORT
}
