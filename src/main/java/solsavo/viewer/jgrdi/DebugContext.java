package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public interface DebugContext
{

  public abstract Value createPrimitiveValue (String type, String value)
      throws ViewerException;

  public abstract Value createNullValue();

  public abstract Type getType (String name) throws NoSuchTypeException;

  public abstract ValueAndType evaluate (String expression,
                                         Value currentObject,
                                         NameToValue extraValues[])
      throws ViewerException;

  public abstract LocalVariable[] getLocalVariables()
      throws LocalsNotAvailableException;

  public abstract Value getValue (LocalVariable variable);

  public abstract Type getContextClass();

  public abstract Scope getContextScope();

  public abstract String canInvokeOrEval();
}
