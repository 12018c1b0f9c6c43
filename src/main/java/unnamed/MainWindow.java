/*
 * Declares a final Swing top-level window type that is also a ProjectListener2, with no members of
 * its own.
 */
package unnamed;
import javax.swing.JFrame;

final public class MainWindow extends JFrame implements ProjectListener2 {
}
