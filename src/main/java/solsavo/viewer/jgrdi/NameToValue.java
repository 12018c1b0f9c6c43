package solsavo.viewer.jgrdi;

public class NameToValue
{

  public NameToValue (String name, Value v)
  {
    this.name = name;
    value = v;
  }

  public String getName()
  {
    return name;
  }

  public Value getValue()
  {
    return value;
  }

  private String name;
  private Value value;
}
