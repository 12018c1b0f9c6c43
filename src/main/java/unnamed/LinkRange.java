package unnamed;

import java.net.URL;

/**
 * A start and end position with an associated URL.
 */

class LinkRange {
    public int start;
    public int end;
    public URL url;

    public LinkRange(int start, int end, URL url) {
        this.start = start;
        this.end = end;
        this.url = url;
    }
}
