package unnamed;

class ConnectionStats {
  private int warnings;
  private String warningText;
  private int errors;
  private String errorText;
  private int fatals;
  private String fatalText;
  private int hits;
  private String hitText;
  private long startTime;
  private long endTime;

  private ConnectionStats() {
  }

  /** The counts DocumentFrame takes before a build: unsaved files, out-of-date files, files seen. */
  static ConnectionStats of(int warnings, int errors, int hits) {
    ConnectionStats stats = new ConnectionStats();
    stats.warnings = warnings;
    stats.errors = errors;
    stats.hits = hits;
    return stats;
  }

  private boolean hasInvalidTimes() {
    return startTime != 0L && endTime != 0L && endTime < startTime;
  }

  boolean hasProblems() {
    return hasInvalidTimes()
        || warnings > 0
        || errors > 0
        || fatals > 0;
  }
}
