package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateActionListener implements ActionListener{
	
	final private GenericLinkedView view;
	
	UpdateActionListener(GenericLinkedView pView){
		view = pView;
	}
	
	public void actionPerformed(ActionEvent event){
		view.listFieldsRequested = true;
		view.initData.update();
	}
}
