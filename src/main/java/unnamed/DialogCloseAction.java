package unnamed;

import javax.swing.JDialog;

/**  disposes the parameter dialog on close
 */
class DialogCloseAction implements CloseActions{
	 final ParamDialog owner;
	DialogCloseAction(ParamDialog pd) {owner=pd;}
	public void run() {}
	
	public void cancel() {
		JDialog dialog = owner.dialog;
		dialog.dispose();
	}
}
