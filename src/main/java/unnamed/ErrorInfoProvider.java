package unnamed;

import java.awt.Component;

/**
 * What the program tells ErrorReporter: how to sort an exception, the texts for the cases that
 * are not sent, and where a report goes. A null text makes ErrorReporter use its own; a null
 * host or path means no report is uploaded.
 */
interface ErrorInfoProvider {
    Component getParentComponent();

    ReportAction classify(Throwable throwable);

    String getExtraInfo();

    String getOutOfMemoryInfo();

    String getKnownInfo();

    String getKnownHarmlessInfo();

    String getUnknownInfo();

    String getExpiredInfo();

    String getHost();

    String getPath();

    String getReporterName();
}
