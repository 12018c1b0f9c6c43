package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class TextStyle
{
	public String name;
	public boolean selected;
	public int count;
	public boolean visible;
	public boolean enabled;
	public String label;
	public char mnemonic;
	public char fillChar = ' ';
	public Color color = Color.white;
	public String prefix = "";
	public String suffix = "";
	public boolean bold;
	private static String[] styleNames = {
		decodeChars(toXorChars("")),
		decodeChars(toXorChars(""))
	};

	public MatchStep getSharedState()
	{
		if (TokenTable.sharedState == null) {
			TokenTable.sharedState = new CharFlagScanner();
		}
		return TokenTable.sharedState;
	}

	public TokenIndex getGroup()
	{
		return null;
	}

	protected ShortMetrics createHandler()
	{
		return null;
	}

	protected boolean isActive()
	{
		return false;
	}

	protected String formatSecond(Settings settings, char[] namesBuf, int index, Charset charset, String filter)
	{
		return styleNames[0];
	}

	protected String formatFirst(Settings settings, char[] namesBuf, int index, Charset charset, String filter)
	{
		return styleNames[1];
	}

	public String getLabel(Settings settings)
	{
		return this.label;
	}

	private TextStyle() {}

	TextStyle(NoOpCallbackListener nullActionListener2)
	{
		this();
	}

	private static char[] toXorChars(String input) {
		char[] data = input.toCharArray();
		if (data.length == 1) {
			data[0] = (char) (data[0] ^ 0x7e);
		}
		return data;
	}

	private static String decodeChars(char[] data) {
		for (int i = 0, len = data.length; i < len; ++i) {
			data[i] = (char) (data[i] ^ "M5EP~"
					.charAt(i % 5));
		}
		return new String(data).intern();
	}
}
