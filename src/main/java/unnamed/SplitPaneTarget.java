package unnamed;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JDesktopPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

class SplitPaneTarget implements DropZone
{

  SplitPaneTarget(MainPanel mainPanel)
  {
    outer = mainPanel;
  }

  public boolean acceptsPoint(Point p)
  {
    // while the split pane is shown, only points over its top component are accepted
    JSplitPane splitPane = outer.splitPane;
    if (splitPane.isVisible())
    {
      Component comp = splitPane.getTopComponent();
      if (comp != null)
      {
        JDesktopPane desktop = outer.desktop;
        Point pt = SwingUtilities.convertPoint(desktop,p.x,p.y,comp);
        return comp.contains(pt.x,pt.y);
      }
    }
    return true;
  }

  public void showMenuAt(BoundsInfo bi, Point location)
  {
    if (bi.isNote())
    {
      outer.createNote(location,bi.getNoteText(),bi.isNotePinned(),true);
    }
    else
    {
      outer.loadDocument(bi.getCallbacks(),bi.getOptions(), bi.getValue(),bi.getTarget(),
        null,bi.getScope(),bi.getViewerClass(),location,bi.getDocument());
    }
  }

  final MainPanel outer;

}
