package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

class ConfigEntry implements Comparable {

    final GraphLayoutPanel owner;
    String name;
    String descriptor;
    private String source;
    private String className;
    boolean methodFlag;
    private boolean classFlag;
    int modifiers;
    ConfigEntry delegate;
    boolean hidden;

    private ConfigEntry(GraphLayoutPanel panel2, String s,
            boolean arrayFlag, boolean classNodeFlag) {
        this(panel2, s, arrayFlag, classNodeFlag, false);
    }

    ConfigEntry(GraphLayoutPanel panel2, String s,
            boolean arrayFlag, boolean classNodeFlag, boolean hiddenFlag) {
        owner = panel2;
        name = s;
        methodFlag = arrayFlag;
        classFlag = classNodeFlag;
        hidden = hiddenFlag;
    }

    public ConfigEntry(GraphLayoutPanel panel2, String s,
            String fixedType, String s2) {
        this(panel2, s, fixedType, s2, -1, null);
    }

    public ConfigEntry(GraphLayoutPanel panel2, String s,
            String parts, String contextName, int i, String s2) {
        owner = panel2;
        classFlag = s.startsWith(decodedStrings[6]);
        className = contextName;

        if (!classFlag) {
            name = s;
        } else {
            name = contextName;
        }

        modifiers = i;
        descriptor = parts;

        methodFlag = parts.length() > 0 && parts.charAt(0) == '(';
        source = s2;
    }

    public ConfigEntry(GraphLayoutPanel panel2, String serializedEntry) {
        owner = panel2;
        String fields[] = StringListCodec.decodeArray(serializedEntry, 0, serializedEntry.length());
        if (fields.length < 4) {
            name = decodedStrings[2];
            descriptor = decodedStrings[1];
            return;
        }
        name = fields[0];
        descriptor = fields[1];
        methodFlag = descriptor.length() > 0 && descriptor.charAt(0) == '(';
        classFlag = fields[2].length() > 0 && fields[2].charAt(0) == 'c';
        modifiers = -1;
        if (fields[3].length() > 0) {
            try {
                modifiers = Integer.parseInt(fields[3]);
            } catch (NumberFormatException _ex) {
            }
        }
        if (fields.length > 4 && fields[4].length() > 0) {
            delegate = new ConfigEntry(panel2, fields[4]);
        }
        if (fields.length > 5 && fields[5].length() > 0) {
            source = fields[5];
        }
        if (fields.length > 6 && fields[6].length() > 0) {
            className = fields[6];
        }
    }

    public boolean isMethod() {
        if (delegate != null) {
            return delegate.methodFlag;
        } else {
            return methodFlag;
        }
    }

    public boolean isClass() {
        if (delegate != null) {
            return delegate.classFlag;
        } else {
            return classFlag;
        }
    }

    public String toConfigString() {
        String parts[] = new String[7];
        parts[0] = name;
        parts[1] = descriptor;
        parts[2] = classFlag ? "" : "";
        parts[3] = modifiers != -1 ? Integer.toString(modifiers) : "";
        parts[4] = "";
        if (delegate != null && delegate.delegate == null) {
            parts[4] = delegate.toConfigString();
        }
        parts[5] = source != null ? source : "";
        parts[6] = className != null ? className : "";
        return StringListCodec.encode(parts);
    }

    public String toString() {
        if (descriptor == null) {
            return name;
        }
        StringBuilder modifierStr = new StringBuilder();
        if (delegate != null) {
            modifierStr.append(delegate.toString());
            modifierStr.append(decodedStrings[5] + name + "");
            return modifierStr.toString();
        }

        if (modifiers != -1) {
            for (int i = 0, flag = 1; flag <= modifiers && i < GraphLayoutPanel.labels.length; flag <<= 1, i++) {
                if ((modifiers & flag) != 0 && GraphLayoutPanel.labels[i] != null) {
                    modifierStr.append(GraphLayoutPanel.labels[i]);
                    modifierStr.append(" ");
                }
            }

        }
        String desc = source != null ? source : descriptor;
        List classInfo = null;
        FlowNodeData classDef = (FlowNodeData) owner.attributeMap.get(className);
        if (classDef != null) {
            classInfo = classDef.children;
        }
        TypeSignatureParser.parseType(desc, 0, desc.length(), name, modifierStr, null, classFlag, classInfo, 1 | (methodFlag && (modifiers & 0x80) != 0 ? 4 : 0));
        boolean staticFlag = modifiers != -1 && (modifiers & 0x1000) != 0;
        return (staticFlag ? "" : "") + name + (methodFlag ? decodedStrings[3] : decodedStrings[4]) + modifierStr.toString();
    }

    public String getResourceUrl() {
        if (className == null || owner.document == null) {
            return null;
        }
        File cacheDir = owner.document.getOutputDirectory();
        if (cacheDir == null) {
            return null;
        }
        String f = className.replace('.', File.separatorChar) + decodedStrings[0];
        File outputFile = new File(cacheDir, f);
        if (!outputFile.exists()) {
            return null;
        }
        URL u;
        try {
            u = outputFile.toURI().toURL();
        } catch (MalformedURLException _ex) {
            return null;
        } catch (IllegalArgumentException _ex) {
            return null;
        }
        String desc = source != null ? source : descriptor;
        StringBuilder sb = new StringBuilder();
        TypeSignatureParser.parseType(desc, 0, desc.length(), name, sb, null, classFlag, null, 2 | (methodFlag && (modifiers & 0x80) != 0 ? 4 : 0));
        return u.toString() + "" + sb;
    }

    public int compareWith(ConfigEntry config) {
        int compare = compareFlags(config);
        if (compare != 0) {
            return compare;
        }
        compare = name.compareTo(config.name);
        if (compare != 0) {
            return compare;
        } else {
            return descriptor.compareTo(config.descriptor);
        }
    }

    public int compareFlags(ConfigEntry entry) {
        if (delegate != null) {
            return delegate.compareFlags(entry);
        }
        if (entry.delegate != null) {
            return compareFlags(entry.delegate);
        }
        if (methodFlag != entry.methodFlag) {
            return methodFlag ? 1 : -1;
        } else if (classFlag != entry.classFlag) {
            return classFlag ? -1 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConfigEntry)) {
            return false;
        }
        return compareWith((ConfigEntry) other) == 0;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 16 + descriptor.hashCode() * 8;
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((ConfigEntry) other);
    }

    // Applies the per-position XOR key to recover a string constant.
    private static char[] encodeDetails(String raw) {
        char text[] = raw.toCharArray();
        if (text.length == 1) {
            text[0] ^= 0x62;
        }
        return text;
    }

    private static String decodeChars(char text[]) {
        for (int index = 0, length = text.length; index < length; index++) {
            char t = text[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 98;
                    break;
            }
            text[index] = (char) (t ^ key);
        }
        return new String(text).intern();
    }
    private static String decodedStrings[];

    static {
        decodedStrings = new String[]{decodeChars(encodeDetails("")), decodeChars(encodeDetails("")), decodeChars(encodeDetails("")), decodeChars(encodeDetails("")), decodeChars(encodeDetails("")), decodeChars(encodeDetails("")), decodeChars(encodeDetails(""))};

    }

}
