package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionCommandListener4 implements ActionListener {

	final GraphLayoutPanel panel;

	private static String[] encodedNames;

	static {
		try {
			Factory f = new Factory("sf.java", ActionCommandListener4.class);
			commandPoint = f.makeSJP("method-call", f.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 6);
			encodedNames = new String[] {
				xorChars(toCharBuffer("")),
				xorChars(toCharBuffer("")),
				xorChars(toCharBuffer(""))
			};
		} catch (Throwable te) {
			throw rethrow(te);
		}
	}

	private static char[] toCharBuffer(String s) {
		char[] buf = s.toCharArray();
		if (buf.length == 1)
			buf[0] ^= 119;
		return buf;
	}

	private static String xorChars(char[] c) {
		char[] buf = c;
		int len = buf.length;
		int i = 0;
		while (len > i) {
			char[] target = buf;
			char ch = buf[i];
			int key;
			switch (i % 5) {
				case 0: key = 1; break;
				case 1: key = 8; break;
				case 2: key = 70; break;
				case 3: key = 3; break;
				default: key = 119;
			}
			target[i] = (char) (ch ^ key);
			i++;
		}
		return new String(buf).intern();
	}

	private static final JoinPoint.StaticPart commandPoint;

	ActionCommandListener4(GraphLayoutPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent evt) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(commandPoint);
		String cmd = evt.getActionCommand();
		if (cmd.equals(encodedNames[2])) {
			MainFrame.getInstance().handleAction(encodedNames[0], new Project[] { panel.document }, panel.cursorTool);
			return;
		}
		if (cmd.equals(encodedNames[1])) {
			panel.document.startBuild(panel.ownerFrame, panel.exportTarget, null);
			return;
		}
	}

	private static <N extends Throwable> RuntimeException rethrow(Throwable t) throws N {
		throw (N) t;
	}
}
