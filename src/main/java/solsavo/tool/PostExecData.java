package solsavo.tool;

/** Information saved after a tool runs to provide output window
 *  information for subsequent visits to an output window.
 */
public interface PostExecData {

	/** the tool's exit value code */
	int getExitValue();
	
	/** true if the tool had to be aborted before completion */
	boolean wasAborted();
	
	/** true if the tool reported any build errors */
	boolean hasErrors();
}
