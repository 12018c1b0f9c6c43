package unnamed;

import java.util.ArrayList;
import java.util.List;

class EntryBuffer {
    public FileEntry primaryParent;
    public List primaryItems;
    public FileEntry secondaryParent;
    public List secondaryItems;

    public EntryBuffer() {
        primaryItems = new ArrayList();
        primaryParent = null;

        secondaryItems = new ArrayList();
        secondaryParent = null;
    }
}
