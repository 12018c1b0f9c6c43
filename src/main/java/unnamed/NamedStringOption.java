package unnamed;

/**
 * A named option token of kind 'S'.
 */
class NamedStringOption extends ExtendedToken
{
   public NamedStringOption(String name, String value, char parent, int start, int length)
   {
      super('S', name, parent, start, length, value);
   }
}
