package unnamed;

public interface ViewerEventListener
{
	void onModelChanged(DebuggerViewCallbacks model);

	void onCleared();
}
