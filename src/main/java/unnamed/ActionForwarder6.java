package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder6 implements ActionListener {
	final EditorPanel editorPanel;

	ActionForwarder6( EditorPanel editorPanel ) {
		this.editorPanel = editorPanel;
	}

	public void actionPerformed( ActionEvent e ) {
		editorPanel.handleAction( e );
	}

}
