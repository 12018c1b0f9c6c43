package unnamed;

import solsavo.tool.PostExecData;

/**
 * Data passed to post execution handler.
 */
public class ExecResult implements PostExecData
{
  private int exitValue;
  private boolean aborted, errors;
  
  public ExecResult(int exitValue, boolean aborted, boolean errors)
  {
    this.exitValue = exitValue;
    this.aborted = aborted;
    this.errors = errors;
  }
  
  public int getExitValue()
  {
    return exitValue;
  }
  
  public boolean wasAborted()
  {
    return aborted;
  }
  
  public boolean hasErrors()
  {
    return errors;
  }
}
