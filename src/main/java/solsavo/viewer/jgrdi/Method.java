package solsavo.viewer.jgrdi;

import java.util.List;

public interface Method extends Member
{

  public abstract Object getNativeMethod();

  public abstract Type getReturnType (DebugContext debugcontext);

  public abstract List getArgumentTypes (DebugContext debugcontext);
}
