package unnamed;

import javax.swing.SwingUtilities;

/**
 * Forwards ValueListHolder events onto the event dispatch thread.
 */
class SwingEventRelay implements PropertyListener
{
   SwingEventRelay(VerticalListPanel panel)
   {
      this.panel = panel;
   }

   public void onAdded(ValueListHolder holder)
   {
      SwingUtilities.invokeLater(new EventDispatchRunnable(this, holder));
   }

   public void onRemoved(ValueListHolder holder)
   {
      SwingUtilities.invokeLater(new EntryRunnable(this, holder));
   }

   public void onChanged(ValueListHolder holder)
   {
      SwingUtilities.invokeLater(new CallbackRunnable(this, holder));
   }

   final VerticalListPanel panel;
}
