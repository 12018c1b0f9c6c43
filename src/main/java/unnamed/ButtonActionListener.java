package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.runtime.reflect.Factory;

class ButtonActionListener implements ActionListener
{

	final Bookmark this$0;

	private static String actionCommand;

	ButtonActionListener(Bookmark bookmark)
	{

		this$0 = bookmark;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		if(actionevent.getActionCommand().equals(actionCommand))
			this$0.saveChosenFile();
	}

	// Decodes an obfuscated string constant (first step)
	private static char[] decodeChars(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1)
			chars[0] ^= 0x5a;
		return chars;
	}

	// Decodes an obfuscated string constant (second step)
	private static String decodeString(char[] chars){
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 110; break;
				case 1: key = 64; break;
				case 2: key = 52; break;
				case 3: key = 71; break;
				default: key = 90; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

	static 
	{
		try{
			Factory factory = new Factory("du.java", ButtonActionListener.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 2);
			actionCommand = decodeString(decodeChars(""));
		}
		catch(Throwable throwable){
			throw rethrow(throwable);
		}
	}



	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
		throw (T)throwable;
	}
}
