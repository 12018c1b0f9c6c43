package solsavo.viewer.presentation;

class TestTables {

	private static char[] prepareChars(String s) {
	    char[] c = s.toCharArray();
	    // entries shorter than two characters get an extra mask on the first char
	    if(c.length == 1) {
		c[0] ^= 0x12;
	    }
	    return c;
	}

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

    public static String blank = decodeString(prepareChars(""));
    public static TestAndIndex[] first =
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
    public static TestAndIndex[] second =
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
    public static TestAndIndex[] third =
	{
	    new TestAndIndex(
	      decodeString(prepareChars("")), 11),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 12),
	    new TestAndIndex(
	      decodeString(prepareChars("")), 13)
	};
    public static TestAndIndex[] fourth =
	{
	    new TestAndIndex(
	      decodeString(prepareChars("")), 14)
	};
    public static TestAndIndex[] fifth =
	{
	    new TestAndIndex(
                decodeString(prepareChars("")), 15),
	    new TestAndIndex("",
		TestType.EQ, 16),
	};
    public static TestAndIndex[] sixth =
	{
	    new TestAndIndex(
		decodeString(prepareChars("")), 17),
	    new TestAndIndex("",
		TestType.EQ, 18),
	};
    public static TestAndIndex[] seventh =
	{
	    new TestAndIndex(
		decodeString(prepareChars("")), Integer.MAX_VALUE)
	};
    public static TestAndIndex[] eighth =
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
    public static TestAndIndex[] ninth =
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

    public static double[] weightsA = new double[100];
    public static double[] weightsB;

    static {
	weightsA[0] = 0.1;
	weightsA[1] = 0.5;
	weightsA[2] = 0.5;
	weightsA[3] = 0.5;
	weightsA[4] = 0.5;
	weightsA[5] = 0.5;

	weightsB = new double[100];
	weightsB[0] = 0.25;
	weightsB[1] = 0.25;
	weightsB[2] = 0.25;
	weightsB[3] = 0.2;
	weightsB[4] = 0.2;
	weightsB[5] = 0.5;
	weightsB[6] = 0.5;
	weightsB[7] = 0.5;
	weightsB[8] = 0.5;
	weightsB[9] = 0.5;
	weightsB[10] = 0.5;
	weightsB[11] = 0.5;
	weightsB[12] = 0.5;
	weightsB[13] = 0.5;
	weightsB[14] = 0.5;
	weightsB[15] = 0.5;
	weightsB[16] = 0.5;
	weightsB[17] = 0.5;
	weightsB[18] = 0.5;
	weightsB[19] = 0.5;
	weightsB[20] = 0.5;
	weightsB[21] = 0.5;
	weightsB[22] = 0.5;
	weightsB[23] = 0.5;
	weightsB[24] = 0.5;
	weightsB[25] = 0.5;
	weightsB[26] = 0.5;
	weightsB[27] = 0.5;
    }

}
