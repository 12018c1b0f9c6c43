package unnamed;

public class ChangeEvent2 extends java.util.EventObject{
	private boolean flag;
	public ChangeEvent2(ExpressionViewerInit src,boolean value){
		super(src);
		flag = value;
	}
	public boolean getFlag(){
		return flag;
	}
}
