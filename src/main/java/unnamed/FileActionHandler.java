package unnamed;

import java.awt.Component;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class FileActionHandler implements ModelUpdater {

    Project project;

    FileActionHandler(Project p) { project = p; }

    public void showList(List l) {
        project.addFiles(l, true, null, project.editor.ownerFrame);
    }

    public void setBusy(boolean busy) { project.updateEditor(false, true, true, busy); }

    public void showItems(Collection items, Component dialogParent) {
        if (items.size() == 0) return;

        String message;
        if (items.size() == 1) {
            Iterator i = items.iterator();
            message = strings[4]  +
                ((File) i.next()).getAbsolutePath() +
                strings[7] + project.getShortName() +
                "";
        } else
            message = strings[6] +
                items.size() + strings[0] +
                strings[1] + project.getShortName() +
                "";

        if (MessageDialog.showConfirm
            (dialogParent, message, strings[3], strings[5], strings[2]).getChoice() != 0)
            return;

        Iterator i = items.iterator();
        while (i.hasNext())
            project.addFile((File) i.next(), FileKind.TEST, false);
        project.removeSourceAndTestFiles(items, null);
        project.save();
        MainFrame.getInstance().refreshProjectState(project, true, false);
    }
    public void hideList(List l) { MainFrame.getInstance().reload(l, true); }
    public void putList(String key, List l) { MainFrame.getInstance().openFileWithList(key, l); }
    public void putListOptional(String key, List l, boolean optional) { MainFrame.getInstance().openFilesWithFlag(key, l, optional); }
    public void putInt(String key, int i) { MainFrame.getInstance().openAt(key, i); }
    private static String[] strings = {
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare(""))
    };

    /** Applies the single-character key to short strings. */
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x56;
        }
        return chars;
    }

    /** Decodes a string scrambled with a five-byte rolling key. */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 85; break;
                case 1: key = 63; break;
                case 2: key = 42; break;
                case 3: key = 122; break;
                default: key = 86; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
