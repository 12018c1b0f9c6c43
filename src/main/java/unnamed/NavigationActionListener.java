package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the navigation button actions of the wizard.
 */
class NavigationActionListener implements ActionListener
{
   NavigationActionListener(FileWizardDialog wizard)
   {
      this.wizard = wizard;
   }

   public void actionPerformed(ActionEvent evt)
   {
      String command = evt.getActionCommand();

      if (command.equals(strings[2]))
      {
         // move forward

         // already at end
         if (wizard.pageIndex >= wizard.pages.length - 1)
            return;

         // check the chooser page
         if (wizard.pageIndex == 0 && !wizard.isChooserValid())
            return;

         // check the parameters page
         if (wizard.pageIndex == 1 && !wizard.isParamsValid())
            return;

         // skip page 1 if required by the selected type
         if (wizard.pageIndex == 0 && wizard.selectedType.active)
            wizard.pageIndex++;
         wizard.pageIndex++;
         wizard.showPage();
      }
      else if (command.equals(strings[0]))
      {
         // move back

         // already at beginning
         if (wizard.pageIndex < 1)
            return;

         // skip page 1 if required by the selected type
         if (wizard.pageIndex == 2 && wizard.selectedType.active)
            wizard.pageIndex--;
         wizard.pageIndex--;

         wizard.showPage();
         wizard.nextButton.requestFocusInWindow();
      }
      else if (command.equals(strings[1]))
      {
         // close the wizard
         wizard.setVisible(false);
      }
      else if (command.equals(wizard.finishText))
      {
         // finish
         wizard.acceptResult();
      }
   }

   private static char[] toXorChars(String s)
   {
      char[] schar = s.toCharArray();
      if (schar.length == 1)
         schar[0] ^= 0x2f;
      return schar;
   }

   private static String decodeChars(char[] schar)
   {
      for (int i = 0; i < schar.length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 45;
               break;
            case 1:
               key = 77;
               break;
            case 2:
               key = 116;
               break;
            case 3:
               key = 84;
               break;
            default:
               key = 47;
               break;
         }
         schar[i] ^= key;
      }
      return new String(schar).intern();
   }

   final FileWizardDialog wizard;
   private static String[] strings = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))};
}
