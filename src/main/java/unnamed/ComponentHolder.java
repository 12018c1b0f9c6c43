package unnamed;

import java.awt.Component;

/**
 * The component that last had the focus inside a container the focus tracker watches.
 */
class ComponentHolder {
    private Component component;

    ComponentHolder(Component component) {
        this.component = component;
    }

    static Component getComponent(ComponentHolder holder) {
        return holder.component;
    }

    static void setComponent(ComponentHolder holder, Component component) {
        holder.component = component;
    }
}
