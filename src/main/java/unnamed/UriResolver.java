package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class UriResolver {
    private static String[] strings = {
        xorDecode(xorChars("")),
        xorDecode(xorChars(""))
    };

    public static URI resolve(URI base, String relative) {
        if (!Platform.isWindows())
            return base.resolve(relative);
        String path = base.getPath();
        String scheme = base.getScheme();
        if (!path.startsWith(strings[1]) || !scheme.equals(strings[0]))
            return base.resolve(relative);
        if (!path.endsWith(""))
            path = path + "";
        try {
            String frag = relative;
            int hash = relative.indexOf('#');
            if (hash >= 0)
                frag = relative.substring(0, hash);
            return new URI(scheme, base.getUserInfo(), base.getHost(), base.getPort(), strings[1] + path  + frag, base.getQuery(), base.getFragment());
        }
        catch (URISyntaxException e) {
            return base.resolve(relative);
        }
    }

    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        // Strings shorter than two characters get an extra XOR on the first one.
        if (chars.length == 1) {
            chars[0] ^= '\u0013';
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i=0, len=chars.length; i<len; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= '\u0045'; break;
                case 1: chars[i] ^= '\u006c'; break;
                case 2: chars[i] ^= '\u005f'; break;
                case 3: chars[i] ^= '\u006f'; break;
                case 4: chars[i] ^= '\u0013';
            }
        }
        return new String(chars).intern();
    }

}
