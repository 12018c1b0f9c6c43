/*
 * A ViewerException holding just a message; the second argument handed up is null.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class ValueIsNotAnObjectException extends ViewerException
{

  public ValueIsNotAnObjectException (String s)
  {
    super(s, null);
  }
}
