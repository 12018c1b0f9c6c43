package unnamed;

import java.util.List;

import javax.swing.AbstractListModel;

class ItemListModel extends AbstractListModel {

    private static String separator;

    static {
        { // separator
            char[] q = "".toCharArray();
            if (q.length == 1)
                q[0] ^= 0x6c;
            // undo the XOR mask, cycling through a five-character key
            for (int i = 0, len = q.length; i < len; i++)
                q[i] ^= "\u003d\u0037\u0052\u001e\u006c".charAt(i % 5);
            separator = new String(q).intern();
        }
    }

    private List items;

    @Override
    public int getSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getElementAt(int index) {
        return "[" + (getSize()-index) + separator + items.get(index);
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
        if (this.items != null)
            fireContentsChanged(this, 0, this.items.size()-1);
        else
            fireContentsChanged(this, 0, -1);
    }

}
