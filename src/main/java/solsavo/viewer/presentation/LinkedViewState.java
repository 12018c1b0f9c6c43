package solsavo.viewer.presentation;

import java.util.List;

class LinkedViewState {
    private int count;
    private boolean collapsed;
    private boolean valid;
    
    private ElementData[] children;
    private List rows;
    private List columns;
    
    private LinkedViewState() {
    }
}
