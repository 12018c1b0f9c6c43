package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TwoGenerationCache {
   private Map primaryMap;
   private Map secondaryMap;
   private int initialCapacity;
   private int maxSize;

   public TwoGenerationCache(int initialCapacity, int maxSize) {
      this.initialCapacity = initialCapacity;
      this.maxSize = maxSize;
   }

   public Object get(Object key) {
      if (this.primaryMap == null) {
         return null;
      } else {
         Object value = this.primaryMap.get(key);
         if (value == null && this.secondaryMap != null) {
            value = this.secondaryMap.get(key);
         }

         return value;
      }
   }

   public void put(Object key, Object value) {
      if (this.primaryMap == null) {
         this.primaryMap = new HashMap(this.initialCapacity);
      }

      if (this.primaryMap.size() > this.maxSize) {
         // the old secondary generation is disposed and reused as the new primary
         Map emptied;
         if (this.secondaryMap == null) {
            emptied = this.secondaryMap = new HashMap(this.maxSize);
         } else {
            this.disposeValues(this.secondaryMap);
            this.secondaryMap.clear();
            emptied = this.secondaryMap;
         }

         this.secondaryMap = this.primaryMap;
         this.primaryMap = emptied;
      }

      this.primaryMap.put(key, value);
   }

   public Object remove(Object key) {
      if (this.primaryMap == null) {
         return null;
      } else {
         Object value = this.primaryMap.remove(key);
         if (value != null) {
            if (this.secondaryMap != null) {
               this.secondaryMap.remove(key);
            }

            return value;
         } else if (this.secondaryMap == null) {
            return null;
         } else {
            return this.secondaryMap.remove(key);
         }
      }
   }

   public void clear() {
      if (this.primaryMap != null) {
         this.disposeValues(this.primaryMap);
         this.primaryMap.clear();
      }

      if (this.secondaryMap != null) {
         this.disposeValues(this.secondaryMap);
         this.secondaryMap.clear();
      }

   }

   private void disposeValues(Map map) {
      Iterator iterator = map.values().iterator();

      while(iterator.hasNext()) {
         Object value = iterator.next();
         if (value instanceof CharsetSource) {
            CharsetSource source = (CharsetSource)value;
            source.dispose();
         }
      }

   }
}
