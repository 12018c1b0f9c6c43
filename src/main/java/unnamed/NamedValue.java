package unnamed;

import com.sun.jdi.Value;

/**
 *  Holds a named JDI value.
 */
public class NamedValue
{
   public String name;
   public Value value;

   public NamedValue(String name, Value value)
   {
      this.name = name;
      this.value = value;
   }
}
