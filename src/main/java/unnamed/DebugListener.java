package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

class DebugListener implements  ContextHandler  
{

  DebugListener(ValueWatch valueWatch)
  {
    outer = valueWatch;
  }

  public void handle(DebugContext debugContext)
  {
    boolean isIgnored = outer.initial;
    if (!isIgnored)
    {
      if (!outer.disposed) 
      {
        outer.notifyViews(true);
        outer.notifyChoices(true);
        outer.notifyObjectFlag();
        outer.notifyMessage(outer.message); 
      }
    }
  }

  final ValueWatch outer;

}
