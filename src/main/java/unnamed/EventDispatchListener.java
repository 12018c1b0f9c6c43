package unnamed;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

//******************************************************************************
//*** EventDispatchListener
//******************************************************************************

@SuppressWarnings("synthetic-access")
class EventDispatchListener implements AWTEventListener
{
	public void eventDispatched( AWTEvent event )
	{
		FocusTracker.handleEvent( event );
	}
}
