package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Adapter for <code>Exception</code> instances. Forwards the message,
 * string and stack trace methods to the wrapped exception.
 */
public class WrappedException
        extends RuntimeException {
    private Exception cause;


    public WrappedException(Exception cause) {
        this.cause = cause;
    }

    @Override
    public void printStackTrace (PrintStream ps)
    {
        cause.printStackTrace(ps);
    }

    @Override
    public void printStackTrace (PrintWriter pw)
    {
        cause.printStackTrace(pw);
    }

    @Override
    public String getMessage()
    {
        return cause.getMessage();
    }

    @Override
    public String getLocalizedMessage()
    {
        return cause.getLocalizedMessage();
    }

    @Override
    public String toString()
    {
        return cause.toString();
    }

}
