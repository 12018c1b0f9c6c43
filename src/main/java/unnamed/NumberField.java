package unnamed;

import java.awt.Dimension;

class NumberField extends UndoableTextField implements EditableValue {
   
   public NumberField(int columns) {
      super(columns);
      
      Dimension pref = getPreferredSize();
      setMinimumSize(pref);
   }

   public void setValue(Object newValue) {
      setText(newValue.toString());
   }
   
   public Object getValue() {
      String s = getText();
      try {
         return Double.valueOf(s);
      }
      catch(NumberFormatException exc) {
         return 0.0;
      }
   }
}
