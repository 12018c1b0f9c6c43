package unnamed;

import javax.swing.JFrame;

/**
 * Swing top-level window; declared final, so no class can extend it.
 */
public final class MainWindow extends JFrame implements ProjectListener2 {
}
