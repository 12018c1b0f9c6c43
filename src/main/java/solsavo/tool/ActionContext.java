package solsavo.tool;

import java.awt.Frame;
import java.util.Collection;

public interface ActionContext extends Conditions {
   public Frame getDialogParent();
   public boolean checkDates(String shortCmd);
   /** Runs a command in the program's output window, as the program runs its own tools.
    *  In the program's order: the command line (quoted arguments, %-macros expanded); the
    *  exec type (null for a command that is neither compile, run nor debug); the output window's
    *  label; the working directory ("" for the active file's); environment lines or null; the
    *  run's name; the component that started the action, highlighted while the command runs;
    *  the action run after the command ends, or null; the listener told each output line, or
    *  null; text shown once the command has ended, or null; the date test made first, or null;
    *  the source and output files that test compares. */
   public void executeCommand(
      String shortCmd, ExecType execType, String quicker, String tmpFile, String runDir, String title, Highlightable highlightable,
      PostExecAction postExecAction, OutputListener outputListener, String input, DateTestType dateTestType, Collection srcFiles, Collection outFiles);
   public boolean checkDates(DateTestType dateTestType, String shortCmd, Collection srcFiles, Collection outFiles);
}
