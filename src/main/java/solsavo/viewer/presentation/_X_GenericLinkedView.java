package solsavo.viewer.presentation;

import solsavo.viewer.ViewerCreateData;

/**
 * Registers GenericLinkedView with the viewer loader. The loader finds viewer classes by the name
 * of their class file in the plug-in folders, the program's own folder among them: the type served
 * ("_X" stands for every type), an underscore, then the viewer's name. GenericLinkedView decides
 * through its priority which values it shows.
 */
public class _X_GenericLinkedView extends GenericLinkedView {

	public _X_GenericLinkedView(ViewerCreateData createData) {
		super(createData);
	}
}
