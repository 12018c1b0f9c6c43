package solsavo;

import javax.swing.Icon;

public interface ResizableIcon extends Icon {
	void setHeight(int height);
}
