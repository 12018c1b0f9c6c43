package unnamed;

import java.awt.Component;

class ErrorMessageRunner implements Runnable {
    final Component locationRef;
    final String errorMessage;

    ErrorMessageRunner(Component r, String msg) {
        locationRef = r;
        errorMessage = msg;
    }

    public void run() {
        MessageDialog.showWarning(locationRef, errorMessage);
    }
}
