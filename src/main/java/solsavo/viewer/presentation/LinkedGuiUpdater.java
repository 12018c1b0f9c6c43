package solsavo.viewer.presentation;

class LinkedGuiUpdater implements Runnable{
	
	final private GenericLinkedView view;
	
	LinkedGuiUpdater(GenericLinkedView pView){
		view = pView;
	}
	
	public void run(){view.presentationView.updateGui();}
	
}
