package solsavo;

/** Thrown from a plug-in's constructor when the plug-in should not be loaded.
 *  The plug-in is then left out without an error message.
 */
public class PluginOptOut extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
