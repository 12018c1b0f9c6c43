package unnamed;

/** The stage of a VersionNumber, in the order stages compare. */
enum ReleaseType {
    ALPHA, BETA, RC, FINAL
}
