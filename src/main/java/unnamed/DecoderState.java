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

	static boolean _access$002(DecoderState state, boolean ready)
	{
		state.ready = ready;
		return ready;
	}

	static Charset _access$102(DecoderState state, Charset charset)
	{
		state.charset = charset;
		return charset;
	}

	static CharBuffer _access$202(DecoderState state, CharBuffer buffer)
	{
		state.buffer = buffer;
		return buffer;
	}
}
