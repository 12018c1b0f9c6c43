package unnamed;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The kind of a {@link MessageDialog}, which picks the icon beside its message.
 */
public enum MessageType {
    QUESTION("OptionPane.questionIcon"),
    ERROR("OptionPane.errorIcon"),
    INFORMATION("OptionPane.informationIcon");

    private final String iconKey;

    private MessageType(String iconKey) {
        this.iconKey = iconKey;
    }

    /** The look and feel's icon for the type, or null when it has none. */
    public static Icon getIcon(MessageType type) {
        return type == null ? null : UIManager.getIcon(type.iconKey);
    }
}
