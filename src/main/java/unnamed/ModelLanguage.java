package unnamed;

/**
 * The page a settings window opens on.
 */
enum ModelLanguage {
    NONE, LANG, CSD, FONT, COLORS, PATH, PLUGIN_PATH, UML
}
