package solsavo.viewer.presentation;

class ArrayGuiUpdater implements Runnable{
	
	final private SimplePresentationArrayView view;
	
	ArrayGuiUpdater(SimplePresentationArrayView pView){
		view = pView;
	}
	
	public void run(){view.updateGui();}
}
