package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileOpenListener implements ActionListener {

	final MainFrame frame;
	
	FileOpenListener(MainFrame frame){
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		ObjectMenuItem menu_item = (ObjectMenuItem) e.getSource();
		String path = (String) menu_item.getValue();
		File file = new File(path);
		
		frame.openFile(file, frame, true, true, true, true, true);
	}

}
