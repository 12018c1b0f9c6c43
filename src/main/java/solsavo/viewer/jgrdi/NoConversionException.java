/*
 * A ViewerException taking just a message; its second super argument is null.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class NoConversionException extends ViewerException
{

  public NoConversionException (String s)
  {
    super(s, null);
  }
}
