/*
 * A ViewerException holding only a message; the second argument passed up is null.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class NoSuchTypeException extends ViewerException
{

  public NoSuchTypeException (String s)
  {
    super(s, null);
  }
}
