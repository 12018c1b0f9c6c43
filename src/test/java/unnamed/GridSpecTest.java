package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;

import org.junit.jupiter.api.Test;

/** Frames and notes placed on the viewer canvas snap to the nearest point of its grid. */
class GridSpecTest {

    @Test
    void snapPointMovesToNearestGridPointWithOffsetAndOrigin() {
        GridSpec grid = new GridSpec(0, 10, 0, 10);
        Point p = new Point(14, 26);
        grid.snapPoint(p, 0, 0);
        assertEquals(new Point(10, 30), p);

        // left of and above the origin still rounds to the nearest line
        p = new Point(-4, -6);
        grid.snapPoint(p, 0, 0);
        assertEquals(new Point(0, -10), p);

        // the grid's offset and the caller's origin shift the lines
        GridSpec shifted = new GridSpec(3, 10, 1, 20);
        p = new Point(14, 26);
        shifted.snapPoint(p, 0, 0);
        assertEquals(new Point(13, 21), p);
        p = new Point(14, 26);
        shifted.snapPoint(p, 2, 2);
        assertEquals(new Point(15, 23), p);

        // with an odd spacing too, a point nearer the lower line snaps to it
        GridSpec odd = new GridSpec(0, 3, 0, 5);
        p = new Point(1, 2);
        odd.snapPoint(p, 0, 0);
        assertEquals(new Point(0, 0), p);
    }
}
