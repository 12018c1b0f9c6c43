package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

/**
 * Makes a viewer the active view of a value watch when a debug context arrives.
 */
class ViewerUpdateListener implements ContextHandler
{
  final Item viewer;
  final ValueWatch valueWatch;
  
  ViewerUpdateListener(ValueWatch valueWatch, Item viewer)
  {
    this.valueWatch = valueWatch;
    this.viewer = viewer;
  }

  public void handle(DebugContext context)
  {
    if (valueWatch.disposed)
      return;
    if (!valueWatch.views.contains(viewer))
      return;
    if (valueWatch.activeView == viewer)
      return;
    valueWatch.setActiveView(viewer, true, context, null);
    valueWatch.evaluate(context);
    valueWatch.notifyViews(false);
    valueWatch.rebuildViews(context);
  }
} // end ViewerUpdateListener
