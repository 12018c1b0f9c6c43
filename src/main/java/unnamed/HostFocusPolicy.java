package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.DefaultFocusTraversalPolicy;

import javax.swing.SwingUtilities;

class HostFocusPolicy extends DefaultFocusTraversalPolicy {
    HostFocusPolicy(BasePanel panel) {
        this.panel = panel;
    }
    
    @Override
    public Component getDefaultComponent(Container container) {
        // 初期フォーカスのコンポーネントがコンテナ内にあれば
        // それを既定のコンポーネントにする
        Component first = panel.getFocusComponent();
        if (first != null && SwingUtilities.isDescendingFrom(first, container))
            return first;
        return super.getDefaultComponent(container);
    }
    
    final BasePanel panel;
}
