package unnamed;

import javax.swing.SwingUtilities;

/** Hands the changes of a main panel's watches on to the panel, on the Swing event thread. */
class SongEventListener implements ElementListener {
	final MainPanel owner;

	SongEventListener(MainPanel owner) {
		this.owner = owner;
	}

	/** The viewer's panels changed. */
	public void onCreated(StateEvent event) {
		SwingUtilities.invokeLater(new ViewersUpdater(this, event.getNode(), null, event));
	}

	/** The choices of the value's type changed. */
	public void onDeleted(StateEvent event) {
		ValueWatch watch = event.getNode();
		SwingUtilities.invokeLater(new SelectionUpdater(this, watch, watch.getChoices(),
				watch.getSelectedChoice(), watch.getTypeName()));
	}

	/** The list of viewers changed. */
	public void onChanged(StateEvent event) {
		ValueWatch watch = event.getNode();
		SwingUtilities.invokeLater(new ViewersUpdater(this, watch, watch.getViews(), event));
	}

	/** The watch shows a message, or none. */
	public void onSelected(StateEvent event) {
		ValueWatch watch = event.getNode();
		SwingUtilities.invokeLater(new MessageRunnable2(this, event.getText(), watch.isShowingMessage(), watch));
	}

	/** A viewer failed. */
	public void onDeselected(StateEvent event) {
		SwingUtilities.invokeLater(new MessageTask(this, event.getText()));
	}

	/** The value became an object or stopped being one. */
	public void onExpanded(StateEvent event) {
		SwingUtilities.invokeLater(new ButtonEnabler(this, event.isExpanded(), event.getNode()));
	}

	/** The description of the value changed. */
	public void onCollapsed(StateEvent event) {
		ValueWatch watch = event.getNode();
		SwingUtilities.invokeLater(new ArgsRunnable(this, watch.getDescription(), watch));
	}

	/** The value's kind (object, null) changed. */
	public void onRenamed(StateEvent event) {
		ValueWatch watch = event.getNode();
		SwingUtilities.invokeLater(new DelayedAction(this, watch.isObject(), watch.isNull(), watch));
	}

	/** The viewer's label positions changed; the frame reads them when it is laid out. */
	public void onMoved(StateEvent event) {
	}

	/** The viewer's state changed. */
	public void onRefreshed(StateEvent event) {
		SwingUtilities.invokeLater(new RefreshTask5(this, event.getNode()));
	}
}
