package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The charsets files are read and written in, the program's own among them. */
class CharsetTest {
	@BeforeAll
	static void start() throws Exception {
		StartSetup.run();
	}


	private static String roundTrip(String text, Charset charset) throws Exception {
		char[] chars = text.toCharArray();
		ByteBuffer bytes = CharsetHelper.encode(chars, 0, chars.length, charset);
		byte[] array = new byte[bytes.remaining()];
		bytes.get(array);
		return CharsetHelper.decode(array, 0, array.length, charset).getBuffer().toString();
	}

	@Test
	void textSurvivesEncodingAndDecodingInEveryOfferedCharset() throws Exception {
		List choices = CharsetHelper.charsetList();
		int own = 0;
		for (Object choice : choices) {
			Charset charset = ((CharsetChoice) choice).getCharset();
			if (charset instanceof VariantCharset || charset instanceof CustomCharset) {
				own++;
				assertEquals("caf\u00e9 x", roundTrip("caf\u00e9 x", charset), charset.name());
			}
		}
		assertEquals(3, own);
		assertTrue(choices.stream().anyMatch(c -> StandardCharsets.UTF_8.equals(((CharsetChoice) c).getCharset())));
		assertEquals("\u20ac", roundTrip("\u20ac", StandardCharsets.UTF_8));
	}

	@Test
	void theTwoByteVariantsDifferInByteOrder() throws Exception {
		Charset little = new VariantCharset(true);
		Charset big = new VariantCharset(false);
		assertNotEquals(little, big);
		ByteBuffer bytes = CharsetHelper.encode(new char[] { 'A' }, 0, 1, little);
		assertEquals('A', bytes.get(0));
		assertEquals(0, bytes.get(1));
		assertEquals(0, CharsetHelper.encode(new char[] { 'A' }, 0, 1, big).get(0));
	}

	@Test
	void malformedBytesAndUnmappableCharactersAreReported() {
		byte[] bad = { (byte) 0xc3, (byte) 0x28 };
		assertThrows(CodedException.class, () -> CharsetHelper.decode(bad, 0, bad.length, StandardCharsets.UTF_8));
		CodedException e = assertThrows(CodedException.class,
				() -> CharsetHelper.encode("ab\u20ac".toCharArray(), 0, 3, StandardCharsets.ISO_8859_1));
		assertTrue(e.getMessage().contains(StandardCharsets.ISO_8859_1.name()));
		// saving shows where the first character that can't be written is: line 2, column 3
		String saveError = FileUtils.writeText(new File("unsaved.txt"), StandardCharsets.US_ASCII, false, "a\nbc\u00e9\u00e9");
		assertEquals("23", saveError.replaceAll("\\D", ""), saveError);
	}

	/** A save refused for a lone half of a pair (one hex cell deleted) names that half's place: the search for its place tested each half of an emoji before it alone, and stopped at the emoji. */
	@Test
	void aLoneSurrogateRefusedBySaveIsPlacedAfterTheWholePairsBeforeIt() {
		String saveError = FileUtils.writeText(new File("unsaved.txt"), StandardCharsets.UTF_8, false, "\uD83D\uDE00\nab\uD83D");
		assertEquals("23", saveError.replace(StandardCharsets.UTF_8.name(), "").replaceAll("\\D", ""), saveError);
	}
}
