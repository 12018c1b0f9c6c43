package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class FileFilterDescriptor implements FileSystemBridge<List>
{
    private static PathAliasRegistry pathAliases = PathAliasRegistry
        .getInstance();
    private List items;
    private FileSelector fileSelector;
    private static String[] strings = new String[] { decodeString(toXorChars("")),
  		  			decodeString(toXorChars("")) };
    
    public FileFilterDescriptor()
    {
        super();
    }

    public String getPrefixText(File file)
    {
        String desc = "";
        
        if (MainFrame.isFileModified(file))
            desc += strings[0];
        
        if (Project.isFileInProject(file))
            desc += strings[1];
        
        return desc;
    }

    public FileSelector getPreferences()
    {
        if (this.fileSelector == null)
            this.fileSelector = new FileChooserDialog2();

        return this.fileSelector;
    }

    public List getFileFilters()
    {
        if(this.items == null) {
            this.items = new ArrayList();

            int numOfTypes = TokenTable.typeCount();

            this.items.add(FileTypeFilter.of(-1));
            this.items.add(FileTypeFilter.of(-2));

            for(int n = 0; n < numOfTypes; n++) {
                if(n != 7) {
                    this.items.add(FileTypeFilter.of(n));
                }
            }
        }
        return this.items;
    }

    public List getValue(File file)
    {
        List key = null;
        String storeName;
        String path;

        storeName = FileUtils.parentPath(file);
        path = this.getDisplayName(file);
        key = ResourceIndexCache.getWordList(storeName, path);

        return key;
    }

    public String getDisplayName(File file)
    {
        return FileSystemUtil.getDisplayName(file);
    }

    public File getParent(File file)
    {
        return FileSystemUtil.getParentFolder(file);
    }

    public boolean isRoot(File file)
    {
        return FileSystemUtil.isRootFile(file);
    }

    public boolean isTraversable(File file)
    {
        return FileSystemUtil.isSystemRoot(file);
    }

    public boolean isNetworkPath(File file)
    {
        return FileSystemUtil.isFileSystemFile(file);
    }

    public boolean isDrive(File file)
    {
        return FileSystemUtil.isDriveFile(file);
    }

    public File[] listFiles(File file)
    {
        return FileSystemUtil.listFiles(file, false);
    }

    public File[] getExtraRoots()
    {
        return FileSystemUtil.getRootFiles();
    }

    public File getDrive(String path)
    {
        return FileSystemUtil.toFile(path);
    }

    public int compareNames(List key1, List key2)
    {
        int ret = 0;

        if(key1 == null && key2 != null) {
            ret = 1;
        } else if(key2 == null && key1 != null) {
            ret = -1;
        } else if(key1 != null && key2 != null) {
            int len1 = key1.size();
            int len2 = key2.size();

            if(len1 < len2) {
                ret = -1;
            } else if(len1 > len2) {
                ret = 1;
            } else if(len1 == 1 && len2 == 1) {
                int id1 = ((Integer) key1.get(0)).intValue();
                int id2 = ((Integer) key2.get(0)).intValue();

                if(id1 < id2) {
                    ret = -1;
                } else if(id1 > id2) {
                    ret = 1;
                }
            }
        }
        return ret;
    }

    public Icon getIcon(File file, int state)
    {
        return TreeNodeIcon.forFile(file, state);
    }

    public String toDisplayPath(String path)
    {
        return pathAliases.compressPath(path);
    }

    public String fromDisplayPath(String path)
    {
        return pathAliases.expandPath(path);
    }

    public void refresh()
    {
    }
    
 // static utilities
    private static String decodeString(char[] t) {
		char[] key = new char[] { (char) 115, (char) 30, (char) 52, (char) 12, (char) 81 };
		int keyl = key.length;
		int tl = t.length;
		for (int i = 0; i < tl; i++) {
			t[i] ^= key[(i % keyl)];
		}
		return new String(t).intern();
	}

	private static char[] toXorChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] = (char) (c[0] ^ 81);
		}
		return c;
	}
}
