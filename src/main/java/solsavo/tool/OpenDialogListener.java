package solsavo.tool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.EnumSet;

import unnamed.ChooserFlag;
import unnamed.ChooserMode;
import unnamed.CustomFileChooser;
import unnamed.ExtensionFileFilter2;
import unnamed.SelectedFileHolder;

//===========================================================================
 // Creates the chooser dialog on first use, then shows it.

 class OpenDialogListener implements ActionListener
 {
@Override
public void actionPerformed (ActionEvent e)
   {
   if (chooser.dialog == null)
      {
      chooser.dialog = new CustomFileChooser (ChooserMode.CHOOSE,
         chooser, chooser.title, EnumSet.noneOf (ChooserFlag.class), null);
      chooser.dialog.setDialogTitle (dialogTitlePrefix + chooser.title);
      chooser.dialog.getDialog ().setModal (true);
      chooser.dialog.getDialog ().setAlwaysOnTop (true);
      File parentPath = new File (chooser.getSelectedFile ()).getParentFile ();
      
      if (parentPath == null)
         {
         parentPath = SelectedFileHolder.getFile ();
         }
      
      chooser.dialog.setCurrentDirectory (parentPath);
      chooser.dialog.setFileSelectionMode (chooser.fileSelectionMode);
      
      if ((chooser.filters != null) &&
            (chooser.filters.length > 0))
         {
         ExtensionFileFilter2 f0 = null;
      
         for (int xi = 0; xi < chooser.filters.length; ++xi)
            {
            ExtensionFileFilter2 f = new ExtensionFileFilter2 (chooser.filters [xi]);
            chooser.dialog.addChoosableFileFilter (f);
      
            if (xi == 0)
               f0 = f;
         
            }
      
         chooser.dialog.setFileFilter (f0);
         }
      
      chooser.dialog.addActionListener (new ApproveSelectionListener (this));
      }
   
   chooser.dialog.setDialogVisible (true);
   }

//===========================================================================
   private static String dialogTitlePrefix;

   static
   {
         dialogTitlePrefix = xorDecode (toCharsForDecoding (""));
   }
  
private static char [] toCharsForDecoding (String strVal)
   {
   char [] chars = strVal.toCharArray ();
   if (chars.length == 1)
      chars[0] ^= 99;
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
            xOrVal = 106;
            break;
         case 1:
            xOrVal = 29;
            break;
         case 2:
            xOrVal = 45;
            break;
         case 3:
            xOrVal = 41;
            break;
         default:
            xOrVal = 99;
         }

      buf[xj] ^= xOrVal;
      }

   return new String (buf).intern ();
   }



   OpenDialogListener (ComboFileChooser inst_ComboFileChooser0)
   {
      chooser = inst_ComboFileChooser0;
   }

final ComboFileChooser chooser;
}

// end class
