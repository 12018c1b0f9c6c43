package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

class Utf16ByteOrderDecoder extends CharsetDecoder {
	final VariantCharset owner;

	Utf16ByteOrderDecoder(VariantCharset owner, Charset cs, float averageCharsPerByte, float maxCharsPerByte) {
		super(cs, averageCharsPerByte, maxCharsPerByte);
		this.owner = owner;
	}

	@Override
	protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
		while (true) {
			if (in.remaining() <= 1)
				break;
			if (!out.hasRemaining()) {
				return CoderResult.OVERFLOW;
			}
			byte b1 = in.get();
			byte b2 = in.get();
			if (owner.variantFlag) {
				out.put((char) ((( b2 ) << 8) + (( b1 ) & 0xff)));
			} else {
				out.put((char) ((( b1 ) << 8) + (( b2 ) & 0xff)));
			}
		}
		return CoderResult.UNDERFLOW;
	}
}
