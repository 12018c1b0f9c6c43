/*
 * A ViewerException taking a message alone and passing null as its second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class NotReferenceTypeException extends ViewerException
{

  public NotReferenceTypeException (String s)
  {
    super(s, null);
  }
}
