package solsavo.viewer.jgrdi;

public class LocalsNotAvailableException extends Exception
{

  public LocalsNotAvailableException (String as)
  {
    super(as);
  }
}
