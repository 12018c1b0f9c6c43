package unnamed;

import java.io.File;

class PathArgumentBuilder extends ExportOption
{
   PathArgumentBuilder(String name)
   {
      super(name);
   }

   @Override
   public String resolveOutput(boolean release,
                               ToolDescriptor tool,
                               ToolPathExpander context,
                               boolean fullPath,
                               File project,
                               String folder,
                               String ext,
                               File extend,
                               boolean outputExt)
   {
      ToolDescriptor._access$076(tool, 4);
      ToolDescriptor._access$076(tool, 1);

      if (release)
         return null;

      return ToolPathExpander.resolveFilename(extend != null,
         project.getAbsolutePath(), extend);
   }
}
