package unnamed;

import java.awt.Point;

import org.w3c.dom.Document;

class ComponentPointResolver implements PointLocator {
   final MainPanel panel;

   ComponentPointResolver(MainPanel panel) {
      this.panel = panel;
   }

   public BoundsInfo locateAt(Point point) {
      if (panel.activeTarget == null)
         return null;

      return panel.activeTarget.createSnapshot((Document) null);
   }
}
