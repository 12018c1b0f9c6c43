/*
 * Static tables of name tests for guessing a structure's links, grouped by role, plus two weight
 * tables. Each test text is built at class load by passing its chars through prepareChars and then
 * decodeString. The indices given to TestAndIndex run from 0 to 27 across the groups, and
 * matchWeights sets slots 0 to 27.
 */
package solsavo.viewer.presentation;

class LinkNameHints {

	/**
	 * Returns a fresh array from toCharArray, so decodeString works on a copy and the string
	 * behind it is left alone; a single char therefore goes through two masks, 0x12 here and the
	 * one for index 0 later.
	 */
	private static char[] prepareChars(String s) {
	    char[] c = s.toCharArray();
	    // entries shorter than two characters get an extra mask on the first char
	    if(c.length == 1) {
		c[0] ^= 0x12;
	    }
	    return c;
	}

	/**
	 * XORs each char with a mask chosen by its index modulo 5, so the masks repeat every five
	 * chars; index 7, for example, takes the mask for 7 % 5 = 2. The work is done in place in the
	 * given array, and the result is interned, so equal results share one String instance.
	 */
	private static String decodeString(char[] chars) {
	    char[] cloaked = chars;
	    char uncloak[];
	    for (int i = 0; i < (uncloak = cloaked).length; i++) {
		char value = uncloak[i];
		int mask;
		switch (i % 5) {
		case 0: mask = 44; break;
		case 1: mask = 19; break;
		case 2: mask = 2; break;
		case 3: mask = 74; break;
		default: mask = 18; break;
		}
		cloaked[i] = ((char)(value ^ mask));
	    }
	    return new String(cloaked).intern();
	}

    public static String accessorPrefix = decodeString(prepareChars(""));
    /**
     * The first entry has a null text instead of a built one.
     */
    public static TestAndIndex[] linkNames =
	{
	    new TestAndIndex((String)null,
							0),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 1),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 2),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 3),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 4)
	};
    public static TestAndIndex[] pointerNames =
	{
	    new TestAndIndex(
	      decodeString(prepareChars("")), 5),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 6),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 7),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 8),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 9),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 10),
	};
    public static TestAndIndex[] excludeNames =
	{
	    new TestAndIndex(
	      decodeString(prepareChars("")), 11),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 12),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 13)
	};
    public static TestAndIndex[] valueNames =
	{
	    new TestAndIndex(
	      decodeString(prepareChars("")), 14)
	};
    /**
     * This group and backwardNames each end with an entry built from a literal with TestType.EQ,
     * not from a built text.
     */
    public static TestAndIndex[] forwardNames =
	{
	    new TestAndIndex(
                decodeString(prepareChars("")), 15),
	    new TestAndIndex("",
		TestType.EQ, 16),
	};
    public static TestAndIndex[] backwardNames =
	{
	    new TestAndIndex(
		decodeString(prepareChars("")), 17),
	    new TestAndIndex("",
		TestType.EQ, 18),
	};
    /**
     * Its one entry takes Integer.MAX_VALUE as its index, outside the 0 to 27 run of the other
     * groups.
     */
    public static TestAndIndex[] middleNames =
	{
	    new TestAndIndex(
		decodeString(prepareChars("")), Integer.MAX_VALUE)
	};
    public static TestAndIndex[] nextNames =
	{
	    new TestAndIndex(
		decodeString(prepareChars("")), 19),
	    new TestAndIndex(
		decodeString(prepareChars("")), 20),
	    new TestAndIndex(
		decodeString(prepareChars("")), 21),
	    new TestAndIndex(
		decodeString(prepareChars("")), 22),
	    new TestAndIndex(
		decodeString(prepareChars("")), 23),
	};
    public static TestAndIndex[] prevNames =
	{
	    new TestAndIndex(
		decodeString(prepareChars("")), 24),
	    new TestAndIndex(
		decodeString(prepareChars("")), 25),
	    new TestAndIndex(
		decodeString(prepareChars("")), 26),
	    new TestAndIndex(
		decodeString(prepareChars("")), 27)
	};

    /**
     * Only slots 0 to 5 are set, in the static block; the other 94 of the 100 stay 0.0.
     */
    public static double[] baseWeights = new double[100];
    /**
     * Created in the static block with 100 slots, of which 0 to 27 are set and the rest stay 0.0.
     */
    public static double[] matchWeights;

    static {
	baseWeights[0] = 0.1;
	baseWeights[1] = 0.5;
	baseWeights[2] = 0.5;
	baseWeights[3] = 0.5;
	baseWeights[4] = 0.5;
	baseWeights[5] = 0.5;

	matchWeights = new double[100];
	matchWeights[0] = 0.25;
	matchWeights[1] = 0.25;
	matchWeights[2] = 0.25;
	matchWeights[3] = 0.2;
	matchWeights[4] = 0.2;
	matchWeights[5] = 0.5;
	matchWeights[6] = 0.5;
	matchWeights[7] = 0.5;
	matchWeights[8] = 0.5;
	matchWeights[9] = 0.5;
	matchWeights[10] = 0.5;
	matchWeights[11] = 0.5;
	matchWeights[12] = 0.5;
	matchWeights[13] = 0.5;
	matchWeights[14] = 0.5;
	matchWeights[15] = 0.5;
	matchWeights[16] = 0.5;
	matchWeights[17] = 0.5;
	matchWeights[18] = 0.5;
	matchWeights[19] = 0.5;
	matchWeights[20] = 0.5;
	matchWeights[21] = 0.5;
	matchWeights[22] = 0.5;
	matchWeights[23] = 0.5;
	matchWeights[24] = 0.5;
	matchWeights[25] = 0.5;
	matchWeights[26] = 0.5;
	matchWeights[27] = 0.5;
    }

}
