package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;

class ZipExtractor extends DragSourceBase
{
    final ZipViewerDialog dialog;
    private static String name;

    public ZipExtractor(ZipViewerDialog zipviewerdialog, Component component, ItemProvider itemprovider)
    {
        super(component, itemprovider);
        dialog = zipviewerdialog;
    }

    @Override
    public List transform(List list)
    {
        if(dialog.tempFile == null)
        {
            dialog.tempFile = FileUtils.createTempDirectory(name);
            if(dialog.tempFile == null)
                return new ArrayList();
            dialog.tempFile.deleteOnExit();
        }
        ArrayList arraylist = new ArrayList();
        ArrayList entries = new ArrayList();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            ZipEntry zipentry = (ZipEntry)iterator.next();
            File file = new File(dialog.tempFile, zipentry.getName());
            if(!isInside(dialog.tempFile, file))
                continue;
            file.deleteOnExit();
            arraylist.add(file);
            entries.add(zipentry);
        }

        String s = JarArchiver.extractEntries(dialog.zipFile, dialog.tempFile, entries, false, null, true);
        MainFrame.refreshWorkspace();
        return s == null ? null : arraylist;
    }

    private static boolean isInside(File base, File file)
    {
        try
        {
            String basePath = base.getCanonicalPath();
            if(!basePath.endsWith(File.separator))
                basePath = basePath + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        }
        catch(IOException _ex)
        {
            return false;
        }
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String unscramble(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            switch(i % 5)
            {
            default:
                c ^= 'p';
                break;

            case 0: // '\0'
                c ^= '\002';
                break;

            case 1: // '\001'
                c ^= '2';
                break;

            case 2: // '\002'
                c ^= 'o';
                break;

            case 3: // '\003'
                c ^= '(';
                break;
            }
            ac[i] = c;
        }

        return (new String(ac)).intern();
    }

    private static char[] toScrambledChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 112;
        return ac;
    }

    static 
    {
        name = unscramble(toScrambledChars(""));
    }
}
