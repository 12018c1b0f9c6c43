/*
 * A ViewerException made from one message, with null given as its second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class WrongStateException extends ViewerException
{

  public WrongStateException (String s)
  {
    super(s, null);
  }
}
