package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** Where ImagePane reads its picture: a file (by path) or a URL. */
class ResourceSource {
    private final URL url;

    /** A file, by its path; the flag is not used. */
    ResourceSource(String path, boolean flag) {
        URL fileUrl;
        try {
            fileUrl = new File(path).toURI().toURL();
        } catch (MalformedURLException e) {
            fileUrl = null;
        }
        this.url = fileUrl;
    }

    ResourceSource(URL url) {
        this.url = url;
    }

    URL getUrl() {
        return url;
    }
}
