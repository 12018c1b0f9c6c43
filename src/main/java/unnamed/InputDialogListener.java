package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

class InputDialogListener implements ActionListener {
	final  String[] result;
	final  SolsaVoDialog dialog;
	final  DebuggerViewCallbacks callbacks;
	final JTextField txtFld;
	InputDialogListener(String[] result,SolsaVoDialog dialog,DebuggerViewCallbacks callbacks,JTextField txtFld) {
		this.result=result;
		this.dialog=dialog;
		this.callbacks=callbacks;
		this.txtFld=txtFld;
	}
	public void actionPerformed(ActionEvent e) {
		result[0] = InputDialog.handleButton(e,dialog,callbacks,txtFld);
	}
}
