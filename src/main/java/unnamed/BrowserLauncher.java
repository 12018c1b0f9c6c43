package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Shows an external page in a web browser: the program the setting devtool.browser names, which
 * is given the address as its one argument, or else the desktop's own browser.
 */
public final class BrowserLauncher {

    private BrowserLauncher() {
    }

    public static void openUrl(String url) throws IOException {
        String browser = System.getProperty("devtool.browser");
        if (browser != null && browser.length() > 0) {
            new ProcessBuilder(browser, url).inheritIO().start();
            return;
        }
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            throw new IOException("no browser: " + url);
        }
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage());
        }
    }
}
