package solsavo.viewer.jgrdi;

import java.util.List;

import solsavo.viewer.ViewerException;

public interface Value
{

  public abstract Object getNativeValue();

  public abstract String toString (DebugContext debugcontext)
      throws ViewerException;

  public abstract Method getMethod (DebugContext debugcontext, String name,
                                    String signature, String args[])
      throws ValueIsNotAnObjectException,
                                     solsavo.viewer.jgrdi.NoSuchMethodException;

  public abstract Value invokeMethod (DebugContext debugcontext,
                                      Method method, Value args[])
      throws ViewerException;

  public abstract Value getFieldValue(DebugContext debugcontext, String name)
      throws ValueIsNotAnObjectException, NoSuchFieldException;

  public abstract Value getFieldValue(DebugContext debugcontext, Field field)
      throws ValueIsNotAnObjectException, NoSuchFieldException;

  public abstract void setFieldValue(DebugContext debugcontext, String name, Value value)
      throws ValueIsNotAnObjectException, NoSuchFieldException, BadArgumentException;

  public abstract void setFieldValue(DebugContext debugcontext, Field field, Value value)
      throws ValueIsNotAnObjectException, NoSuchFieldException, BadArgumentException;

  public abstract boolean toBoolean (DebugContext debugcontext)
      throws NoConversionException;

  public abstract long toLong (DebugContext debugcontext)
      throws NoConversionException;

  public abstract int toInt (DebugContext debugcontext)
      throws NoConversionException;

  public abstract short toShort (DebugContext debugcontext)
      throws NoConversionException;

  public abstract char toChar (DebugContext debugcontext)
      throws NoConversionException;

  public abstract byte toByte (DebugContext debugcontext)
      throws NoConversionException;

  public abstract double toDouble (DebugContext debugcontext)
      throws NoConversionException;

  public abstract float toFloat (DebugContext debugcontext)
      throws NoConversionException;

  public abstract boolean isObject();

  public abstract boolean isNull();

  public abstract boolean isPrimitive();

  public abstract boolean isArray();

  public abstract int getArrayLength (DebugContext debugcontext)
      throws ValueIsNotAnArrayException;

  public abstract Value getArrayElement (DebugContext debugcontext, int index)
      throws ValueIsNotAnArrayException;

  public abstract List getArrayElements (DebugContext debugcontext,
                                         int firstIndex, int lastIndex)
      throws ValueIsNotAnArrayException;

  public abstract List getArrayElements (DebugContext debugcontext)
      throws ValueIsNotAnArrayException;

  public abstract Type getArrayComponentType (DebugContext debugcontext)
      throws ValueIsNotAnArrayException;

  public abstract Type getType (DebugContext debugcontext);

  public abstract boolean isInstanceOf (DebugContext debugcontext,
                                        String typeName);

  public abstract long getUniqueID();

  public abstract boolean isSame (Value v);

  public abstract void disableCollection();

  public abstract void enableCollection();

  public abstract String getValueString();

  /** Return a short description (e.g., float infinite, NaN, reference null) of how this value is
   *  different from the actual value.  If no difference, returns null.  Variable name, static type
   *  and cast type are supplied to help determine what level of detail is appropriate. */
  public abstract String getDescription(String name, solsavo.viewer.jgrdi.Type declaredType, String castType);

  /** Return true if this value is a NaN and v is a NaN with the identical byte representation,
   * does not consider negation (i.e. -NaN != NaN in this check). */
  public abstract boolean isSameNaN(Value v);
}
