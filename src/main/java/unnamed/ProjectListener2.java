package unnamed;

/**
 * Something outside the component tree that the look-and-feel updater (LookAndFeelUpdater) tells
 * to update its look when the look and feel changes.
 */
public interface ProjectListener2 {

	void updateUI();
}
