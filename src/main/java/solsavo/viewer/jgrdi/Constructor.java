package solsavo.viewer.jgrdi;

/** A constructor of a type in the debugged program, wrapping the debugger's own object. */
public interface Constructor
{
  public abstract Object getNativeConstructor();
}
