package unnamed;

import java.util.List;

class BreakpointLoadTask implements AddAttempt
{
	final String filename;
	final ItemsProvider bps;
	final Object data;
	final List breakpoints;
	final BreakpointManager manager;
	private static String label = decodeChars(toXorChars(""));


	BreakpointLoadTask(BreakpointManager actionmanager, String s, ItemsProvider itemsprovider, Object obj, List list) {
		manager = actionmanager;
		filename = s;
		bps = itemsprovider;
		data = obj;
		breakpoints = list;
	}

	@Override // unnamed.AddAttempt
	public boolean attempt()
	{
		manager.registerClassBreakpoints(filename, bps, data, breakpoints);
		return true;
	}

	@Override
	public String toString()
	{
		return label;
	}

	private static char[] toXorChars(String s) {
		char[] array = s.toCharArray();

		if (array.length == 1) {
			int c = array[0];
			array[0] = (char)(c ^ 24);
		}

		return array;
	}

	// XORs each char with a repeating five-value key
	private static String decodeChars(char[] array) {
		int length = array.length;
		int i = 0;
		while (length > i) {
			int c = array[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 74;
				break;
			case 1:
				key = 29;
				break;
			case 2:
				key = 10;
				break;
			case 3:
				key = 57;
				break;
			default:
				key = 24;
			}

			array[i] = (char)(c ^ key);
			i++;
		}

		return (new String(array)).intern();
	}
}
