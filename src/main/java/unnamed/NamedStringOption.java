package unnamed;

/**
 * The string option of {@link NamedOption} under the name the settings tables use for it.
 */
class NamedStringOption extends NamedOption
{
   public NamedStringOption(String name, String value, char parent, int start, int length)
   {
      super(name, value, parent, start, length);
   }
}
