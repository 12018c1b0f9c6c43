/*
 * A ViewerException built from a message only, with null as its second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class BadFormatException extends ViewerException
{

  public BadFormatException (String s)
  {
    super(s, null);
  }
}
