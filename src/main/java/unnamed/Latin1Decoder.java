package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

class Latin1Decoder extends CharsetDecoder {

	final CustomCharset owner;

	Latin1Decoder(CustomCharset charset, Charset charset1, float f, float f1) {
		super(charset1, f, f1);
		owner = charset;
	}

	@Override
	protected CoderResult decodeLoop(ByteBuffer byteBuffer, CharBuffer charBuffer) {
		while (byteBuffer.hasRemaining()) {
			if (!charBuffer.hasRemaining()) {
				return CoderResult.OVERFLOW;
			}
			char c = (char) (byteBuffer.get() & 0xFF);
            charBuffer.put(c);
		}
		return CoderResult.UNDERFLOW;
	}
}
