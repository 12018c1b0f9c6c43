/*
 * Checks StringListCodec by round trips: a string of commas, backslashes, tabs and line breaks
 * encodes free of tab, newline and carriage return and decodes back from an offset range, nested
 * lists survive two levels of encodeArray, and an empty list stays apart from a list of one empty
 * string.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** Tool states and settings are stored as encoded fields in tab- and line-separated text. */
class StringListCodecTest {

	@Test
	void encodedFieldsKeepSeparatorsAndNestedListsIntact() {
		String odd = "a,b\\c\td\ne\r";
		String encoded = StringListCodec.encode(odd, true);
		assertFalse(encoded.contains("\t") || encoded.contains("\n") || encoded.contains("\r"));
		// The leading x shifts the field by one, so the range 1 to length+1 covers the encoded
		// part alone and checks that decode honours its start offset.
		assertEquals(odd, StringListCodec.decode("x" + encoded, 1, encoded.length() + 1));
		// a hand-edited field that ends in a lone backslash keeps it
		assertEquals("a\\", StringListCodec.decode("a\\,", 0, 2));

		String inner = StringListCodec.encodeArray(new String[] { odd, "" });
		String outer = StringListCodec.encodeArray(new String[] { inner, "last" });
		String[] parts = StringListCodec.decodeArray(outer, 0, outer.length());
		assertArrayEquals(new String[] { inner, "last" }, parts);
		assertArrayEquals(new String[] { odd, "" }, StringListCodec.decodeArray(parts[0], 0, parts[0].length()));
	}

	@Test
	void emptyListDiffersFromListOfOneEmptyString() {
		String none = StringListCodec.encodeArray(new String[0]);
		String oneEmpty = StringListCodec.encodeArray(new String[] { "" });
		assertEquals(0, StringListCodec.decodeArray(none, 0, none.length()).length);
		assertArrayEquals(new String[] { "" }, StringListCodec.decodeArray(oneEmpty, 0, oneEmpty.length()));
	}
}
