package solsavo.viewer.presentation;

class RefreshLayoutTask implements Runnable {
    final GenericLinkedView view;
    
    RefreshLayoutTask(GenericLinkedView view) {
        this.view = view;
    }
    
    public void run() {
        if (view.button == null) {
            view.createModifyButton();
        }
        
        view.buildPanel();
    }
}
