package solsavo.viewer.presentation;

/** How a SingleNameTest compares a name with its pattern. */
public enum TestType
{
	/** The name starts with the pattern. */
	SW,
	/** The name contains the pattern. */
	C,
	/** The name equals the pattern. */
	EQ
}
