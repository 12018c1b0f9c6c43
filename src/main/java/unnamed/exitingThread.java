package unnamed;

/** Which RTF group the writer is in. */
enum exitingThread {
    NORMAL, FONT_TBL, FONT
}
