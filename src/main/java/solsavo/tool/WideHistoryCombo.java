package solsavo.tool;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import unnamed.HistoryComboBox;

//===========================================================================
 // Preferred width is fixed at 30 character widths.
 
 class WideHistoryCombo extends HistoryComboBox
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

   WideHistoryCombo (HistoryCombo inst_HistoryCombo0, 
      int first, int second, boolean flag, String [] items)
   {
      super (first, second, flag, items);
      historyCombo = inst_HistoryCombo0;
   }

final HistoryCombo historyCombo;
}

// end class
