package unnamed;

import solsavo.Viewer;

public class ViewerContext {

    public Viewer viewer;
    public ExpressionViewerInit context;

    public ViewerContext(Viewer vwr, ExpressionViewerInit ctx) {
        this.viewer = vwr;
        this.context = ctx;
    }

}
