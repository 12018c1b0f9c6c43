package unnamed;

/** What a dialog that depends on the debug session does when the session runs its tasks or ends. */
interface CloseActions {
	void run();

	void cancel();
}
