/*
 * Item pairs a name with a viewer context and stores two label placements, primary and alternate,
 * each a point with horizontal and vertical positions. The getters pick between the placements
 * with a useAlt flag. At construction the viewer's view name and a freshly filled ViewerInfo are
 * read once and kept.
 */
package unnamed;

import java.awt.Point;

import solsavo.Viewer;
import solsavo.viewer.Anchor;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.ViewerInfo;

/**
 * A named viewer entry with a primary and an alternate label position.
 */
public class Item {

    /** Counter to generate ids. */
    private static int counter = 0;
    String name;
    private String viewName;
    private ViewerInfo info;
    /** Primary position. */
    Point point;
    LabelHorzPosition horzPosition;
    LabelVertPosition vertPosition;
    /** Alternate position. */
    Point altPoint;
    LabelHorzPosition altHorzPosition;
    LabelVertPosition altVertPosition;
    Anchor anchor;
    private String id;
    ViewerContext viewerContext;
    boolean ready;

    boolean anchorPending;

    {
        anchor = Anchor.TOP_LEFT;
    }

    public Item(String name, ViewerContext viewerContext) {
        this.name = name;
        // Ids come from one counter shared by all items, so the first item gets "0" and the next
        // "1".
        this.id = "" + Item.counter++;
        this.viewerContext = viewerContext;
        // The context and its viewer are used right away, so neither may be null.
        this.viewName = this.viewerContext.viewer.getViewName();
        this.info = new ViewerInfo();
        this.viewerContext.viewer.getInfo(this.info);
    }

    @Override
    public String toString() {
        return name;
    }

    public Point getPoint(boolean useAlt) {
        return useAlt ? altPoint : point;
    }

    public LabelHorzPosition getHorzPosition(boolean useAlt) {
        return useAlt ? altHorzPosition : horzPosition;
    }

    public LabelVertPosition getVertPosition(boolean useAlt) {
        return useAlt ? altVertPosition : vertPosition;
    }

    public Anchor getAnchor() {
        // While anchorPending is set, one call returns TOP_LEFT and clears the flag, and later
        // calls return the stored anchor.
        if (anchorPending) {
            anchorPending = false;
            return Anchor.TOP_LEFT;
        }
        return anchor;
    }

    public boolean isReady() {
        return ready;
    }

    public Viewer getViewer() {
        return viewerContext.viewer;
    }

    public String getId() {
        return id;
    }

    public String getViewName() {
        return viewName;
    }

    public ViewerInfo getInfo() {
        return info;
    }

    public ExpressionViewerInit getData() {
        return viewerContext.context;
    }
}
