package solsavo.tool;

/** An action run after a command started by a tool has ended. */
public interface PostExecAction {

	/** Invoked once the command has ended.
	 *  @param context the context the command was started in
	 *  @param data how the command ended */
	void execute(ActionContext context, PostExecData data);
}
