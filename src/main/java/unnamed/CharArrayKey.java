package unnamed;

public class CharArrayKey
{
    public char first[];
    public char second[];
    public int length;

    public CharArrayKey()
    {
    }

    public boolean sameAs(CharArrayKey chararraykey)
    {
        if(chararraykey.length != length)
            return false;
        for(int i = 0; i < length; i++)
            if(chararraykey.first[i] != first[i])
                return false;

        return true;
    }
}
