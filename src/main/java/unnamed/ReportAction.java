package unnamed;

/** What ErrorReporter does with an exception once ErrorInfoProvider.classify has sorted it. */
enum ReportAction {
    /** Report nothing. */
    DO_NOTHING,
    /** Offer to send a report. */
    SEND,
    /** A known error: tell the user. */
    REPORT_KNOWN,
    /** A known error that does no harm: tell the user. */
    REPORT_KNOWN_HARMLESS,
    /** An error that cannot be reported: tell the user. */
    REPORT_UNKNOWN,
    /** The version has expired, so no report is sent: tell the user. */
    REPORT_EXPIRED
}
