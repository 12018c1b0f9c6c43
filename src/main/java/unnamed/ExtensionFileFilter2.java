package unnamed;

import java.io.File;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExtensionFileFilter2 extends FileFilter {
    private String description;
    private String[] patterns2;
    private boolean acceptAll2;
    private boolean bracket;
    private static final JoinPoint.StaticPart getDescriptionCall2;
    private static String[] strs;

    public ExtensionFileFilter2(String desc) {
        this(desc, false);
    }

    public ExtensionFileFilter2(String desc, boolean bracket) {
        this.bracket = bracket;
        setPatterns2(desc);
    }

    public void setPatterns2(String desc) {
        if (desc.equals(description)) {
            return;
        }
        description = desc;
        StringTokenizer st = new StringTokenizer(desc);
        int tokenCount = st.countTokens();
        patterns2 = new String[tokenCount];
        acceptAll2 = false;
        for (int i = 0; i < tokenCount; i++) {
            String token = st.nextToken().toLowerCase(Locale.ENGLISH);
            if (token.startsWith(".")) {
                patterns2[i] = token;
            } else if (token.startsWith(strs[1])) {
                patterns2[i] = token.substring(1);
            } else {
                patterns2[i] = ".".concat(token);
            }
            if (patterns2[i].equals(strs[0])) {
                acceptAll2 = true;
            }
        }
    }

    @Override
    public boolean accept(File f) {
        if (acceptAll2 || SafeFiles.isRealDirectory(f)) {
            return true;
        }
        String name = f.getName().toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < patterns2.length; i++) {
            if (name.endsWith(patterns2[i])) {
                return true;
            }
        }
        return false;
    }

    public int getPatternCount() {
        return patterns2.length;
    }

    public String getPattern(int i) {
        return patterns2[i];
    }

    @Override
    public String getDescription() {
        if (bracket) {
            return "[" + description + "]";
        }
        return description;
    }

    @Override
    public String toString() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getDescriptionCall2);
        return getDescription();
    }

    static {
        try {
            Factory factory = new Factory("", ExtensionFileFilter2.class);
            getDescriptionCall2 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getDescription-dtb----java.lang.String-"), 24);
            strs = new String[]{decode(toXorChars("")), decode(toXorChars(""))};
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    private static char[] toXorChars(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1) {
            buf[0] = (char) (buf[0] ^ 98);
        }
        return buf;
    }

    private static String decode(char[] buf) {
        for (int i = 0, l = buf.length; l > i; i++) {
            char xor = 0;
            switch (i % 5) {
                case 0:
                    xor = 84;
                    break;
                case 1:
                    xor = 86;
                    break;
                case 2:
                    xor = 58;
                    break;
                case 3:
                    xor = 72;
                    break;
                default:
                    xor = 98;
                    break;
            }
            buf[i] = (char) (buf[i] ^ xor);
        }
        return new String(buf).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

}
