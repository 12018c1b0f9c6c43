/*
 * A ViewerException made from a message; null goes up as its second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class UnknownTypeException extends ViewerException
{

  public UnknownTypeException (String s)
  {
    super(s, null);
  }
}
