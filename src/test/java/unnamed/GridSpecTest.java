package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;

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

    /** The grid dialog's OK with a spacing above the largest allowed: the warning names that largest spacing. */
    @Test
    void aSpacingAboveTheMaximumIsRefusedWithTheMaximum() throws Exception {
        StartSetup.run();
        JDialog dialog = new JDialog();
        SpacingDialogListener ok = new SpacingDialogListener(dialog, new JTextField("50"), 40, new JTextField("10"),
                new JTextField("0"), new JTextField("0"), spec -> fail("a spacing above the maximum was taken"));
        String[] shown = new String[1];
        // the messages' words are blank: the warning holds the value and then the bound it breaks
        StartSetup.callClosing(() -> {
            ok.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, ""));
            return null;
        }, w -> (shown[0] = WrappingTextPanel.getText(((MessageDialog) w).messageLabel)) != null);
        dialog.dispose();
        assertEquals("5040", shown[0], "the warning for 50 above the maximum 40");
    }
}
