package unnamed;

import java.awt.Dimension;

class NumberField extends UndoableTextField implements EditableValue {
   
   public NumberField(int columns) {
      super(columns);
      
      Dimension pref = getPreferredSize();
      setMinimumSize(pref);
   }

   public void setValue2(Object newValue) {
      setText(newValue.toString());
   }
   
   public Object getValue3() {
      String s = getText();
      try {
         return Double.valueOf(s);
      }
      catch(NumberFormatException exc) {
         return 0.0;
      }
   }
}
