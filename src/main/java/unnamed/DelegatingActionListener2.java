package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener2 implements ActionListener
{
    final FileChooserPanel owner;
    DelegatingActionListener2(FileChooserPanel owner)
    {
        this.owner=owner;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        owner.onAction(e);
    }
}
