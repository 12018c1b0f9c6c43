package unnamed;

/**
 * A rule that yields the expander's base path, or null when
 * absolute paths are assumed.
 */
class NullableGroupRule extends AbstractResolver
{
   NullableGroupRule(String name, boolean outputDirectory)
   {
      super(name, outputDirectory);
   }

   @java.lang.Override
   public String resolveBasic(boolean assumeAbsolute, ToolDescriptor owner, ToolPathExpander expander)
   {
      return assumeAbsolute ? null : ToolPathExpander.basePath;
   }
}
