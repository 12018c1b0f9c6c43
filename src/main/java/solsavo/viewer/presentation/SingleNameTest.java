package solsavo.viewer.presentation;

/** A class that tests names for a single test type against a single pattern. */
public class SingleNameTest implements NameTest
{
/** the pattern to test against */
private String pattern;
    /** the test type */
private TestType testType;

/** Constructs a SingleNameTest instance given a pattern and test type.
*  @param pattern a name pattern matching one or more field names
*  @param testType the test type to apply to match names to patterns
*/
public SingleNameTest(String pattern, TestType testType)
	{
	// save params
	this.pattern = pattern;
	this.testType = testType;
	}

/** Returns true if the specified name matches the pattern under the test type.
*  @param name the name to test
*  @return true if the name matches, false if not
*/
public boolean matches(String name)
	{
	// if there is no pattern, only a null name matches
	if	(pattern == null)
		return name == null;
	// a null name never matches a pattern
	if	(name == null)
		return false;
	if	(testType == TestType.SW)
		return name.startsWith(pattern);
	if	(testType == TestType.C)
		return name.indexOf(pattern) >= 0;

	// anything else no match
	return false;
	}
}
