package solsavo.viewer.text;

class ViewStateHolder {

    private int startIndex;
    private int endIndex;
    private String[] labels;
    private int count;
    
    private ViewStateHolder() {
    }
    
}
