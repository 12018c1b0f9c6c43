package unnamed;

import com.sun.jdi.Type;

import java.awt.Component;

/**
 * Task that opens a parameter dialog for the given type and then asks the
 * manager to refresh.
 */
class DeferredSvCreator implements Runnable {
   final BreakpointManager manager;
   final Type type;
   final Component locationRef;
   final String typeName;
   final DisplayEntry[] genericParams;

   DeferredSvCreator(BreakpointManager manager, Component locationRef, Type type, String typeName, DisplayEntry[] genericParams) {
      this.manager = manager;
      this.locationRef = locationRef;
      this.type = type;
      this.typeName = typeName;
      this.genericParams = genericParams;
   }

   /**
    * Opens the dialog if the manager's action panel still exists and then
    * triggers a manager refresh.
    */
   public void run() {
      if (this.manager.actionPanel == null) {
         return;
      }

      ParamDialog dialog = new ParamDialog(this.locationRef, this.manager, this.type, this.typeName, this.genericParams, this.manager.actionPanel);
      this.manager.scheduleRefresh();
   }
}
