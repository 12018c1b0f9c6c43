package solsavo.tool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===========================================================================
 // Forms association between file-chooser and its about-to-be-selected file
 
 class FileSelectionListener implements ActionListener
 {
//===========================================================================
 
@Override
public void actionPerformed (ActionEvent e)
   {
   if (e.getActionCommand ().equals (targetCommand))
      {
      fileChooser.selectedFile = fileChooser.dialog.getSelectedFile ();
      
      if (fileChooser.callback != null)
         {
         fileChooser.callback.fileChosen (fileChooser.selectedFile);
         }
      else
         {
         
         if (fileChooser.selectedFile != null)
            {
            fileChooser.dialog.setDialogVisible (false);
            }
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
      chars[0] ^= 10;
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
            xOrVal = 57;
            break;
         case 1:
            xOrVal = 73;
            break;
         case 2:
            xOrVal = 81;
            break;
         case 3:
            xOrVal = 89;
            break;
         default:
            xOrVal = 10;
         }

      buf[xj] ^= xOrVal;
      }

   return new String (buf).intern ();
   }



   FileSelectionListener (FileChooser inst_FileChooser0)
   {
      fileChooser = inst_FileChooser0;
   }

final FileChooser fileChooser;
}

// end class
