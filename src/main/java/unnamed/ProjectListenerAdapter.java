package unnamed;

import javax.swing.SwingUtilities;

class ProjectListenerAdapter implements EventHandler2, ProjectListener {

	final MainFrame frame;

	ProjectListenerAdapter(MainFrame frame) {

		this.frame = frame;
	}

	@Override
	public void handle(ScanOptions scanOptions) {

		SwingUtilities.invokeLater(new ViewRefreshTask(this, scanOptions));
	}

    public void onOpen(TaggedNode readerwrapper)
    {
    }

    public void onClose(TaggedNode readerwrapper)
    {
    }

    public void onChange(TaggedNode readerwrapper)
    {
    }

    public void onSelect(TaggedNode readerwrapper)
    {
    }

    public void onRemove(TaggedNode readerwrapper)
    {
    }
}
