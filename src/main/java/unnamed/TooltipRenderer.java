package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;

class TooltipRenderer extends ToggleButton {

	final MainPanel mainPanel;

	TooltipRenderer( MainPanel mainPanel,
			ResizableIcon2 icon, 
			ResizableIcon2 pressedIcon,
			Component eventSource  ) {
		super( icon, pressedIcon, eventSource );
		this.mainPanel = mainPanel;
	}

	/**
	 * Override to provide Tooltip text.
	 **/
	@Override
	public String getToolTipText( MouseEvent event ) {
		return isSelected() ? strings[0] : strings[1];
	}
	private static String[] strings;

	private static String decode(char[] chars) {
		char[] caesDec=chars;
		for( int i= 0, len = caesDec.length; i<len; i++ ){
			int j= i % 5;
			caesDec[i]^=(j==0)?19:((j==1)?15:((j==2)?42:((j==3)?104:63)));
		}

		return new String(caesDec).intern();
	}
	private static char[] toChars(String str) {
		char[] xork=str.toCharArray();
		if( xork.length == 1 )
			xork[0] ^= 63;
		return xork;
	}
	static{ {

		strings = new String[]{ 
				decode( toChars( "" ) ), 
				decode( toChars( "" ) )	};

	} }
}
