package unnamed;

/**
 * The panel of tool buttons of {@link OwnerPanel} under the name the main window uses for it.
 */
public class ExpandablePanel extends OwnerPanel {

    public ExpandablePanel() {
        super();
    }
}
