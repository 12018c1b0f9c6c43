package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler3 implements ListSelectionListener
{
    final FileListPanel panel;

    ListSelectionHandler3(FileListPanel filelistpanel)
    {
        panel = filelistpanel;
    }

    public void valueChanged(ListSelectionEvent listselectionevent)
    {
        panel.updateButtons((NulSeparatedString)panel.table.getSelectedValue());
    }
}
