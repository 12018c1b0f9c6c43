package unnamed;

import java.awt.Component;

/** A container that brings one of its children into view itself, as ComponentRevealer asks. */
interface ComponentCallback {
    void showComponent(Component child);
}
