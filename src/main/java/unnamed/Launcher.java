package unnamed;

import java.awt.Rectangle;
import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The program's entry point. main parses the options and hands on to the event dispatch thread,
 * where openWindow sets up the install root and data directory and shows the splash; the splash
 * starts Main.start on its first paint, and started makes sure that happens only once.
 */
public final class Launcher {

    /** Set by the splash when it first paints and calls Main.start. */
    static boolean started;

    private Launcher() {
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new MainRunner(args));
    }

    /**
     * Runs on the event dispatch thread: reads the options, sets up the directories and shows the
     * splash, which starts the program once it is on screen. Options that ask for the version or
     * the usage, or that are wrong, end the program once parseArgs has printed its answer.
     */
    static void openWindow(String[] args) {
        if (!CliOptions.parseArgs(args)) {
            System.exit(0);
        }
        AppDirectories.initialize(findRootDir());
        IconLoader.setBaseUri(AppDirectories.getDataUri());
        JFrame dummyFrame = new JFrame();
        DeferredShow starter = new DeferredShow();
        URL image = Launcher.class.getResource("/splash.png");
        StartOnPaintFrame splash = new StartOnPaintFrame(dummyFrame, image, Labels.getText(), new String[0],
                new Rectangle(16, 16, 368, 24), null, null, starter, dummyFrame);
        splash.addWindowListener(new SplashWindowListener(splash, starter));
        splash.setVisible(true);
    }

    /**
     * The install root: the class folder or the folder holding the jar these classes are loaded
     * from.
     */
    static File findRootDir() {
        try {
            File location = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return location.isFile() ? location.getParentFile() : location;
        } catch (URISyntaxException e) {
            return new File(".").getAbsoluteFile();
        }
    }
}
