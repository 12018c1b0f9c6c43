package solsavo.viewer.text;

class ViewStateHolder {

    int startIndex;
    int endIndex;
    String[] labels;
    int count;
    
    ViewStateHolder() {
    }
    
}
