package unnamed;

class EnableScopeButtonsTask implements Runnable {
   
   EnableScopeButtonsTask(MainPanel owner, boolean enable) {
      this.owner = owner;
      this.enable = enable;
   }
   
   public void run() {
      owner.setButtonsEnabled(enable);
   }
   
   final boolean enable;
   final MainPanel owner;
}
