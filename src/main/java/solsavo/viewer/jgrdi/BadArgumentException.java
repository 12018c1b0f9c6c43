/*
 * A ViewerException built from a message alone, passing null as its second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class BadArgumentException extends ViewerException
{

  public BadArgumentException (String s)
  {
    super(s, null);
  }
}
