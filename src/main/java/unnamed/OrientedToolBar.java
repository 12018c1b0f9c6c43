package unnamed;

import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JToolBar;

public class OrientedToolBar extends JToolBar {
	public OrientedToolBar() {
		boxLayout = createLayout(getOrientation());
		setLayout(boxLayout);
	}
	@Override
	public void updateUI() {
		super.updateUI();
		targetUi = getUI().getClass().getName().equals(targetUiClassName);
		if (getLayout() != boxLayout) {
			boxLayout = createLayout(getOrientation());
			setLayout(boxLayout);
		}
	}
	private BoxLayout createLayout(int orientation) {
		return orientation == VERTICAL ? 
			new BoxLayout(this, BoxLayout.PAGE_AXIS) :
			new BoxLayout(this, BoxLayout.LINE_AXIS);
	}
	@Override
	public void setOrientation(int orientation) {
		boolean changed = (orientation != getOrientation());
		super.setOrientation(orientation);
		if (changed) {
			boxLayout = createLayout(orientation);
			setLayout(boxLayout);
		}
	}
	@Override
	public Insets getInsets() {
		// 特定のUIクラスでフローティング可能なとき、ハンドルの大きさを
		// 水平なら左、垂直なら上のインセットに加える
		// ただし大きさが現在のインセットより小さいか100を超えるときは加えない
		Insets insets = super.getInsets();
		if (targetUi && isFloatable()) {
		    Object utilObj = null;
		    if (getOrientation() == HORIZONTAL) {
		        utilObj = ToolBarIconMeasure.getHandleSize(getUI(), this);
		        if (utilObj == null) return insets;
		        int util = ((Integer)utilObj).intValue();
		        if (insets.left <= util && util <= 100)
		            insets.left += util;
		    } else {
		        utilObj = ToolBarIconMeasure.getAltHandleSize(getUI(), this);
		        if (utilObj == null) return insets;
		        int util = ((Integer)utilObj).intValue();
		        if (insets.top <= util && util <= 100)
		            insets.top += util;
		    }
		}
		return insets;
	}
	private BoxLayout boxLayout;
	
	private static String decodeString(char[] buffer) {
		for (int current = 0, length = buffer.length; current < length; ++current)
			buffer[current] ^= current % 5 == 0 ? 34 : current % 5 == 1 ? 82 : current % 5 == 2 ? 116 : current % 5 == 3 ? 92 : 65;
		return (new String(buffer)).intern();
	}
	
	private static char[] xorChars(String buffer1) {
		char[] buffer2 = buffer1.toCharArray();
		if (buffer2.length == 1)
			buffer2[0] ^= 65;
		return buffer2;
	}
	
	private static String targetUiClassName;
	
	private boolean targetUi;

	static {
		targetUiClassName = decodeString(xorChars(""))
		;
	}
}
