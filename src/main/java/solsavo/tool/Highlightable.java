package solsavo.tool;

/** The menu item or toolbar button that started a tool action. The program highlights it while
 *  a command started by the action runs.
 */
public interface Highlightable {
}
