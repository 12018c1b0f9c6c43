package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/** What a source file declares: its package and its classes ({@link ClassEntry} items). */
public class ClassInfo2 {
    private final String packageName;
    private final List classEntries;

    public ClassInfo2(String packageName, List classEntries) {
        this.packageName = packageName;
        this.classEntries = classEntries;
    }

    /** The text with each text block read as one empty string (the source readers end a string at its line's end). */
    static String withoutTextBlocks(String text) {
        return text.replaceAll("(?s)\"\"\".*?(?<!\\\\)\"\"\"", "\"\"");
    }

    /** Reads a source file's package and its top-level types, or null if the file can't be read. */
    public static ClassInfo2 read(File file, EnumSet flags) {
        String text = DocumentFrame.readText(file);
        if (text == null)
            return null;
        text = withoutTextBlocks(text);
        StreamTokenizer st = new StreamTokenizer(new StringReader(text));
        st.resetSyntax();
        st.wordChars('a', 'z');
        st.wordChars('A', 'Z');
        st.wordChars('0', '9');
        st.wordChars('_', '_');
        st.wordChars('$', '$');
        st.wordChars(128, 0xFFFF);
        st.whitespaceChars(0, ' ');
        st.quoteChar('"');
        st.quoteChar('\'');
        st.slashSlashComments(true);
        st.slashStarComments(true);
        List entries = new ArrayList();
        int depth = 0;
        boolean nameNext = false;
        try {
            while (st.nextToken() != StreamTokenizer.TT_EOF) {
                if (st.ttype == '{') {
                    depth++;
                } else if (st.ttype == '}') {
                    depth--;
                } else if (st.ttype == StreamTokenizer.TT_WORD && depth == 0) {
                    if (nameNext)
                        entries.add(new ClassEntry(st.sval, false));
                    nameNext = !nameNext && (st.sval.equals("class") || st.sval.equals("interface")
                            || st.sval.equals("enum") || st.sval.equals("record"));
                } else {
                    nameNext = false;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return new ClassInfo2(SourcePaths.readCached(file, DocumentFrame.getCharset(file)), entries);
    }

    public String getPackageName() {
        return packageName;
    }

    public List getClassEntries() {
        return classEntries;
    }
}
