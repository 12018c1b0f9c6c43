/*
 * Supplies action contexts by delegating to a document frame; primary and secondary requests both
 * return its createToolContext result.
 */
package unnamed;

import solsavo.tool.ActionContext;

class ActionContextAdapter implements ActionContextProvider
{

	ActionContextAdapter(DocumentFrame documentFrame)
	{
		super();
		this.documentFrame = documentFrame;
	}

	public ActionContext getPrimary()
	{
		return documentFrame.createToolContext();
	}

	public ActionContext getSecondary()
	{
		return documentFrame.createToolContext();
	}

	final DocumentFrame documentFrame;
}
