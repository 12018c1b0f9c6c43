package unnamed;

import javax.swing.SwingUtilities;

// 通知をEDTに転送するクラス
class UpdateDispatcher implements NodeVisitor {
	UpdateDispatcher(EntryRow row) {
	    entryRow = row;
	}
	
	public void visit(ExpressionOptions options) {
		// 通知の処理をEDTにポストする
		SwingUtilities.invokeLater(new DeferredLoadTask(this, options));
	}

	final EntryRow entryRow;
}
