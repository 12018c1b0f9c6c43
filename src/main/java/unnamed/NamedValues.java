package unnamed;

import java.util.Collections;
import java.util.List;

public class NamedValues {
   String name;
   List items;

   public String getName() {
      return this.name;
   }

   public List getItems() {
      return Collections.unmodifiableList(this.items);
   }
}
