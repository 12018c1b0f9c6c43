package unnamed;

import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import javax.swing.ImageIcon;

public class FileIcon extends ImageIcon {

    public FileIcon(URI uri, Image image) {
        super(image);
        this.uri=uri;
    }

    public FileIcon() {
    }

    public FileIcon(URL url, URI uri) {
        super(url);
        this.uri=uri;
    }

    public static FileIcon fromUri(URI uri) {
        try {
            URL url = uri.toURL();
            return new FileIcon(url, uri);
        }
        catch(MalformedURLException malformedurlexception) {
            return new FileIcon();
        }
    }

    public URI getUri() {
        return uri;
    }

    private URI uri;
}
