package unnamed;

class QueueWorker implements Runnable {
   final BreakpointManager owner;

   QueueWorker(BreakpointManager owner) {
      this.owner = owner;
   }

   public void run() {
      while(this.owner.running && this.owner.vm != null) {
         boolean addenabled = false;
         boolean discardAttempted = true;
         if(this.owner.running) {
            ThreadUtil.sleep(50);
            this.owner.updateStaticFlag();
         }

         if(this.owner.running) {
            this.owner.pollEvents(addenabled, discardAttempted);
         }

         if(this.owner.running) {
            synchronized(this.owner.pendingTasks) {
               if(!this.owner.deferredTasks.isEmpty()) {
                  AddAttempt aa = (AddAttempt)this.owner.deferredTasks.remove();
                  aa.attempt();
               }
            }
         }
      }

   }
}
