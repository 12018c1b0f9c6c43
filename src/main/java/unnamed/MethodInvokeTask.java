/*
 * Holds every argument of a call chosen in a dialog, then on attempt() hands them unchanged to
 * BreakpointManager.invokeSelectedMethod and passes the text it returns, with the same listener,
 * to BreakpointManager.invokeOnUi.
 */
package unnamed;

import java.awt.Component;

/** Invokes the method chosen in the invocation dialog and reports any error to the dialog's listener. */
class MethodInvokeTask implements AddAttempt {
	/**
	 * All fields are final and set only by the constructor, so each attempt repeats the same call
	 * with the same arguments.
	 */
	final BreakpointManager manager;
	final BrowseRequest request;
	final String[] params;
	final String[] names;
	final Object target;
	final boolean suspendFlag;
	final boolean staticFlag;
	final String packageName;
	final String imports;
	final StringListener listener;
	final Component component;

	MethodInvokeTask(BreakpointManager manager, BrowseRequest request, String[] params, String[] names,
			Object target, boolean suspendFlag, boolean staticFlag, String packageName, String imports,
			StringListener listener, Component component) {
		this.manager = manager;
		this.request = request;
		this.params = params;
		this.names = names;
		this.target = target;
		this.suspendFlag = suspendFlag;
		this.staticFlag = staticFlag;
		this.packageName = packageName;
		this.imports = imports;
		this.listener = listener;
		this.component = component;
	}

	public boolean attempt() {
		String error = manager.invokeSelectedMethod(request, params, names, target, suspendFlag, staticFlag,
				packageName, imports, listener, component);
		BreakpointManager.invokeOnUi(listener, error);
		// Returns true on every path, whatever text the call returned.
		return true;
	}
}
