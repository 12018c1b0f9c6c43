package unnamed;

import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

/**
 * Class: ViewerPriorityEntry
 * Function: Info. about a viewer in a priority map.
 * */
public class ViewerPriorityEntry implements ViewerPriorityData
{
	/* Instance data */
	private boolean canvas;
	private boolean subViewer;
	private Value value;	
	private DebugContext debugContext;
	/**
	 * Constructor: ViewerPriorityEntry
	 * Returns: None
	 * Function: Initialize the instance data
	 * Parameters: canvas1 -- True if the viewer is a canvas.
	 *             subViewer1 -- True if the viewer is a sub-viewer.
	 */	
	public ViewerPriorityEntry(boolean canvas1, boolean subViewer1)
	{
		canvas = canvas1;
		subViewer = subViewer1;
	}
    
	/**
	 * Method: isCanvas
	 * Returns: True if the viewer is a canvas, false otherwise.
	 * Function: Tell whether this viewer is a canvas.
	 * Parameters: None
	 */
    public boolean isCanvas()
    {
    	return canvas;
    }
    
	/**
	 * Method: isSubViewer
	 * Returns: True if the viewer is a sub-viewer, false otherwise.
	 * Function: Tell whether this viewer is a sub-viewer.
	 * Parameters: None
	 */
    public boolean isSubViewer()
    {
    	return subViewer;
    }

    /**
	 * Method: setValue
	 * Returns: None.
	 * Function: Set the value displayed in this viewer.
	 * Parameters: value1 -- The value.
	 */
    public void setValue(Value value1)
    {
    	value = value1; 	
    }

    /**
	 * Method: getValue
	 * Returns: The value saved by this viewer
	 * Function: Get the value saved by this viewer
	 */
    public Value getValue(){
    	return value;
    	
    }
    
    
	/**
	 * Method: setDebugContext
	 * Returns: None.
	 * Function: Set the debug context this viewer.
	 * Parameters: debugContext1 -- The debug context.
	 */
    public void setDebugContext(DebugContext debugContext1)
    {
    	debugContext = debugContext1; 	
    }

    /**
	 * Method: getDebugContext
	 * Returns: The debug context saved by this viewer
	 * Function: Get the debug context saved by this viewer
	 */
    public DebugContext getDebugContext(){
    	return debugContext;
    	
    }


}
