package solsavo.viewer.jgrdi;

public interface Member
{

  public abstract String getName();

  public abstract boolean isStatic();

  public abstract Type getDeclaringType (DebugContext debugcontext);

  public abstract boolean isSynthetic();

  public abstract boolean isAccessible (DebugContext debugcontext, Type type);

  public abstract long getHash();
}
