package unnamed;

import java.io.File;

/**
 * An export option which sets hint 8 on the owner and yields the
 * parent directory unless absolute paths are assumed.
 */
class ResolvingPathRule extends ExportOption
{
   ResolvingPathRule(String name)
   {
      super(name);
   }

   @java.lang.Override
   public String resolveOutput(boolean assumeAbsolute, ToolDescriptor owner, ToolPathExpander expander,
		boolean lazy, File sourceDir, String parentDir, String subDirectory, File outputDir,
		boolean allowSingle)
   {
       ToolDescriptor._access$076(owner, 8);

      if (assumeAbsolute)
         return null;
      else
         return parentDir;
   }
}
