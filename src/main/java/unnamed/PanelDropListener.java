package unnamed;

import java.awt.Point;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Handles files dropped onto the main frame by passing them to a reload task on the event dispatch thread.
 */
class PanelDropListener implements PointSelectionHandler
{
    final private MainFrame mainFrame;

    PanelDropListener(MainFrame ideFrame)
    {
        mainFrame = ideFrame;
    }

    public boolean hitTest(Point anyPt)
    {
        return true; // Drops are accepted at any point.
    }

    public void placeItems(List droppedFiles, Point atPt)
    {
        // Handle the dropped files later on the event dispatch thread.
        SwingUtilities.invokeLater(new ReloadTask(mainFrame, droppedFiles));
    }
}
