package unnamed;

/**
 * A <code>Runnable</code> implementation that exists only to set focus to
 * the console, and does nothing else.
 * 
 */
class FocusRequestTask implements Runnable {
	/**
	 * The <code>MainFrame</code> instance whose console receives the focus.
	 */
	final MainFrame frame;

	/**
	 * Creates a new <code>FocusRequestTask</code> encapsulating the supplied
	 * <code>MainFrame</code> instance.
	 * 
	 * @param  frame
	 *         The <code>MainFrame</code> instance that contains the console
	 *         whose focus will be requested.
	 */
	FocusRequestTask(MainFrame frame) {
		this.frame = frame;
	}

	/**
	 * Sets the focus to the console.
	 */
	public void run() {
		// Change the focus to the pane.
		frame.console.requestFocus();
	}
}
