package solsavo.viewer.presentation;

public class IndexItem {
    private String expression;
    private long index;
    
    public IndexItem (String expression, long index) {
	this.expression = expression;
	this.index = index;
    }
    
    public String getExpression () {
	return expression;
    }
    
    public long getIndex () {
	return index;
    }
}
