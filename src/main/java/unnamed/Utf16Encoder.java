package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

class Utf16Encoder extends CharsetEncoder
{
	Utf16Encoder(VariantCharset owner, Charset charset, float averageBytesPerChar, float maxBytesPerChar)
	{
		// The default one-byte replacement is no character in a two-byte charset: '?' in two bytes.
		super(charset, averageBytesPerChar, maxBytesPerChar,
				owner.variantFlag ? new byte[] { '?', 0 } : new byte[] { 0, '?' });
		this.owner = owner;
	}
	
	
	@Override
	protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out)
	{
		while (in.hasRemaining())
		{
			// Each char needs two bytes of room
			if (out.remaining() < 2) return CoderResult.OVERFLOW;
			char ch = in.get();
			
			if (owner.variantFlag)
			{
				out.put((byte) (ch & 0xFF));
				out.put((byte) (ch >> 8));
			}
			else
			{
				out.put((byte) (ch >> 8));
				out.put((byte) (ch & 0xFF));
			}
		}
		return CoderResult.UNDERFLOW;
	}
	
	
	final VariantCharset owner;
}
