package unnamed;

import java.awt.Component;

public class DeferredShow {
    private Component component;
    private boolean pending;

    public synchronized void show() {
        if (component != null) {
            component.setVisible(true);
            component = null;
        }

        pending = true;
    }

    public synchronized void setComponent(Component component) {
        this.component = component;

        if (pending) {
            component.setVisible(true);
            this.component = null;
        }
    }
}
