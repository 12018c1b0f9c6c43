package unnamed;

import java.net.MalformedURLException;
import java.net.URI;

class UriOpenListener implements ResultListener
{
        final HelpFrame frame;

        UriOpenListener(final HelpFrame frame) {
                this.frame = frame;
        }
        

        public void onResult(final SelectionEvent selectionEvent) {
                final URI resolve = UriResolver.resolve(this.frame.baseUri, String.valueOf(selectionEvent.getPath()) + "#" + selectionEvent.getFragment());
                try {
                        this.frame.mainPane.searchAndLoad(resolve.toURL(), selectionEvent.getTarget(), false);
                }
                catch (MalformedURLException ex) {}
        }

}
