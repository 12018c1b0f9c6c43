package unnamed;

/**
 * Asks the owning frame to reload its editor.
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
     * Reloads the Editor.
     */
    public void run() {
        service.owner.frame.reloadEditor();
    }
}
