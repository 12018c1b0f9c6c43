package solsavo.tool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

//===========================================================================
 // Passes the chosen file's path on and hides the chooser dialog.

 class ApproveSelectionListener implements ActionListener
 {
@Override
public void actionPerformed (ActionEvent e)
   {
   if (e.getActionCommand ().equals (targetCommand))
      {
      
      File selectedFile = openListener.chooser.dialog.getSelectedFile ();
      
      if (selectedFile != null)
         {
         openListener.chooser.historyCombo.setEditorText (selectedFile.getAbsolutePath ());
         
         openListener.chooser.dialog.setDialogVisible (false);
         }
      }
   
   }

//===========================================================================
   private static String targetCommand;

   static
   {
         targetCommand = xorDecode (toCharsForDecoding (""));
   }
  
private static char [] toCharsForDecoding (String strVal)
   {
   char [] chars = strVal.toCharArray ();
   if (chars.length == 1)
      chars[0] ^= 94;
   return chars;
   }

//===========================================================================
private static String xorDecode (char [] chars)
   {
   char [] buf = chars;
   char xOrVal;

   for (int xj = 0, xjend = buf.length; xj < xjend; ++xj)
      {
      switch (xj % 5)
         {
         case 0:
            xOrVal = 15;
            break;
         case 1:
            xOrVal = 9;
            break;
         case 2:
            xOrVal = 93;
            break;
         case 3:
            xOrVal = 69;
            break;
         default:
            xOrVal = 94;
         }

      buf[xj] ^= xOrVal;
      }

   return new String (buf).intern ();
   }



   ApproveSelectionListener (OpenDialogListener inst_OpenDialogListener0)
   {
      openListener = inst_OpenDialogListener0;
   }

final OpenDialogListener openListener;
}

// end class
