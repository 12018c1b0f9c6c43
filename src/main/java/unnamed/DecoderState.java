package unnamed;

import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class DecoderState
{
	private CharBuffer buffer;
	private boolean ready;
	private Charset charset;

	public CharBuffer getBuffer()
	{
		return buffer;
	}

	public boolean isReady()
	{
		return ready;
	}

	public Charset getCharset()
	{
		return charset;
	}

	static boolean setBom(DecoderState state, boolean ready)
	{
		state.ready = ready;
		return ready;
	}

	static Charset setCharset(DecoderState state, Charset charset)
	{
		state.charset = charset;
		return charset;
	}

	static CharBuffer setCharBuf(DecoderState state, CharBuffer buffer)
	{
		state.buffer = buffer;
		return buffer;
	}
}
