/*
 * A ViewerException built from one message string, with null for the second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class NotArrayTypeException extends ViewerException
{

  public NotArrayTypeException (String s)
  {
    super(s, null);
  }
}
