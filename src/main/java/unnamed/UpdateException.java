package unnamed;

public class UpdateException extends solsavo.viewer.jgrdi.Scope.UpdateException
{
   /** the sole constructor; the argument is the error message */
   public UpdateException(String s) {super(s);}
}
