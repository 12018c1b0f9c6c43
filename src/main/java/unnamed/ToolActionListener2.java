package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solsavo.tool.Highlightable;
import solsavo.tool.ToolAction;

/**
 * Executes the tool action mapped to the event source.
 */
class ToolActionListener2 implements ActionListener
{
   ToolActionListener2(ToolMenu menu)
   {
      this.menu = menu;
   }

   public void actionPerformed(ActionEvent evt)
   {
      ToolAction toolAction = (ToolAction)
         menu.componentActions.get(evt.getSource());
      toolAction.execute(menu.context.getPrimary(),
         (Highlightable)menu.actionComponents.get(toolAction));
   }

   final ToolMenu menu;
}
