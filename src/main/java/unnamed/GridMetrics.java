package unnamed;

import java.awt.Dimension;

public interface GridMetrics {

	double getCellWidth();

	double getCellHeight();

	Dimension getCellSize();
}
