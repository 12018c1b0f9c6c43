package unnamed;

public class JavaVersion implements Comparable
{
    private static JavaVersion current = null;

    private String version;
    private int major;
    private int minor;
    private int micro;
    private int update;
    private int build = -1;
    private int earlyAccess = -1;

    private static String[] markers = {
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars(""))};

    public JavaVersion(String text)
    {
        this.version = text;

        int maxVal = 0;
        final FrameInfo info1 = IntListParser.parseSigned(text, maxVal);
        int endIndex = 0;
        if (info1.isActive())
            return;//invalid

        endIndex = info1.getDepth();
        this.major = info1.getCount();

        final FrameInfo info2 = IntListParser.parseSigned(text, endIndex + 1);
        if (info2.isActive())
            return;
        endIndex = info2.getDepth();

        this.minor = info2.getCount();
        int stackCount = endIndex;

        final FrameInfo info3 = IntListParser.parseSigned(text, endIndex + 1);
        endIndex = info3.getDepth();
        if (!info3.isActive())
            this.micro = info3.getCount();
        else
            endIndex = stackCount;

        //stop at "_"
        if (endIndex < text.length())
            if (text.charAt(endIndex) == '_')
            {
                final FrameInfo info4 = IntListParser.parseSigned(text, endIndex + 1);
                endIndex = info4.getDepth();
                if (!info4.isActive())
                    this.update = info4.getCount();
            }

        //skip "-" or space
        if (endIndex < text.length())
            if (text.charAt(endIndex) == '-' || text.charAt(endIndex) == ' ')
            {
                endIndex++;
            }

        if (text.regionMatches(true, endIndex, markers[2], 0, 4))
        {
            this.build = 0;
            final FrameInfo info5 = IntListParser.parseSigned(text, endIndex + 4);
            info5.getDepth();
            if (!info5.isActive())
                this.build = info5.getCount();
        }

        else if (text.regionMatches(true, endIndex, markers[1], 0, 2))
        {
            this.earlyAccess = 0;
            final FrameInfo info5 = IntListParser.parseSigned(text, endIndex + 2);
            info5.getDepth();
            if (!info5.isActive())
                this.earlyAccess = info5.getCount();
        }
    }

    public static JavaVersion getCurrent()
    {
        if (current == null)
            current = new JavaVersion(SystemProperties.get(markers[0]));
        return current;
    }

    public String getVersion()
    {
        return this.version;
    }

    public int getMajor()
    {
        return this.major;
    }

    public int getMinor()
    {
        return this.minor;
    }

    public int getMicro()
    {
        return this.micro;
    }

    public int getUpdate()
    {
        return this.update;
    }

    public int getBuild()
    {
        return this.build;
    }

    public int getEarlyAccess()
    {
        return this.earlyAccess;
    }

    public int compareWith(JavaVersion jVersion)
    {
        if ((this.major < jVersion.major))
            return -1;
        if ((this.major > jVersion.major))
            return 1;
        if ((this.minor < jVersion.minor))
            return -1;
        if ((this.minor > jVersion.minor))
            return 1;
        if ((this.micro < jVersion.micro))
            return -1;
        if ((this.micro > jVersion.micro))
            return 1;
        if ((this.update < jVersion.update))
            return -1;
        if ((this.update > jVersion.update))
            return 1;
        if ((this.build < jVersion.build))
            return -1;
        if ((this.build > jVersion.build))
            return 1;
        if ((this.earlyAccess >= 0 && (jVersion.earlyAccess < 0 || this.earlyAccess < jVersion.earlyAccess)))
            return -1;
        if ((jVersion.earlyAccess >= 0 && (this.earlyAccess < 0 || this.earlyAccess > jVersion.earlyAccess)))
            return 1;

        return 0;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof JavaVersion))
            return false;

        return this.compareWith((JavaVersion)object) == 0;
    }

    public int hashCode()
    {
        return this.major + this.minor * 3141 +
               (this.micro << 12) + this.update * 987 +
               (this.build << 18) + (this.earlyAccess << 24);
    }

    //Comparable interface implementation
    public int compareTo(Object object)
    {
        return this.compareWith((JavaVersion)object);
    }

    private static char[] toXorChars(String value)
    {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ '\'');
        }
        return chars;
    }

    private static String xorDecode(char[] enc)
    {
        for (int i = 0, len = enc.length; i < len; i++) {
            enc[i] = (char)(enc[i] ^ (char)(
                i % 5 == 0 ? 0x0f :
                i % 5 == 1 ? 0x47 :
                i % 5 == 2 ? 0x4d :
                i % 5 == 3 ? 0x5b :
                0x27));
        }
        return new String(enc).intern();
    }
}
