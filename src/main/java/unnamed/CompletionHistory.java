package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class CompletionHistory implements ListLookup {
    private static Map aliases;
    private Map primaryHistory = new HashMap();
    private Map secondaryHistory = new HashMap();
    private Queue historyOrder = new LinkedList();
    private static String fallbackKey;
    private static String[][] defaults;

    static {
        defaults = new String[][]{{CompletionHistory.xorString(CompletionHistory.xorChars("")),
                CompletionHistory.xorString(CompletionHistory.xorChars(""))}, {CompletionHistory.xorString(CompletionHistory.xorChars("")),
                                                                                      CompletionHistory.xorString(CompletionHistory.xorChars("")),
                                                                                      CompletionHistory.xorString(CompletionHistory.xorChars(""))}, {CompletionHistory.xorString(CompletionHistory.xorChars("")),
                                                                                                                                                            CompletionHistory.xorString(CompletionHistory.xorChars("")),
                                                                                                                                                            CompletionHistory.xorString(CompletionHistory.xorChars(""))},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), ""},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), CompletionHistory.xorString(CompletionHistory.xorChars(""))},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), CompletionHistory.xorString(CompletionHistory.xorChars(""))},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), CompletionHistory.xorString(CompletionHistory.xorChars(""))},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), ""},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), ""},
                {CompletionHistory.xorString(CompletionHistory.xorChars("")), ""}};
        CompletionHistory.aliases = new HashMap();
        for (int j = 0; j < defaults.length; ++j) {
            String[] entry = defaults[j];
            String key = entry[0];
            List values = new ArrayList(entry.length - 1);
            int index = 1;
            while (index < entry.length) {
                values.add(entry[index]);
                ++index;
            }
            CompletionHistory.aliases.put(key, values);
        }
    }

    public synchronized void addPrimary(String name, String item) {
        this.addToHistory(this.primaryHistory, this.historyOrder, name, item);
    }

    public synchronized void addSecondary(String name, String item) {
        this.addToHistory(this.secondaryHistory, null, name, item);
    }

    public synchronized void removeSecondary(String name, String item) {
        List list = (List)this.secondaryHistory.get(name);
        if (list == null) {
            return;
        }
        list.remove(item);
    }

    public synchronized void clearSecondary() {
        this.secondaryHistory.clear();
    }

    private void addToHistory(Map map, Queue queue, Object key, String item) {
        if (queue != null && queue.size() > 25) {
            Object orphan = queue.remove();
            map.remove(orphan);
        }
        List list = (List)map.get(key);
        if (list == null) {
            List newList = new ArrayList();
            newList.add(item);
            map.put(key, newList);
            if (queue != null) {
                queue.add(key);
            }
        } else {
            list.remove(item);
            list.add(0, item);
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
        }
    }

    @Override
    public synchronized List listByName(String name) {
        return this.mergeSuggestions(name);
    }

    private List mergeSuggestions(String name) {
        List list = this.baseSuggestions(name);
        List primary = (List)this.primaryHistory.get(name);
        int i = 0;
        while (primary != null && i < primary.size() && list.size() < 10) {
            String item = (String)primary.get(i);
            if (!list.contains(item)) {
                list.add(item);
            }
            ++i;
        }
        List secondary = (List)this.secondaryHistory.get(name);
        int index = 0;
        while (secondary != null && index < secondary.size() && list.size() < 25) {
            String item = (String)secondary.get(index);
            if (!list.contains(item)) {
                list.add(item);
            }
            ++index;
        }
        return list;
    }

    private List baseSuggestions(String name) {
        List list = new ArrayList();
        List defaultValues = (List)aliases.get(name);
        if (defaultValues != null) {
            list.addAll(defaultValues);
        }
        if ((defaultValues == null || name.indexOf(46) >= 0) && !list.contains(fallbackKey)) {
            list.add(fallbackKey);
        }
        return list;
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] xorChars(String data) {
        char[] chars = data.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 101;
        }
        return chars;
    }

    // Decodes an obfuscated string constant (second step).
    private static String xorString(char[] data) {
        int length = data.length;
        char[] chars = data;
        for (int i = 0; (length = length) > i; ++i) {
            int index = i;
            char c = chars[index];
            char obfuscationKey;
            switch (i % 5) {
                case 0: {
                    obfuscationKey = 16;
                    break;
                }
                case 1: {
                    obfuscationKey = 120;
                    break;
                }
                case 2: {
                    obfuscationKey = 120;
                    break;
                }
                case 3: {
                    obfuscationKey = 3;
                    break;
                }
                default: {
                    obfuscationKey = 101;
                }
            }
            int key = obfuscationKey;
            chars[index] = (char)(c ^ key);
        }
        return new String(chars).intern();
    }

    static {
        fallbackKey = CompletionHistory.xorString(CompletionHistory.xorChars(""));
    }
}
