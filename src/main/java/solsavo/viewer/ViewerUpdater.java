/*
 * Runnable wrapper around the root's delayed update, so that update can be passed to anything that
 * runs a Runnable.
 */
package solsavo.viewer;

class ViewerUpdater implements Runnable {

    final ViewerRoot viewerRoot;

    ViewerUpdater(ViewerRoot viewerRoot) {
        this.viewerRoot = viewerRoot;
    }

    @Override
    public void run() {
        viewerRoot.updateDelayed();
    }

}
