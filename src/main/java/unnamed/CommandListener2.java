package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solsavo.tool.SolsaVoDialog;

    /** Passes the action command of a dialog button to ComboDialogs.handleButton
     */
    class CommandListener2 implements ActionListener {
        final DebuggerViewCallbacks callbacks;
        final ExpressionOptions options;
        final SolsaVoDialog dialog;
        final PasteComboBox inputCombo;
        CommandListener2(DebuggerViewCallbacks callbacks_, ExpressionOptions options_, SolsaVoDialog dialog_, PasteComboBox inputCombo_) {
            callbacks=callbacks_;
            options=options_;
            dialog=dialog_;
            inputCombo=inputCombo_;
        }
        
        @Override public void actionPerformed(ActionEvent ae) {
            ComboDialogs.handleButton(ae.getActionCommand(),callbacks,options,dialog,inputCombo);
        }
    }
