package unnamed;

class DialogCloser implements Runnable {
    final DialogHolder hold;
    
    DialogCloser(DialogHolder dialogHolder) {
        hold = dialogHolder;
    }

    public void run() {
        hold.dialog.dispose();
    }
    
}
