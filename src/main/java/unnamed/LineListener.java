package unnamed;

import javax.swing.SwingUtilities;

class LineListener implements FrameVisitor{

	final int line;
	final MainFrame frame;
	
	LineListener(MainFrame frame, int line){
		this.frame = frame;
		this.line = line;
	}

	public void visit(DebugEvent source, DebuggerViewCallbacks record) {
		SwingUtilities.invokeLater(new RepaintTask2(this, record, source));
	}
}
