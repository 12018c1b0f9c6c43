package unnamed;

/**
 * Options of one evaluation: load classes the expression names, evaluate as a method argument,
 * allow varargs arrays, evaluate fully, report every error, and skip access checks.
 */
public enum EvalOption {
	FORCE_CLASS_LOADING, METHOD_ARGUMENT, VARARGS, FULL, FULL_ERRORS, ACCESS_CHECKING
}
