package unnamed;

/**
 * How the buttons of a toolbar show: icon only, text only, or both. Each style has a label,
 * which the commands that choose it carry.
 */
public enum ActionContext2 {
    ICON(false, true),
    TEXT(true, false),
    ICON_AND_TEXT(true, true);

    private final boolean showsText;
    private final boolean showsIcon;

    private ActionContext2(boolean showsText, boolean showsIcon) {
        this.showsText = showsText;
        this.showsIcon = showsIcon;
    }

    public String getLabel() {
        return name();
    }

    /** The style with the given label, or ICON when no style has it. */
    public static ActionContext2 forLabel(String label) {
        for (ActionContext2 style : values()) {
            if (style.getLabel().equals(label)) {
                return style;
            }
        }
        return ICON;
    }

    static boolean isShowsText(ActionContext2 style) {
        return style.showsText;
    }

    static boolean isShowsIcon(ActionContext2 style) {
        return style.showsIcon;
    }
}
