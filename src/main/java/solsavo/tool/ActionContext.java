package solsavo.tool;

import java.awt.Frame;
import java.util.Collection;

public interface ActionContext extends Conditions {
   public Frame getDialogParent();
   public boolean checkDates(String shortCmd);
   public void executeCommand(
      String shortCmd, ExecType execType, String quicker, String tmpFile, String runDir, String title, Highlightable highlightable,
      PostExecAction postExecAction, OutputListener outputListener, String input, DateTestType dateTestType, Collection srcFiles, Collection outFiles);
   public boolean checkDates(DateTestType dateTestType, String shortCmd, Collection srcFiles, Collection outFiles);
}
