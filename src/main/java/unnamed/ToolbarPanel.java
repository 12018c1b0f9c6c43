package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

@SuppressWarnings("hiding")
public class ToolbarPanel extends EditorPanel
{
   private ActionListener listener;
   private boolean active, locked;
   private JButton primaryButton;
   private JToggleButton toggleButton;
   private JButton confirmButton;
   private MaskedMenuItem firstItem;
   private MaskedMenuItem2 optionA, optionB;
   private boolean ready;
   private static String[] labels;

   public ToolbarPanel(String statusLabel, ActionListener listener)
   {
      this.listener = listener;
      setup(statusLabel, true, true, true);
      setLocked(false);
   }

   private void applyStripOptions()
   {
      PanelController controller = getController();

      EnumSet<TextFlag> flags = EnumSet.of(TextFlag.STRIP_FIXED, TextFlag.STRIP_CSD);
      controller.applyFlags(flags);
   }

   @Override
   public JPanel createTopPanel()
   {
      GBLPanel panel = new GBLPanel();
      ToolbarActionForwarder forwarder = new ToolbarActionForwarder(this);

      firstItem = new MaskedMenuItem(labels[5]);
      firstItem.addActionListener(forwarder);

      optionA = new MaskedMenuItem2(labels[9], false);
      optionA.addActionListener(forwarder);

      optionB = new MaskedMenuItem2(labels[1], false);
      optionB.addActionListener(forwarder);

      primaryButton = new JButton(labels[4]);
      primaryButton.setDefaultCapable(false);
      primaryButton.setRequestFocusEnabled(false);
      primaryButton.addActionListener(forwarder);
      panel.add(primaryButton, 515);

      JButton frameCommandButton =
         panel.addButton(labels[7], 3, forwarder);
      frameCommandButton.setDefaultCapable(false);
      frameCommandButton.setRequestFocusEnabled(false);

      JButton helpButton =
         panel.addButton(labels[2], 3, forwarder);
      helpButton.setDefaultCapable(false);
      helpButton.setRequestFocusEnabled(false);

      FileIcon icon = DialogButtons.createToolbarIcon(labels[11]);

      toggleButton =
         new ToggleTooltipButton(this, icon);

      FileIcon selected = DialogButtons.createToolbarIcon(labels[10]);
      toggleButton.setSelectedIcon(selected);

      toggleButton.setRolloverEnabled(false);
      toggleButton.setActionCommand(labels[6]);
      toggleButton.setRequestFocusEnabled(false);
      toggleButton.setMargin(new Insets(0, 0, 0, 0));
      toggleButton.setBorder(IconToolBar.getToolBarBorder());
      toggleButton.setToolTipText(" ");
      toggleButton.addActionListener(forwarder);
      panel.add(toggleButton, 36864);

      FileIcon confirmIcon = DialogButtons.createToolbarIcon(labels[8]);

      confirmButton = new JButton(confirmIcon);
      confirmButton.setActionCommand(labels[3]);

      confirmButton.setRequestFocusEnabled(false);
      confirmButton.setDefaultCapable(false);
      confirmButton.setMargin(new Insets(0, 0, 0, 0));
      confirmButton.setBorder(IconToolBar.getToolBarBorder());
      confirmButton.setToolTipText(labels[12]);
      confirmButton.addActionListener(forwarder);
      confirmButton.setEnabled(false);
      panel.add(confirmButton, 37017);

      panel.finish();

      return panel;
   }

   @Override
   protected boolean handleAction(ActionEvent event)
   {
      if (super.handleAction(event))
         return true;

      String name = event.getActionCommand();

      if (name.startsWith(labels[4])
         && active)
      {
         if (locked) ExecutionController.getRemote().stopAndGetOutput();
         else ExecutionController.getRemote().stopForUser(ActivePanel.INTERACTIONS, this);

         requestFocus();
      }
      else if (name.equals(labels[5]))
         applyStripOptions();
      else if (name.equals(labels[2]))
         MainFrame.getInstance().showHelp(labels[13], this);
      else if (name.equals(labels[6]))
         optionA.setSelected(toggleButton.isSelected());
      else if (name.equals(labels[9]))
         toggleButton.setSelected(optionA.isSelected());
      else if (name.equals(labels[1]))
         getController().setOptionB(optionB.isSelected());
      else if (name.equals(labels[3]))
         listener.actionPerformed(event);
      else MainFrame.getInstance().handleAction(event);

      return true;
   }

   public void setLocked(boolean b)
   {
      locked = b;
   }

   public void setActive(boolean b)
   {
      active = b;
      primaryButton.setEnabled(b);
      confirmButton.setEnabled(b);

      if (!b)
      {
         getController().beginEdit();
         insertText("\n", 288);
         insertText(labels[0], 128);
         getController().endEdit();
      }
   }

   public boolean isToggleClear()
   {
      return !toggleButton.isSelected();
   }

   public void setReady(boolean b)
   {
      ready = b;
   }

   public boolean isReady()
   {
      return ready;
   }

   @Override
   public List getExtraItems()
   {
      List list = new ArrayList<>();
      list.add(firstItem);
      return list;
   }

   @Override
   public List getTrailingItems()
   {
      List list = new ArrayList<>();

      list.add(optionA);
      list.add(optionB);
      return list;
   }

   public void setDetailVisible(boolean b)
   {
      getController().setDetail(b);
   }

   private static char[] xorToChars(String s)
   {
      char[] chars = s.toCharArray();

      // ---------------------------------------------
      // XOR with 0x1E if the length is less than two.
      // ---------------------------------------------

      if (chars.length == 1) chars[0] ^= 0x1E;

      return chars;
   }

   private static String xorDecode(char[] chars)
   {
      for (int i = 0, length = chars.length;
         i < length; i++)
      {
         switch (i % 5)
         {
            case 0:
               chars[i] = (char) (chars[i] ^ 0x3);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 0x8);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 0x3f);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 0x5a);
               break;
            default:
               chars[i] = (char) (chars[i] ^ 0x1E);
         }
      }
      return new String(chars).intern();
   }

   static
   {
      labels = new String[]
      {
         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars("")),

         xorDecode(xorToChars(""))
      };
   }
}
