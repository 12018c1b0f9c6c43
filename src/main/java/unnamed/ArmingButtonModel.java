package unnamed;

import java.awt.Window;

import javax.swing.DefaultButtonModel;
import javax.swing.SwingUtilities;

class ArmingButtonModel extends DefaultButtonModel
{
	private long pressedTimestamp;
	final DebugPanel panel;

	ArmingButtonModel(DebugPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void setPressed(boolean pressed)
	{
		if(panel.isSessionReady())
			if(pressed != isPressed())
			{
				Window window = SwingUtilities.getWindowAncestor(panel);
				// a quick press and release in an unfocused window still arms the button
				if(!window.isFocused())
					if(pressed)
						pressedTimestamp = System.currentTimeMillis();
					else if(System.currentTimeMillis() - pressedTimestamp < 500L)
						setArmed(true);
			}
		super.setPressed(pressed);
	}
}
