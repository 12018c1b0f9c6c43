package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

class WindowStateMenuListener implements ActionListener
{
    final OwnerPanel owner;

    WindowStateMenuListener(OwnerPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        Component sourceComp = (Component)event.getSource();
        Container popup = sourceComp.getParent();
        if (!(popup instanceof JPopupMenu))
            return;

        Component invoker = ((JPopupMenu)popup).getInvoker();
        if (!(invoker instanceof IconTextButton))
            return;

        ToolItem toolItem = IconTextButton.getSpec((IconTextButton)invoker);
        String command = event.getActionCommand();
        if (command.equals(commands[3]))
        {
            JCheckBoxMenuItem checkItem = (JCheckBoxMenuItem)event.getSource();
            boolean isChecked = checkItem.getState();
            this.owner.setEnabledState(isChecked);
        }
        else if (command.startsWith(commands[0]))
            this.owner.setExpanded(!this.owner.expanded);
        else if (command.equals(commands[4]))
            toolItem.setState(ItemState.NORMAL);
        else if (command.equals(commands[1]))
            toolItem.setState(ItemState.MAXIMIZED);
        else if (command.equals(commands[5]))
            toolItem.setState(ItemState.ICONIFIED);
        else if (command.equals(commands[2]))
            toolItem.refresh();
    }

    private static String[] commands = {
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars(""))
    };

    private static char[] toXorChars(String value)
    {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 'q');
        }
        return chars;
    }

    private static String xorDecode(char[] enc)
    {
        for (int i = 0, len = enc.length; i < len; i++) {
            enc[i] = (char)(enc[i] ^ (char)(
                i % 5 == 0 ? 0x4d :
                i % 5 == 1 ? 0x29 :
                i % 5 == 2 ? 0x42 :
                i % 5 == 3 ? 0x68 :
                0x71));
        }
        return new String(enc).intern();
    }
}
