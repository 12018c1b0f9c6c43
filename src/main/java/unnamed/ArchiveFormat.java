package unnamed;

/** The kind of archive the archive builder writes. */
public enum ArchiveFormat {
    JAR, ZIP
}
