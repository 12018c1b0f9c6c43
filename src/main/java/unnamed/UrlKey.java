package unnamed;

import java.net.URL;

/**
 * A key made of a URL, the URL without its fragment, and a version number.
 *
 */
class UrlKey {
    private String documentUrl,fullUrl;
    /** Where the view stood in the page, as a text offset (-1: its top). */
    int viewOffset;
    URL url;
    
    public UrlKey(URL u,int v) {
        url = u;
        fullUrl = u.toString();
        int i = fullUrl.indexOf('#');
        if( i < 0 ) {
            documentUrl = fullUrl;
        }
        else {
            documentUrl = fullUrl.substring(0,i);
        }
        viewOffset = v;
    }
    
    @Override
    public boolean equals(Object o) {
        if( !(o instanceof UrlKey) ) {
            return false;
        }
        UrlKey other = (UrlKey)o;
        return viewOffset == other.viewOffset &&
                documentUrl.equals(other.documentUrl) &&
                fullUrl.equals(other.fullUrl);
    }
    
    @Override
    public int hashCode() {
        return fullUrl.hashCode() + viewOffset * 793047;
    }
    
    public boolean sameDocument(URL url) {
        String s = url.toString();
        int i = s.indexOf('#');
        if( i >= 0 ) {
            s = s.substring(0,i);
        }
        return documentUrl.equals(s);
    }
    
}
