/*
 * A ViewerException built from a message string, with null as the second super argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class ValueIsNotAnArrayException extends ViewerException
{

  public ValueIsNotAnArrayException (String s)
  {
    super(s, null);
  }
}
