package unnamed;

class CurrentDirectoryResolver extends AbstractResolver
{
   CurrentDirectoryResolver(String s)
   {
      super(s);
   }

   @Override
   public String resolveBasic(boolean fk,
      ToolDescriptor descriptor, ToolPathExpander context)
   {
      if (fk)
          return null;
      else
      {
         String dir = MainFrame.getInstance().getSelectedName();
         if (dir.length() == 0)
            return null;
         else
            return dir;
      }
   }
}
