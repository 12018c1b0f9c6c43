package solsavo.viewer;

import java.awt.Dimension;

/** A viewer component that proposes the size its viewport should have; null leaves it to Swing. */
public interface ViewerDefaultSize {
    Dimension getViewerSize();
}
