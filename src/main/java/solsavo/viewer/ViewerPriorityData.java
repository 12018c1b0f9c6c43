/*
 * Read-only view of a viewer's canvas and subviewer flags, its value and its debug context.
 */
package solsavo.viewer;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

public interface ViewerPriorityData {

    boolean isCanvas();
    boolean isSubViewer();
    Value getValue();
    DebugContext getDebugContext();

}
