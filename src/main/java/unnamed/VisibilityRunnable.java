package unnamed;

class VisibilityRunnable implements Runnable
{
   final PackingDialog dialog;

   VisibilityRunnable(PackingDialog dialog)
   {
      this.dialog = dialog;
   }

   public void run()
   {
      dialog.chooser.rescanCurrentDirectory();
   }
}
