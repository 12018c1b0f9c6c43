package solsavo.tool;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import unnamed.HistoryComboBox;

//===========================================================================
 // Preferred width is fixed at 30 character widths.

 class WideChooserCombo extends HistoryComboBox
 {
@Override
public Dimension getPreferredSize ()
   {
   Dimension result = super.getPreferredSize ();
   Font font = getFont ();
   FontMetrics metrics = getFontMetrics (font);
   result.width = metrics.charWidth ('X') * 30;
   return result;
   }

//===========================================================================

   WideChooserCombo (ComboFileChooser inst_ComboFileChooser0, 
      int first, int second, boolean flag, String [] items)
   {
      super (first, second, flag, items);
      chooser = inst_ComboFileChooser0;
   }

final ComboFileChooser chooser;
}

// end class
