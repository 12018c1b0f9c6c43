package unnamed;

/**
 * Asks the owning help frame to go forward in its page history.
 */
class ReloadTask2 implements Runnable {

    /**
     * The enclosing service.
     */
    final Service service;

    /**
     * Creates the task.
     *
     * @param service  the enclosing service
     */
    ReloadTask2(Service service) {
        this.service = service;
    }

    /**
     * Goes forward.
     */
    public void run() {
        service.frame.mainPane.goForward();
    }
}
