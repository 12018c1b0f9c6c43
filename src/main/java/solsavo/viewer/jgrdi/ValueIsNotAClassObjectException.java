/*
 * A ViewerException carrying only a message, with null passed as the second argument.
 */
package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class ValueIsNotAClassObjectException extends ViewerException
{

  public ValueIsNotAClassObjectException (String s)
  {
    super(s, null);
  }
}
