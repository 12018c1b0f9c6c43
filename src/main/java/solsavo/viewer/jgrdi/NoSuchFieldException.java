package solsavo.viewer.jgrdi;

import solsavo.viewer.ViewerException;

public class NoSuchFieldException extends ViewerException
{

  public NoSuchFieldException (String s)
  {
    super(s, null);
  }
}
