package unnamed;

class UncaughtExceptionLogger
    implements java.lang.Thread.UncaughtExceptionHandler
{

    public void uncaughtException(Thread thread, Throwable throwable)
    {
        ErrorReporter.reportError(throwable);
    }
}
