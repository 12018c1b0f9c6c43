/*
 * A ViewerException made from a message, giving null as the second super argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class NoSuchConstructorException extends ViewerException
{

  public NoSuchConstructorException (String s)
  {
    super(s, null);
  }
}
