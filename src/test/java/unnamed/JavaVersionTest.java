/*
 * Checks that JavaVersion reads the major, minor, micro and update numbers of both the old 1.x
 * texts and the newer ones, and orders versions by them. It also checks that a text without
 * numbers gives major 0, and that VersionNumber refuses a text of too few parts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The version rules the start and the update check rest on. */
class JavaVersionTest {

    @Test
    void readsTheNumbersOfOldAndNewVersionTexts() {
        // In the old form the update is the number after the underscore, 292 here, and the build
        // suffix is left out.
        JavaVersion old = new JavaVersion("1.8.0_292-b10");
        assertEquals(1, old.getMajor());
        assertEquals(8, old.getMinor());
        assertEquals(0, old.getMicro());
        assertEquals(292, old.getUpdate());
        JavaVersion current = new JavaVersion("17.0.2");
        assertEquals(17, current.getMajor());
        assertEquals(2, current.getMicro());
        assertTrue(old.compareWith(current) < 0);
        assertTrue(current.compareWith(old) > 0);
        assertEquals(0, current.compareWith(new JavaVersion("17.0.2")));
    }

    @Test
    void aTextWithoutNumbersGivesNoVersion() {
        JavaVersion none = new JavaVersion("none");
        assertEquals(0, none.getMajor());
        assertTrue(none.compareWith(new JavaVersion("1.0")) < 0);
    }

    @Test
    void anUpdateVersionWithTooFewPartsIsRefused() {
        // Two parts pass for JavaVersion, as "1.0" does above, but not for VersionNumber.
        assertThrows(VersionFormatException.class, () -> new VersionNumber("1.2"));
    }
}
