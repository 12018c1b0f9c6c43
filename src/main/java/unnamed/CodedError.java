package unnamed;

/**
 * Error encapsulating an integer error code.
 */
public class CodedError extends ValueHolder3
{
   /** Constructs an error with the specified code */
   public CodedError(int i) {super(3); code = i;}
   public int getCode() {return code;}
   private int code;
}
