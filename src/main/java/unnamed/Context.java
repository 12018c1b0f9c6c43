package unnamed;

import java.util.HashMap;
import java.util.Map;

class Context
{
        public Map properties;
        public int depth;
        public String label;
        public boolean active;

        private Context() {
            this.properties = new HashMap();
        }

        Context(final NavigationActionListener navigationActionListener) {
                this();
        }
}
