package solsavo.viewer.presentation;

import java.awt.Dimension;

class SizeCache {
            
    SizeCache() {}
        

    public Dimension[] sizes;
    
    
    public int[] offsets;
}
