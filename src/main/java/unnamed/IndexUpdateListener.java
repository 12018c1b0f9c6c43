package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solsavo.tool.SolsaVoDialog;

class IndexUpdateListener implements ActionListener {

	final int[] indexHolder;

	final SolsaVoDialog dialog;

	final UndoableTextField inputField;

	final int maxIndex;

	IndexUpdateListener(int[] indexes, SolsaVoDialog jgraspdialog, UndoableTextField undoabletextfield, int i) {
		this.indexHolder = indexes;
		this.dialog = jgraspdialog;
		this.inputField = undoabletextfield;
		this.maxIndex = i;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		indexHolder[0] = NumberInputDialog.handleDialogAction(event, dialog, inputField, maxIndex);
	}
}
