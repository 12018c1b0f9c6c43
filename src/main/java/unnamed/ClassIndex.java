package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassIndex {
    StringArrayHandler owner;

    private List sourceList;
    private boolean userTools;
    private boolean firstLoad = true;
    private Map index;
    private Comparator comparator = new ClassNameComparator(this);
    private ClasspathListener resultHandler = new ForwardingListener3(this);
    private static String[] strings = {
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars(""))
    };

    public ClassIndex(StringArrayHandler owner, List sourceList) {
        this.owner = owner;
        this.sourceList = sourceList;
    }

    // The plug-in folders the tool loader scans.
    public ClassIndex(StringArrayHandler owner, boolean userTools) {
        this(owner, ToolLoader.pluginFolders(userTools));
        this.userTools = userTools;
    }
    
    public List getViewerClasses(List selectedLoaders) {
        // Only the first caller after a reset takes the source list and
        // builds the index.
        List newSourceList = null;
        Map currentIndex;
        synchronized (this) {
            if (firstLoad) {
                firstLoad = false;
                newSourceList = sourceList;
            }
        
            // If in fact we are doing a first-load, do the index now.
            if (newSourceList != null)
                buildIndex(newSourceList);
            currentIndex = index;
        }
        
        List result = new ArrayList();
        for (int i=0; i<selectedLoaders.size(); i++) {
            Map nameToLoader = (Map)currentIndex.get(selectedLoaders.get(i));
            if (nameToLoader == null)
                continue;
            for (Iterator it = nameToLoader.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry)it.next();
                ClassLoader nextLoader = (ClassLoader)entry.getKey();
                Map nameToPath = (Map)entry.getValue();
                for (Iterator it2 = nameToPath.keySet().iterator(); it2.hasNext();) {
                    try {
                        result.add(nextLoader.loadClass((String)it2.next()));
                    }
                    catch (Throwable t) { /* Ignore load failures. */ }
                }
            }
        }
        
        Collections.sort(result, comparator);
        return result;
    }
    
    private void buildIndex(List newSourceList) {
        index = new HashMap();
        ClassPathScanner.scanClassPath(newSourceList, strings[1], resultHandler, strings[0]);
    }

    final void register(String classPackage, String classSubPackage, String sourcePath, ClassLoader loader) {
        String simpleName = ClassPathScanner.simpleName(classPackage);
        if (simpleName == null)
            return;
        int lastUnderscore = simpleName.lastIndexOf('_');
        if (lastUnderscore < 1)
            return;
        String name = toClassName(simpleName.substring(0, lastUnderscore));
        if (name == null)
            return;
        Map nameToLoader = (Map)index.get(name);
        if (nameToLoader == null) {
            nameToLoader = new HashMap();
            index.put(name, nameToLoader);
        }
        if (classSubPackage != null)
            simpleName = classSubPackage + '.' + simpleName;
        Map nameToPath = (Map)nameToLoader.get(loader);
        if (nameToPath == null) {
            nameToPath = new HashMap();
            nameToLoader.put(loader, nameToPath);
        }
        String existingPath = (String)nameToPath.get(simpleName);
        if (existingPath != null) {
            owner.handle(new String[]{strings[5] + simpleName + strings[4], strings[3] + existingPath + "", strings[2] + sourcePath + ""});
            return;
        }
        nameToPath.put(simpleName, sourcePath);
    }
    
    private String toClassName(String simpleName) {
        StringBuilder sb = new StringBuilder(simpleName.length());
        for (int i=0; i<simpleName.length(); i++) {
            char ch = simpleName.charAt(i);
            if (ch != '_') {
                sb.append(ch);
                continue;
            }
            if (i + 1 >= simpleName.length()) {
                sb.append('_');
                continue;
            }
            ch = simpleName.charAt(++i);
            if (ch == '_')
                sb.append('.');
            else if (ch == 'U')
                sb.append('_');
            else if (ch == 'S')
                sb.append('$');
            else if (ch == 'A')
                sb.append(strings[6]);
            else if (ch == 'X')
                sb.append('*');
            else /* Encoding error. */
                return null;
        }
        return sb.toString();
    }

    public synchronized void setSourceList(List sourceList) {
        // Make sure we do another index-building pass in the future.
        firstLoad = true;
        // none given (the plug-ins' reload): the plug-in folders, scanned again as the tool loader's are
        this.sourceList = sourceList != null ? sourceList : ToolLoader.pluginFolders(userTools);
    }

    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        // Strings shorter than two characters get an extra XOR on the first one.
        if (chars.length == 1) {
            chars[0] ^= 'M';
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i=0, len=chars.length; i<len; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= 69; break;
                case 1: chars[i] ^= 18; break;
                case 2: chars[i] ^= 105; break;
                case 3: chars[i] ^= 62; break;
                case 4: chars[i] ^= 77;
            }
        }
        return new String(chars).intern();
    }
    
}
