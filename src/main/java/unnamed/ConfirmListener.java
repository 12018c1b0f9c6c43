package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmListener implements ActionListener
{
	static
	{
		try
		{
			Factory factory = new Factory("dq.java", ConfirmListener.class);
			getActionCommandCall =
				factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 1);
			decoded = xorDecode(toXorChars(""));
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	private static String decoded;

	ConfirmListener(FileChooserDialog2 dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event)
	{
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
			getActionCommandCall);
		if (event.getActionCommand().equals(decoded))
		{
			this.dialog.approved = true;
			this.dialog.fileChooser.setDialogVisible(false);
		}
	}

	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 'A');
		return chars;
	}

	private static String xorDecode(char[] chars)
	{
		int length = chars.length;
		char[] buf = chars;
		int key;
		for (int i = 0; (key = length) > i; i++)
		{
			char[] target = buf;
			int index = i;
			char ch = target[index];
			switch (i % 5)
			{
			case 0:
				key = 78;
				break;
			case 1:
				key = 69;
				break;
			case 2:
				key = 98;
				break;
			case 3:
				key = 46;
				break;
			default:
				key = 65;
			}
			char decodedChar = (char) (ch ^ key);
			target[index] = decodedChar;
		}
		return new String(buf).intern();
	}

	private static <T extends Throwable> RuntimeException rethrow(
		Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	final FileChooserDialog2 dialog;
	private static final JoinPoint.StaticPart getActionCommandCall;
}
