package solsavo.viewer.presentation;

/** A test on a field or method name, used to weigh the guesses of a structure's links. */
public interface NameTest
{
	boolean matches(String name);
}
