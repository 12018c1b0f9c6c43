package solsavo.viewer.jgrdi;

import java.util.List;

import solsavo.viewer.ViewerException;

public interface Type
{

  static final int INSTANCE = 1;

  static final int STATIC = 2;

  static final int NON_VISIBLE = 4;

  public abstract Object getNativeType();

  public abstract Method getMethod (DebugContext debugcontext, String name,
                                       String signature, String [] args) 
      throws NotReferenceTypeException, 
  solsavo.viewer.jgrdi.NoSuchMethodException;

  public abstract List getMethods();

  public abstract List getMethods (int flags);

  public abstract String getName (DebugContext debugcontext);

  public abstract Constructor getConstructor
                                          (DebugContext debugcontext,
                                           String args[])
      throws NotReferenceTypeException, NoSuchConstructorException;

  public abstract Value createInstance (DebugContext debugcontext,
                                        Constructor constructor, Value args[])
      throws ViewerException;

  public abstract Value createArray (int elements)
      throws NotArrayTypeException;

  public abstract Value invokeMethod (DebugContext debugcontext,
                                      Method method, Value args[])
      throws ViewerException;
  
  public abstract boolean isObject();
  public abstract boolean isClassObject();
  
  public abstract boolean isInterface();
  
  public abstract List getFields();
  
  public abstract List getFields(int flags);
  
  public abstract Field getField (String name);
  
  public abstract boolean isArray();

  public abstract Type getArrayElementType (DebugContext debugcontext)
      throws NotArrayTypeException;
  
  public abstract Value getFieldValue(DebugContext debugcontext, String name) 
      throws ValueIsNotAnObjectException, NoSuchFieldException;

  public abstract Value getFieldValue(DebugContext debugcontext, Field field) 
      throws ValueIsNotAnObjectException, NoSuchFieldException;

  public abstract void setFieldValue(DebugContext debugcontext, String name, Value value) 
      throws ValueIsNotAnObjectException, NoSuchFieldException, BadArgumentException;

  public abstract void setFieldValue(DebugContext debugcontext, Field field, Value value) 
      throws ValueIsNotAnObjectException, NoSuchFieldException, BadArgumentException;

  public abstract List getSuperclassType (DebugContext debugcontext)
      throws ValueIsNotAClassObjectException;
  
  public abstract void validate (DebugContext debugcontext);
  
  public abstract long getHash();
  
  public abstract boolean isInstanceOf (DebugContext debugcontext, String typeName);
}
