package solsavo.viewer;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

public interface ViewerCreateData
{
		public String getNativeValueTypeName();
		public boolean isSubViewer();
		public Value getValue();
		public DebugContext getDebugContext();
}
