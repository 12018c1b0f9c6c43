package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuItemAction extends AbstractAction {
   final JMenuItem item;
   final String command;
   final ActionListener listener;
   final BasePanel outer;
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;
   private static final JoinPoint.StaticPart ajc$tjp_2;
   private static final JoinPoint.StaticPart ajc$tjp_3;
   private static final JoinPoint.StaticPart ajc$tjp_4;
   private static final JoinPoint.StaticPart ajc$tjp_5;

   MenuItemAction(BasePanel outer, JMenuItem item, String command, ActionListener listener) {
      this.outer = outer;
      this.item = item;
      this.command = command;
      this.listener = listener;
   }

   public void actionPerformed(ActionEvent event) {
      JMenuItem menuItem = this.item;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      if (menuItem.isEnabled()) {
         // check box items are toggled before the command is forwarded
         if (this.item instanceof JCheckBoxMenuItem) {
            JCheckBoxMenuItem checkBoxItem = (JCheckBoxMenuItem)this.item;
            JMenuItem toggled = this.item;
            JMenuItem current = this.item;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
            boolean selected = !current.isSelected();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
            toggled.setSelected(selected);
         }

         JMenuItem eventSource = this.item;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
         int id = event.getID();
         String actionCommand = this.command;
         int eventId = id;
         JMenuItem sourceItem = eventSource;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
         ActionEvent forwarded = new ActionEvent(sourceItem, eventId, actionCommand);
         ActionListener target = this.listener;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
         target.actionPerformed(forwarded);
      }
   }

   static {
      try {
         Factory factory = new Factory("", MenuItemAction.class);
         ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isEnabled-javax.swing.JMenuItem----boolean-"), 4);
         ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-javax.swing.JMenuItem----boolean-"), 1);
         ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-javax.swing.JMenuItem-boolean:-arg0:--void-"), 1);
         ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-getID-java.awt.event.ActionEvent----int-"), 3);
         ajc$tjp_4 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.event.ActionEvent-java.lang.Object:int:java.lang.String:-arg0:arg1:arg2:--"), 3);
         ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("601-actionPerformed-java.awt.event.ActionListener-java.awt.event.ActionEvent:-arg0:--void-"), 0);
      } catch (RuntimeException e) {
         throw new ExceptionInInitializerError(e);
      }
   }
}
