package solsavo.viewer.jgrdi;

public interface Field extends Member
{

  public abstract Type getType (DebugContext debugcontext);

  public abstract String getModifiers (DebugContext debugcontext);

  public abstract Object getNativeField();
}
