package unnamed;

public class UpdateException extends Exception
{
   /** the sole constructor; the argument is the error message */
   public UpdateException(String s) {super(s);}
}
