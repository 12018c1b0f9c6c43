package unnamed;

import java.awt.Component;

class DeferredLocationLoader implements Runnable {
   final String location;
   final boolean canUpgrade;
   final Component locationRef;

   DeferredLocationLoader(String location, boolean upgrade, Component component) {
      this.location = location;
      this.canUpgrade = upgrade;
      this.locationRef = component;
   }

   public void run() {
      String error = Downloader.download(this.location, !this.canUpgrade);
      if(error != null) {
         MessageDialog.showWarning(this.locationRef, error);
      }

   }
}
