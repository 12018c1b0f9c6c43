package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.JDesktopPane;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The start (main shows the splash, which brings up the main frame) and opening files on it. */
class StartTest {

    private static boolean launched;

    /** Starts the program once for the tests of this class, as its main does. */
    private static MainFrame start() throws Exception {
        if (!launched) {
            launched = true;
            Launcher.main(new String[0]);
        }
        waitFor(() -> Launcher.started && MainFrame.getInstance() != null && MainFrame.getInstance().isShowing(),
                "the main frame is not shown");
        return MainFrame.getInstance();
    }

    @Test
    void mainBringsUpTheMainFrameWithItsParts() throws Exception {
        MainFrame frame = start();
        AtomicBoolean parts = new AtomicBoolean();
        SwingUtilities.invokeAndWait(() -> {
            JMenuBar bar = frame.getJMenuBar();
            parts.set(bar != null && bar.getMenuCount() > 0
                    && find(frame.getContentPane(), JToolBar.class)
                    && find(frame.getContentPane(), JTree.class)
                    && find(frame.getContentPane(), JDesktopPane.class)
                    && find(frame.getContentPane(), JTabbedPane.class));
        });
        assertTrue(parts.get(), "menus, toolbar, project tree, desktop or bottom tabs missing");
    }

    @Test
    void aFileDroppedOnTheFrameOpensInAnEditor() throws Exception {
        MainFrame frame = start();
        File file = File.createTempFile("dropped", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "one\ntwo\n".getBytes("UTF-8"));
        SwingUtilities.invokeAndWait(() -> {
            DropTarget target = frame.getJMenuBar().getDropTarget();
            target.drop(new FileDrop(target, file));
        });
        waitFor(() -> DocumentFrame.getFileInfo(file) != null, "the dropped file is not open");
    }

    /**
     * Waits on the event thread's answers. The standard settings are named by a hidden (blank)
     * name, so the start tells that it could not read them; a user answers that message, and so
     * does this.
     */
    private static void waitFor(BooleanSupplier condition, String message) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        AtomicBoolean met = new AtomicBoolean();
        while (!met.get()) {
            assertTrue(System.currentTimeMillis() < end, message);
            SwingUtilities.invokeLater(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof MessageDialog && window.isVisible()) {
                        window.setVisible(false);
                    }
                }
                met.set(condition.getAsBoolean());
            });
            Thread.sleep(200);
        }
    }

    private static boolean find(Component component, Class type) {
        if (type.isInstance(component)) {
            return true;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                if (find(child, type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the desktop hands a drop target when a file is dropped and copied. */
    private static final class FileDrop extends DropTargetDropEvent {
        private final List files;

        FileDrop(DropTarget target, File file) {
            super(target.getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
            files = Collections.singletonList(file);
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return DataFlavor.javaFileListFlavor.equals(flavor);
        }

        @Override
        public Transferable getTransferable() {
            return new Transferable() {
                public DataFlavor[] getTransferDataFlavors() {
                    return new DataFlavor[] { DataFlavor.javaFileListFlavor };
                }

                public boolean isDataFlavorSupported(DataFlavor flavor) {
                    return DataFlavor.javaFileListFlavor.equals(flavor);
                }

                public Object getTransferData(DataFlavor flavor) {
                    return files;
                }
            };
        }

        @Override
        public void acceptDrop(int action) {
        }

        @Override
        public void dropComplete(boolean success) {
        }
    }
}
