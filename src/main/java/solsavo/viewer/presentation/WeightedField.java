package solsavo.viewer.presentation;

import solsavo.viewer.jgrdi.Field;

class WeightedField {
  public Field field;
  public double weight;
  public WeightedField(Field field, double weight) {
    this.field = field;
    this.weight = weight;
  }

  public String toString() {
    return field.getName() + separator + weight;
  }

	private static char[] prepareChars(String s) {
	    char[] c = s.toCharArray();
	    // entries shorter than two characters get an extra mask on the first char
	    if(c.length == 1) {
		c[0] ^= 0x1a;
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
		case 0: mask = 16; break;
		case 1: mask = 51; break;
		case 2: mask = 38; break;
		case 3: mask = 98; break;
		default: mask = 26; break;
		}
		cloaked[i] = ((char)(value ^ mask));
	    }
	    return new String(cloaked).intern();
	}

    private static String separator = decodeString(prepareChars(""));
}
