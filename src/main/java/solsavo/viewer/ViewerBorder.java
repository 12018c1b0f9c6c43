/*
 * Border that is shown only while the viewer root reports the viewer as not transparent.
 */
package solsavo.viewer;

class ViewerBorder extends OnOffBorder {

    final ViewerRoot viewerRoot;

    ViewerBorder(ViewerRoot viewerRoot) {
        this.viewerRoot = viewerRoot;
    }

    @Override
    public boolean isVisible() {
         return !viewerRoot.isViewerTransparent();
    }

}
