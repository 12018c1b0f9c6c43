package unnamed;

public class CaseMatcher
{
    /** The string to find, in char array form. */
    private char[] pattern;

    /** The match limit. */
    private int limit;

    /** The ignore case mode. */
    private boolean ignoreCase;

    /** Creates the matching object. */
    public CaseMatcher( String pattern, int limit)
    {
        this( pattern, limit, false);
    }

    /**
     * Creates the matching object.
     * @param pattern the pattern to match
     * @param limit the match limit
     * @param iCase {@code true} if and only if uppercase and lowercase letters should be treated the same
     */
    public CaseMatcher( String pattern, int limit, boolean iCase)
    {
        this.pattern = pattern.toCharArray();
        this.limit = limit;
        ignoreCase = iCase;
    }

    /**
     * Compares the contents of the specified string and the specified character array prefix.
     * @param toDisplay the string
     * @param cs a non-{@code null} array of characters
     * @param prefixLength the number of characters to check in {@code cs}
     * @return {@code true} iff {@code toDisplay} has exactly as many characters as requested and
     *     the characters are identical to the ones of {@code cs}
     * @exception NullPointerException, IndexOutOfBoundsException iff one of the arguments is invalid
     */
    public static boolean equalsPrefix( String toDisplay, char[] cs, int prefixLength)
    {
        if( toDisplay.length() != prefixLength)
        {
            return false;
        }

        int i = 0;
        while( i < prefixLength && toDisplay.charAt( i) == cs[ i])
        {
            ++ i;
        }

        return i == prefixLength;
    }

    /**
     * Returns the match limit.
     */
    public int getLimit()
    {
        return limit;
    }

    /**
     * Returns the ignore case mode.
     * @return the mode
     */
    public boolean isIgnoreCase()
    {
        return ignoreCase;
    }

    /**
     * Returns {@code true} iff the specified prefix of a {@code char} array matches to {@link #pattern} in the
     * case ignore mode, in which uppercase and lowercase letters are not distinguished.
     * @param cs a non-{@code null} {@code char} array
     * @param prefixLength an integer between 0 and {@code cs.length} (inclusive) determining the number of
     *     {@code char}s to compare with {@link #pattern}
     * @return the result
     */
    boolean matchesIgnoreCase( char[] cs, int prefixLength)
    {
        if( prefixLength != pattern.length)
        {
            return false;
        }

        for( int i = 0; i < prefixLength; ++ i)
        {
            if( pattern[ i] != cs[ i] && (( pattern[ i] | 0x20) != ( cs[ i] | 0x20) || ( pattern[ i] | 0x20) < 'a' || ( pattern[ i] | 0x20) > 'z'))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns {@code true} iff the string array specified as {@code cs} with length {@code prefixLength} equals
     * to {@link #pattern} in the case sensitive mode.
     * @param cs the string array
     * @param prefixLength the length of the prefix of the array to compare with {@link #pattern}
     * @return the result
     */
    boolean matchesExact( char[] cs, int prefixLength)
    {
        if( prefixLength != pattern.length)
        {
            return false;
        }

        {
            int j = 0;
            while( j < prefixLength && cs[ j] == pattern[ j])
            {
                ++ j;
            }

            return j == prefixLength;
        }
    }
}
