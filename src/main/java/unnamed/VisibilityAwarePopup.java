package unnamed;

import java.awt.event.ActionListener;

class VisibilityAwarePopup extends TargetPopupMenu {
    VisibilityAwarePopup(OwnerPanel panel, Object[] items, ActionListener listener) {
       super(items, listener);
       this.panel = panel;
    }
    
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible && panel.enabled && !panel.suspended) {
            // メニューが非表示になったとき、レイアウトを再計算する
            panel.revalidate();
            panel.repaint();
        }
    }
    
    final OwnerPanel panel;
}
