package unnamed;

public final class PackedInt
{
	private static char[] tc;
	
	static {
		PackedInt.tc = new char[16];
	}
	
	private PackedInt() {
	}
	
	public static String encodeInt(final int value) {
		int i = value;
		for (int j = 3; j >= 0; --j) {
			PackedInt.tc[j] = (char)(32 + (i & 0x3F));
			i >>= 6;
		}
		return new String(PackedInt.tc, 0, 4);
	}
	
	public static void writeInt(final int value, final char[] dest, final int offset) {
		writeIntBlock(value, dest, offset, 4);
	}
	
	public static void writeIntBlock(final int value, final char[] dest, final int offset, final int length) {
		int i = value;
		for (int j = length - 1; j >= 0; --j) {
			dest[j + offset] = (char)(32 + (i & 0x3F));
			i >>= 6;
		}
	}
	
	public static String encode16(final int v1, final int v2, final int v3, final int v4) {
		writeInt(v1, PackedInt.tc, 0);
		writeInt(v2, PackedInt.tc, 4);
		writeInt(v3, PackedInt.tc, 8);
		writeInt(v4, PackedInt.tc, 12);
		return new String(PackedInt.tc, 0, 16);
	}
	
	public static int decodeInt(final String s, final int offset) {
		return decodeIntBlock(s, offset, 4);
	}
	
	public static int decodeIntBlock(final String s, final int offset, final int length) {
		int result = 0;
		for (int i = 0; i < length; ++i) {
			result = (result << 6) + s.charAt(offset + i) - 32;
		}
		return result;
	}
}
