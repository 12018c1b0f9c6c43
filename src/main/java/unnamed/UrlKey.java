package unnamed;

import java.net.URL;

/**
 * A key made of a URL, the URL without its fragment, and a version number.
 *
 */
class UrlKey {
    private String documentUrl,fullUrl;
    private int version;
    private URL baseUrl;
    
    public UrlKey(URL u,int v) {
        baseUrl = u;
        fullUrl = u.toString();
        int i = fullUrl.indexOf('#');
        if( i < 0 ) {
            documentUrl = fullUrl;
        }
        else {
            documentUrl = fullUrl.substring(0,i);
        }
        version = v;
    }
    
    @Override
    public boolean equals(Object o) {
        if( !(o instanceof UrlKey) ) {
            return false;
        }
        UrlKey other = (UrlKey)o;
        return version == other.version &&
                documentUrl.equals(other.documentUrl) &&
                fullUrl.equals(other.fullUrl);
    }
    
    @Override
    public int hashCode() {
        return fullUrl.hashCode() + version * 793047;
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
