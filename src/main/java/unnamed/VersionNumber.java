package unnamed;

import java.util.StringTokenizer;

public class VersionNumber     {
    private String text;
    private int major;
    private int minor;
    private int patch;
    private int build;
    private ReleaseType stage;
    private int stageNumber;

    public VersionNumber(String s) throws VersionFormatException
    {
        text = s;
        StringTokenizer stringtokenizer = new StringTokenizer(text, strings[2]);
        int i = stringtokenizer.countTokens();
        if(i < 3)
            throw new VersionFormatException(strings[1] + i + "");

        try
        {
            major = Integer.parseInt(stringtokenizer.nextToken());
        }
        catch(NumberFormatException numberformatexception)
        {
            throw new VersionFormatException(strings[11]);
        }

        try
        {
            minor = Integer.parseInt(stringtokenizer.nextToken());
        }
        catch(NumberFormatException numberformatexception1)
        {
            throw new VersionFormatException(strings[5]);
        }

        try
        {
            patch = Integer.parseInt(stringtokenizer.nextToken());
        }
        catch(NumberFormatException numberformatexception2)
        {
            throw new VersionFormatException(strings[3]);
        }
        if(stringtokenizer.hasMoreTokens())
        {
            String s1 = stringtokenizer.nextToken();
            String s2;
            try
            {
                build = Integer.parseInt(s1);
                if(stringtokenizer.hasMoreTokens())
                    s2 = stringtokenizer.nextToken();
                else
                    s2 = strings[12];
            }
            catch(NumberFormatException numberformatexception3)
            {
                s2 = s1;
            }
            if(s2.equals(strings[9]))
                stage = ReleaseType.ALPHA;
            else
            if(s2.equals(strings[6]))
                stage = ReleaseType.BETA;
            else
            if(s2.equals(strings[10]))
                stage = ReleaseType.RC;
            else
            if(s2.equals(strings[12]))
                stage = ReleaseType.FINAL;
            else
                throw new VersionFormatException(strings[4] + s2 + strings[8]);
            if(stage != ReleaseType.FINAL && stringtokenizer.hasMoreTokens())
                try
                {
                    stageNumber = Integer.parseInt(stringtokenizer.nextToken());
                }
                catch(NumberFormatException numberformatexception4)
                {
                    throw new VersionFormatException(strings[0]);
                }
            if(stringtokenizer.hasMoreTokens())
                throw new VersionFormatException(strings[7] + stringtokenizer.nextToken() + strings[8]);
        } else
        {
            stage = ReleaseType.FINAL;
        }
    }

    public boolean isOlderThan(VersionNumber versionnumber)
    {
        if(major < versionnumber.major)
            return true;
        if(major > versionnumber.major)
            return false;
        if(minor < versionnumber.minor)
            return true;
        if(minor > versionnumber.minor)
            return false;
        if(patch < versionnumber.patch)
            return true;
        if(patch > versionnumber.patch)
            return false;
        if(build < versionnumber.build)
            return true;
        if(build > versionnumber.build)
            return false;
        int i = stage.compareTo(versionnumber.stage);
        if(i < 0)
            return true;
        if(i > 0)
            return false;
        return stageNumber < versionnumber.stageNumber;
    }

    public ReleaseType getStage()
    {
        return stage;
    }

    @Override
    public String toString()
    {
        return text;
    }

    private static char[] toXorChars(String source) {
        	char[] list = source.toCharArray();
        	if (list.length == 1) {
        		list[0] = (char) (list[0] ^ 4);
        	}
        	return list;
        }

        private static String xorDecode(char[] encoded) {
        	for(int i = 0, key = 4, decodedLength = encoded.length; i < decodedLength; key = (char) (key ^ encoded[i++])) {
        		switch (i % 5) {
        		case 0:
        			key = 32;
        			break;
        		case 1:
        			key = 7;
        			break;
        		case 2:
        			key = 102;
        			break;
        		case 3:
        			key = 31;
        			break;
        		case 4:
        			key = 4;
        			break;
        		}
        		encoded[i] = (char) (encoded[i] ^ key);
        	}
        	return new String(encoded).intern();
        }
private static String[] strings = { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
}
