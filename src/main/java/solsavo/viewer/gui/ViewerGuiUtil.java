package solsavo.viewer.gui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public final class ViewerGuiUtil {

    public static JComponent createSubviewerPane(SubViewer[] subViewers,
                                          int viewerCount) {
        if (viewerCount == 1) {
            return subViewers[0].getComponent();
        }

        JSplitPane tempSubviewer;

        tempSubviewer = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        tempSubviewer.setDividerLocation(0.5);
        tempSubviewer.setResizeWeight(0.5);
        tempSubviewer.setOneTouchExpandable(true);

        JPanel panel;

        panel = new JPanel(false);
        panel.setLayout(new BorderLayout());
        panel.add(subViewers[0].getComponent());
        tempSubviewer.setLeftComponent(panel);

        panel = new JPanel(false);
        panel.setLayout(new BorderLayout());
        panel.add(subViewers[1].getComponent());
        tempSubviewer.setRightComponent(panel);

        return tempSubviewer;
    }
}
