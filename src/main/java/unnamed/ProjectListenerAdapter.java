package unnamed;

import javax.swing.SwingUtilities;

class ProjectListenerAdapter implements EventHandler2 {

	final MainFrame frame;

	ProjectListenerAdapter(MainFrame frame) {

		this.frame = frame;
	}

	@Override
	public void handle(ScanOptions scanOptions) {

		SwingUtilities.invokeLater(new ProjectListenerTask(this, scanOptions));
	}
}
