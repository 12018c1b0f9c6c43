package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class PathAliasRegistry {

    private static PathAliasRegistry instance; // singleton

    private String prefix = strings[0];
    private String suffix = "";

    private Map idToPath = new HashMap();
    private Map pathToId = new HashMap();

    private PathAliasRegistry() {}

    public static PathAliasRegistry getInstance() {
        if (instance == null) instance = new PathAliasRegistry();
        return instance;
    }

    public void registerPath(String path) {
        path = new File(path).getAbsolutePath();
        if (path.endsWith(File.separator))
            path = path.substring(0, path.length()-1);

        idToPath.put(new Integer(0), path);
        pathToId.put(path, new Integer(0));
    }

    public String expandPath(String path) {
        if (!path.startsWith(prefix)) return path;
        if (idToPath == null) return null;

        int searchStart = prefix.length();
        int idEnd = suffix.length() > 0 ? path.indexOf(suffix, searchStart)
            : path.indexOf(File.separatorChar, searchStart);
        if (idEnd < 0 && suffix.length() == 0) idEnd = path.length();
        if (idEnd < 0 || idEnd == searchStart) return path;

        int startOfRestOfPath = idEnd + suffix.length();
        if (startOfRestOfPath != path.length() &&
            path.charAt(startOfRestOfPath) != File.separatorChar)
            return path;

        String idStr = path.substring(searchStart, idEnd);
        Integer id;
        try {
            id = new Integer(idStr);
        } catch (NumberFormatException nfe) {
            return path;
        }

        String basePath = (String) idToPath.get(id);
        if (basePath == null) return null;
        basePath = basePath + path.substring(startOfRestOfPath);

        return basePath;
    }

    public String compressPath(String path) {
        if (pathToId == null) return path;
        for (int pos = path.indexOf(File.separatorChar);  pos >= 0;
             pos = path.indexOf(File.separatorChar, pos + 1)) {
            String base = path.substring(0, pos);
            Integer id = (Integer) pathToId.get(base);
            if (id != null) {
                String newPath = prefix + id + suffix +
                    path.substring(pos);
                return newPath;
            }
        }

        Integer id = (Integer) pathToId.get(path);
        if (id != null)
            return prefix + id + suffix;

        return path;
    }

    public String expandToUrl(String path) {
        String expanded = expandPath(path);
        if (expanded == null)
            return null;
        else if (expanded.equals(path))
            return path;
        else
            try {
                return new File(expanded).toURI().toURL().toString();
            } catch (IllegalArgumentException iae) {
                return null;
            } catch (MalformedURLException mue) {
                return null;
            }
    }

    public String compressUrl(String urlStr) {
        URL url;
        File f;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            return urlStr;
        }

        URI uri;
        try {
            uri = url.toURI();
        } catch (URISyntaxException e) {
            return urlStr;
        }
        if (!uri.getScheme().equals(strings[1])) return urlStr;
        try {
            f = new File(uri);
        } catch (IllegalArgumentException e) {
            return urlStr;
        }

        String path = f.getAbsolutePath();
        String newPath = compressPath(path);
        if (newPath.equals(path))
            return urlStr;
        else
            return newPath;
    }

    private static String[] strings = { decode(prepare("")), decode(prepare("")) };

    /** Applies the single-character key to short strings. */
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x1b;
        }
        return chars;
    }

    /** Decodes a string scrambled with a five-byte rolling key. */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 12; break;
                case 1: key = 21; break;
                case 2: key = 23; break;
                case 3: key = 125; break;
                default: key = 27; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
