package unnamed;

import solsavo.Viewer;

public interface ViewerOptions {
    public void onViewerEvent(Viewer viewer, int code);
}
