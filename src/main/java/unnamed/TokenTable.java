package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TokenTable {
    private static final int TYPE_0 = 0;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;
    private static final int TYPE_5 = 5;
    private static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    private static final int TYPE_8 = 8;

    public static final int TYPE_COUNT = 8;

    private static TextStyle[] handlers = new TextStyle[TYPE_COUNT + 1];

    static {
        handlers[0] = new DefaultOptions();
        handlers[1] = new DefaultStyle();
        handlers[2] = new ColorizedFormatStyle();
        handlers[3] = new GreenStyle();
        handlers[4] = new DefaultOptions2();
        handlers[5] = new DefaultLabelStyle();
        handlers[6] = new DefaultStyle2();
        handlers[7] = new CharsetFallbackHandler();
        handlers[8] = new ErrorReplacementHandler();
    }

    private static Map nameIndex = new HashMap();

    static {
        for(int i = 0; i < TYPE_COUNT; ++i)
            nameIndex.put(handlers[i].suffix, i);
    }

    private static ProgressListener defaultListener = new NoOpCallbackListener();
    private static Map wordIndex;
    private static Object indexLock = new Object();

    static void buildIndex() {
        synchronized(indexLock) {
            if(wordIndex == null) {
                wordIndex = new HashMap();
            } else {
                wordIndex.clear();
            }
            for(int i = 0; i < TYPE_COUNT; ++i) {
                String[] words = loadWords(i);
                for(int j = 0; j < words.length; ++j) {
                    List list = (List) wordIndex.get(words[j]);
                    if(list == null) {
                        list = new ArrayList();
                        wordIndex.put(words[j], list);
                    }
                    list.add(Integer.valueOf(i));
                }
            }
        }
    }

    private static void initIndexes() {
        buildIndex();
        Settings.getUserInstance().addListener(defaultListener);
    }

    public static int typeCount() {
        return TYPE_COUNT;
    }

    private static Object resultLock = new Object();

    public static Object decode(Settings options, char[] chars, int flags, Charset charset, String text) {
        synchronized(resultLock) {
            ScopeStack.push(flags);
            Object result = handlers[options.getSelectedIndex()].formatFirst(options, chars, flags, charset, text);

            if(result == null) {
                result = ScopeStack.current();
            }

            ScopeStack.pop();
            return result;
        }
    }

    static MatchStep sharedState;

    public static Object decodeWithOffsets(Settings options, char[] chars, int flags, Charset charset, String text, int[] offsets) {
        OffsetStack.push(flags);
        Object result = handlers[options.getSelectedIndex()].formatSecond(options, chars, flags, charset, text);

        if(result == null) {
            result = OffsetStack.createResult(handlers[options.getSelectedIndex()].createHandler(), offsets);
        }

        OffsetStack.pop();
        return result;
    }

    public static boolean isGroupD(int typeIndex) {
        return handlers[typeIndex].isActive();
    }

    // Without options the handler at TYPE_7 is used.
    public static int match(Settings options, char[] scopePrefix, char[] buffer, int offset1, int offset2, int index, int flags, ErrorSink errorSink) {
        int selectedIndex = TYPE_7;

        if(options != null)
            selectedIndex = options.getSelectedIndex();

        return handlers[selectedIndex].getSharedState().match(options, scopePrefix, buffer, offset1, offset2, index, flags, errorSink);
    }

    public static String getTypeName(int selectedIndex) {
        return handlers[selectedIndex].name;
    }

    public static TokenIndex getMatcher(int selectedIndex) {
        return handlers[selectedIndex].getGroup();
    }

    public static boolean isUserVisible(int selectedIndex) {
        return handlers[selectedIndex].visible;
    }

    public static int getWeight(int selectedIndex) {
        return handlers[selectedIndex].count;
    }

    public static boolean isGroupF(int selectedIndex) {
        return handlers[selectedIndex].enabled;
    }

    public static boolean isGroupE(int selectedIndex) {
        return handlers[selectedIndex].selected;
    }

    public static String getLabel(int selectedIndex, Settings options) {
        return handlers[selectedIndex].getLabel(options);
    }

    public static char getMnemonic(int selectedIndex) {
        return handlers[selectedIndex].mnemonic;
    }

    public static char getSymbol(int selectedIndex) {
        return selectedIndex < TYPE_0?
            '?':
            handlers[selectedIndex].fillChar;
    }

    public static Color getColor(int selectedIndex) {
        return handlers[selectedIndex].color;
    }

    public static String getKey(int selectedIndex) {
        return handlers[selectedIndex].suffix;
    }

    public static boolean isOperator(int selectedIndex) {
        return handlers[selectedIndex] instanceof DefaultStyle ||
                handlers[selectedIndex] instanceof ColorizedFormatStyle || handlers[selectedIndex] instanceof DefaultLabelStyle;
    }

    public static boolean isColorizedFormatStyle(int selectedIndex) {
        return handlers[selectedIndex] instanceof ColorizedFormatStyle;
    }

    public static boolean isDefaultStyle(int selectedIndex) {
        return handlers[selectedIndex] instanceof DefaultStyle;
    }

    public static boolean isDefaultLabelStyle(int selectedIndex) {
        return handlers[selectedIndex] instanceof DefaultLabelStyle;
    }

    public static boolean isDefaultStyle2(int selectedIndex) {
        return handlers[selectedIndex] instanceof DefaultStyle2;
    }

    public static boolean isGreenStyle(int selectedIndex) {
        return handlers[selectedIndex] instanceof GreenStyle;
    }

    public static boolean isCharsetFallback(int selectedIndex) {
        return handlers[selectedIndex] instanceof CharsetFallbackHandler;
    }

    public static boolean isGroupB(int selectedIndex) {
        return handlers[selectedIndex].bold;
    }

    public static List lookupWords(String text) {
        int dotIndex = text.lastIndexOf('.');

        synchronized(indexLock) {
            if(wordIndex == null) {
                initIndexes();
            }
            if(dotIndex < 0) {
                return null;
            }

            String suffix = text.substring(dotIndex + 1);
            List list = (List) wordIndex.get(suffix);

            if(list == null) {
                return null;
            } else {
                return list;
            }
        }
    }

    public static int typeIndexOf(String key) {
        int dotIndex = key.lastIndexOf('.');
        if(dotIndex < 0)
            return TYPE_7;

        String suffix = key.substring(dotIndex + 1);
        Integer index = (Integer) nameIndex.get(suffix);

        if(index == null)
            return TYPE_7;
        return index;
    }

    public static int indexOfMnemonic(char ch) {
        if(ch == ' ')
            return -1;
        for(int i = 0; i < TYPE_COUNT; ++i) {
            if(handlers[i].mnemonic == ch)
                return i;
        }
        return -1;
    }

    public static int indexOfLabel(String label) {
        for(int i = 0; i < TYPE_COUNT; ++i) {
            if(handlers[i].name.equals(label))
                return i;
        }
        return -1;
    }

    public static String[] loadWords(int selectedIndex) {
        Settings options = Settings.getUserInstance();
        String words = options == null ? null : options.getLocalStringAt(49, selectedIndex);
        if (words == null || words.trim().length() == 0) {
            words = defaultWords().getProperty(String.valueOf(selectedIndex), "");
        }
        return TextUtils2.tokenize(words);
    }

    private static java.util.Properties defaultExtensions;

    /** The extensions of each language shipped with the program, for the settings that name none. */
    private static synchronized java.util.Properties defaultWords() {
        if (defaultExtensions == null) {
            defaultExtensions = new java.util.Properties();
            try (java.io.InputStream in = TokenTable.class.getResourceAsStream("language-extensions.properties")) {
                if (in != null) {
                    defaultExtensions.load(in);
                }
            } catch (java.io.IOException e) {
                // no shipped defaults: only the settings name extensions
            }
        }
        return defaultExtensions;
    }

    public static String getDescription(int selectedIndex) {
        return handlers[selectedIndex].prefix;
    }
}
