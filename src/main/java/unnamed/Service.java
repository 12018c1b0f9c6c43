package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class Service implements ActionListener
{
   final HelpFrame frame;

   private static String[] commands = { 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars(""))
   };

   Service(HelpFrame frame)
   {
      this.frame = frame;
   }

   public void actionPerformed(ActionEvent event)
   {
      String command = event.getActionCommand();

      if (command.equals(commands[8]))
         frame.setVisible(false);
      else if (command.equals(commands[2]))
         frame.openFileDialog();
      else if (command.equals(commands[6]))
         SwingUtilities.invokeLater(new FlushTask(this));
      else if (command.equals(commands[5]))
         SwingUtilities.invokeLater(new ReloadTask2(this));
      else if (command.equals(commands[4]))
         frame.showOptionsDialog();
      else if (command.equals(commands[3]))
         frame.repaint();
      else if (command.equals(commands[0]))
         frame.mainPane.reload();
      else if (command.equalsIgnoreCase(commands[7]))
      {
         AbstractButton source = (AbstractButton) event.getSource();
         boolean selected = source.isSelected();

         // Redundant call abort
         if (frame.isAlwaysOnTop() == selected)
            return;

         frame.setAlwaysOnTop(selected);

         // Synchronize toggle button
         if (frame.statusButton.isSelected() != selected)
            frame.statusButton.setSelected(selected);

         // Synchronize menu item
         if (frame.alwaysOnTopItem.isSelected() != selected)
            frame.alwaysOnTopItem.setSelected(selected);
      }
      else
         MessageDialog.showWarning(frame, commands[1]);
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();

      if (chars.length == 1) {
         chars[0] ^= 0x42;
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
      for (int i = 0, len = chars.length; i < len; ++i) {
         switch (i % 5) {
         case 0:
            chars[i] ^= 0x2f;
            break;
         case 1:
            chars[i] ^= 0x65;
            break;
         case 2:
            chars[i] ^= 0x1c;
            break;
         case 3:
            chars[i] ^= 0x49;
            break;
         default:
            chars[i] ^= 0x42;
            break;
         }
      }

      return new String(chars).intern();
   }

}
