package solsavo.viewer.presentation;

class ApplyViewTask implements Runnable {
    final PresentationView newView;
    final GenericLinkedView view;
    
    ApplyViewTask(GenericLinkedView view, PresentationView newView) {
        this.view = view;
        this.newView = newView;
    }
    
    public void run() {
        if (view.button == null) {
            view.createModifyButton();
        }
        
        view.applyView(newView);
    }
}
