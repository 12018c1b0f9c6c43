package unnamed;

import javax.swing.JMenuItem;

class FileActionMenuItem extends JMenuItem {
   public Project action;

   public FileActionMenuItem(Project delegate) {
      super(delegate.getShortName());
      action = delegate;
   }
}
