package unnamed;

import java.util.EventListener;

public interface ResultListener
		extends EventListener {
	void onResult(SelectionEvent event);
}
