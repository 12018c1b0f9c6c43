/*
 * Holds a throwable, the component to report against and a message, and passes all three unchanged
 * to ErrorReporter.reportErrorNow when run.
 */
package unnamed;

import java.awt.Component;

/** Runs ErrorReporter.reportErrorNow on the event dispatch thread. */
class ReportRunnable implements Runnable {
    final Throwable exception;
    final Component parentComponent;
    final String message;

    ReportRunnable(Throwable exception, Component parentComponent, String message) {
        this.exception = exception;
        this.parentComponent = parentComponent;
        this.message = message;
    }

    public void run() {
        ErrorReporter.reportErrorNow(exception, parentComponent, message);
    }
}
