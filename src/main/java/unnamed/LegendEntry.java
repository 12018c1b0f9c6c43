package unnamed;

import java.awt.Color;

/** How one kind of edge of the class diagram is drawn, and its name in the legend. */
class LegendEntry {
    final String name;
    final Color color;
    final boolean dashed;
    final boolean openArrow;

    LegendEntry(String name, Color color, boolean dashed, boolean openArrow) {
        this.name = name;
        this.color = color;
        this.dashed = dashed;
        this.openArrow = openArrow;
    }
}
