package solsavo.viewer.jgrdi;

public class ValueAndType
{

  public ValueAndType (Value v, Type region, boolean paren)
  {
    needParen = true;
    value = v;
    declaredType = region;
    needParen = paren;
  }

  public ValueAndType (Value v, Type region)
  {
    this(v, region, true);
  }

  public Value getValue()
  {
    return value;
  }

  public Type getDeclaredType()
  {
    return declaredType;
  }

  public boolean getNeedParen()
  {
    return needParen;
  }

  private Value value;
  private Type declaredType;
  private boolean needParen;
}
