package unnamed;

import java.io.Serializable;

public class CharDataBlock implements Serializable {
	public char[] keys;
	public char[] values;
	public int count;
}
