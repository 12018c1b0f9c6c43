package unnamed;

import javax.swing.JDialog;

/**
 * Implementation of {@link CloseActions}.
 */
class DialogCloser2 implements CloseActions {
   /** dialog picker */
   final InvocationPickerDialog picker;
   
   /**
    * Constructor
    */
   DialogCloser2(InvocationPickerDialog picker) {
      this.picker = picker;
   }
   
   /** 
    * {@inheritDoc} 
    */
   public void run() {
      picker.onSelectionChanged();
   }
   
   /**
    * {@inheritDoc}
    */
   public void cancel() {
      JDialog dialog = picker.dialog;
      dialog.dispose();
   }
}
