package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/**
 * A panel containing an array of toggle buttons, which can be
 * either exclusively or nonexclusively on. 
 */
class ToggleButtonPanel 
    extends GBLPanel
    implements EditableValue
{
    protected JToggleButton[] buttons;
    protected boolean exclusive;

    public ToggleButtonPanel(String[] names, boolean exclusive)
    {
        this.exclusive = exclusive;
        buttons = new JToggleButton[names.length];
        ButtonGroup group = null;
        if (this.exclusive)
        {
            group = new ButtonGroup();
        }
        for (int i=0; i<names.length; i++)
        {
            if (this.exclusive)
            {
                this.buttons[i] = new JRadioButton(names[i]);
                group.add(this.buttons[i]);
            }
            else
            {
                this.buttons[i] = new JCheckBox(names[i]);
            }
            this.buttons[i].setMargin(new Insets(0, 0, 0, 0));

            add(this.buttons[i], 1418);
        }
        finish();
    }

    // the value is a bit mask; the last button is the lowest bit
    public void setValue2(Object v)
    {
        int i = ((Integer) v).intValue();
        int bitMask = 1;
        for (int b=buttons.length-1; b>=0; --b)
        {
            this.buttons[b].setSelected((i & bitMask) != 0);
            bitMask <<= 1;
        }
    }

    public void setEditable(boolean b)
    {
        for (int btn=buttons.length-1; btn>=0; --btn)
        {
            this.buttons[btn].setEnabled(b);
        }
    }

    public Object getValue3()
    {
        int result = 0;
        int bitMask = 1;
        for (int b=buttons.length-1; b>=0; --b)
        {
            if (this.buttons[b].isSelected())
                result += bitMask;
            bitMask <<= 1;
        }
        return result;
    }
}
