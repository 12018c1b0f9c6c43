package unnamed;

import java.util.EventListener;

public interface NodeEventListener extends EventListener {

	void onEvent( FlagEvent e );
}
