package solsavo;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Interface for viewers used in the debugger. */
public interface Viewer {
   /** 
    * The viewer should read its state from the XML data.
    *
    * @param		init  initialization data
    * @param		elemXMLData	xml element containing persistent viewer data
    */
   public void build(ViewerInitData init, Element elemXMLData);

   /** Viewer should be cleaned up such that it can be garbage collected. */
   public void destroy();
   
   /** Return the name of the viewer. */
   public String getViewName();

   /**
    * Update the contents of the viewer.
    *
    * @param	valueData	viewer data for the parent object (struct/array)
    * @param	updateData	meta data which specifies the update
    * @param	context	debug context used to communicate with debugger
    */
   public void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context) throws ViewerException;

	/** @return priority of this viewer for the given data */
   public int getPriority(ViewerPriorityData priorityData);
   
	/** Fills in the viewer info for the debugger. */
   public void getInfo(ViewerInfo viewerInfo);

   /**
    * The viewer should write its state to the node element.
    *
    * @param doc   document containing the node
    * @param node	XML element that receives the viewer data
    */
   public boolean toXML(Document doc, Element node);
}
