package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

class ComponentDragHandler extends MouseInputAdapter {
    final OwnerPanel panel;

    ComponentDragHandler(OwnerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        JComponent component = (JComponent) mouseevent.getSource();
        if (component == panel) {
            return;
        }
        Point point = mouseevent.getPoint();
        Point point1 = SwingUtilities.convertPoint(component, point, panel);
        panel.overlayComponent = component;
        panel.dirty = false;
        panel.spacing = point1.x - component.getX();
    }

    @Override
    public void mouseDragged(MouseEvent mouseevent) {
        JComponent component = (JComponent) mouseevent.getSource();
        if (component != panel.overlayComponent) {
            return;
        }
        Point point = mouseevent.getPoint();
        Point point2 = SwingUtilities.convertPoint(component, point, panel);
        if (!panel.dirty) {
            int thresh = point2.x - component.getX() - panel.spacing;
            if (thresh * thresh < 100) {
                return;
            }
        }
        panel.dirty = true;
        panel.overlayComponent.setEnabled(false);
        int i = point2.x - panel.spacing;
        int newy = panel.getInsets().top;
        component.setLocation(i, newy);
        panel.revalidate();
        panel.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        if (panel.overlayComponent == null) {
            return;
        }
        panel.overlayComponent.setEnabled(true);
        panel.overlayComponent = null;
        panel.revalidate();
        panel.repaint();
    }

    @Override
    public void mouseEntered(MouseEvent mouseevent) {
        panel.scheduleExpand();
    }

    @Override
    public void mouseExited(MouseEvent mouseevent) {
        panel.scheduleCollapse();
    }
}
