package unnamed;

import java.util.Comparator;

/** Compares two DesktopFrames according to their place in the JDesktopPane. */
class FrameOrderComparator implements Comparator {
    
	public int compareFrames( BasePanel f0, BasePanel f1 ) {
        
		if (f0.internalFrame == null) {
			if (f1.internalFrame == null) return 0;
			return 1;
		}
		else if (f1.internalFrame == null) {
			return -1;
		}

		// compare the position in the desktop
		int index0 = BasePanel.desktop.getIndexOf( f0.internalFrame );
		int index1 = BasePanel.desktop.getIndexOf( f1.internalFrame );
        return index0 < index1 ? 1 : (index0 == index1 ? 0 : -1);
    }

    public int compare(Object o0, Object o1) {
    	return compareFrames( (BasePanel)o0, (BasePanel)o1 );
    }
    
}
