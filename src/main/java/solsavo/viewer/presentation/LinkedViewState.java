package solsavo.viewer.presentation;

import java.util.List;

class LinkedViewState {
    int count;
    boolean sizeLimitExceeded;
    boolean valuesAreObjects;
    
    ElementData[] children;
    List indexes;
    List displayFields;
    
    LinkedViewState() {
    }
}
