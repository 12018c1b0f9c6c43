package unnamed;

/** The window state a ToolItem is in or is set to. */
public enum ItemState {
    NORMAL, MAXIMIZED, ICONIFIED
}
