/*
 * Relays every resize, move, show and hide event unchanged to the handler the frame UI supplies,
 * asking owner.getHandler() again on each event rather than caching it.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class ComponentForwarder
implements ComponentListener
{
   /**
    * Set once at construction; callbacks reach whatever handler it returns at call time.
    */
   final CustomInternalFrameUI owner;

   protected ComponentForwarder(CustomInternalFrameUI forYou)
   {
      owner = forYou;
   }

   public void componentResized(ComponentEvent e)
   {
      owner.getHandler().componentResized(e);
   }

   public void componentMoved(ComponentEvent e)
   {
      owner.getHandler().componentMoved(e);
   }


   public void componentShown(ComponentEvent e)
   {
      owner.getHandler().componentShown(e);
   }


   public void componentHidden(ComponentEvent e)
   {
      owner.getHandler().componentHidden(e);
   }
}
