package solsavo.viewer.presentation;

import solsavo.viewer.jgrdi.Value;

public class BasicFieldData
    implements PresentationElement.FieldInfo
{

  public BasicFieldData (String name, String text, int type,
                         Value value, String castType)
  {
    this.name = name;
    this.text = text;
    this.type = type;
    this.value = value;
    this.castType = castType;
    isNullValue = (this.value == null) || this.value.isNull();
  }

  public String getName()
  {
    return name;
  }

  public String getText()
  {
    return text;
  }

  public int getType()
  {
    return type;
  }

  public boolean isNull()
  {
    return isNullValue;
  }

  public Value getValue()
  {
    return value;
  }

  public String getCastType()
  {
    return castType;
  }

  private String name;

  private String text;

  private int type;

  private Value value;

  private String castType;

  private boolean isNullValue;
}
