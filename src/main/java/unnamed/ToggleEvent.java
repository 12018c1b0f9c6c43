/*
 * Carries a boolean flag from an ExpressionViewerInit to its listeners.
 */
package unnamed;

public class ToggleEvent extends java.util.EventObject{
	private boolean flag;
	public ToggleEvent(ExpressionViewerInit src,boolean value){
		super(src);
		flag = value;
	}
	public boolean getFlag(){
		return flag;
	}
}
