package solsavo.viewer.jgrdi;

public interface LocalVariable
{

  public abstract String getName();

  public abstract Type getType (DebugContext debugcontext);

  public abstract boolean isArgument();

  public abstract Object getNativeLocalVariable();
}
