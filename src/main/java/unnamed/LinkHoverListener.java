package unnamed;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LinkHoverListener implements HyperlinkListener {
	final HelpFrame frame;
	private static String linkPrefix;
	
	private static final JoinPoint.StaticPart joinPointEventType;
	
	private static final JoinPoint.StaticPart joinPointUrl;
	
	private static final JoinPoint.StaticPart joinPointDescription;
	
	private static final JoinPoint.StaticPart joinPointExitedCheck;
	
	static {
		try {
			Factory factory = new Factory("", LinkHoverListener.class);
			joinPointEventType = factory.makeSJP("method-call", factory.makeMethodSig("1-getEventType-javax.swing.event.HyperlinkEvent----javax.swing.event.HyperlinkEvent$EventType-"),2);
			joinPointUrl = factory.makeSJP("method-call", factory.makeMethodSig("1-getURL-javax.swing.event.HyperlinkEvent----java.net.URL-"),0);
			joinPointDescription = factory.makeSJP("method-call", factory.makeMethodSig("1-getDescription-javax.swing.event.HyperlinkEvent----java.lang.String-"),10);
			joinPointExitedCheck = factory.makeSJP("method-call", factory.makeMethodSig("1-getEventType-javax.swing.event.HyperlinkEvent----javax.swing.event.HyperlinkEvent$EventType-"), 12);
         linkPrefix = decodeString(decodeChars(""));
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	LinkHoverListener(HelpFrame helpFrame) {
		this.frame = helpFrame;
	}

	public void hyperlinkUpdate(HyperlinkEvent event) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPointEventType);
      if (event.getEventType() == HyperlinkEvent.EventType.ENTERED) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPointUrl);
			URL url = event.getURL();
			String link;

			if (url == null) {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPointDescription);
				link = linkPrefix + event.getDescription();
			} else
				link = url.toString();

			this.frame.setStatusText(link);

			HistoryEditorPane pane = HelpFrame.sourcePane(event);

			if (pane != null) {
				this.frame.weakCache.put(pane, link);
			}
		} else {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPointExitedCheck);

			if (event.getEventType() == HyperlinkEvent.EventType.EXITED) {
				this.frame.clearStatusText();

				HistoryEditorPane pane = HelpFrame.sourcePane(event);

				if (pane != null) {
					this.frame.weakCache.remove(pane);
				}
			}
		}
	}
	
	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 73);
		}
		return chars;
	}
	
	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 73;

			switch (i % 5) {
			case 0:
				key = 127;
				break;
			case 1:
				key = 57;
				break;
			case 2:
				key = 60;
				break;
			case 3:
				key = 101;
				break;
			}

			chars[i] = (char)(value ^ key);
		}

		return new String(chars).intern();
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
