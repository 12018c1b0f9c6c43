package unnamed;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

public class ListenerRegistry {
   private List listeners;

   public synchronized void addListener(EventListener listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList();
      }

      this.listeners.add(listener);
   }

   public synchronized void removeListener(EventListener listener) {
      if (this.listeners != null) {
         this.listeners.remove(listener);
      }
   }

   public synchronized List getListeners() {
      return this.listeners == null ? new ArrayList(0) : new ArrayList(this.listeners);
   }
}
