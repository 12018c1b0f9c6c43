package unnamed;

import solsavo.tool.ActionContext;

class ContextProvider implements ActionContextProvider {
   final GraphLayoutPanel owner;
   ContextProvider(GraphLayoutPanel gp) {owner = gp;}
   public ActionContext getPrimary() {return owner.getToolContext();}
   public ActionContext getSecondary() {return owner.getToolContext();}
}
