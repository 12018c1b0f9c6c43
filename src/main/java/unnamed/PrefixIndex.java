package unnamed;

import java.io.DataInput;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

public class PrefixIndex {
    private String[] prefixes;
    private String[] names;
    private String[] keys;
    private int[] hashKeys;
    private int[] hashValues;
    private List cachedEntries;
    private BinaryDataReader reader;
    private int dataOffset;
    private ListProvider error;
    private String cachedPrefix;
    private static final int MAX_BUCKET_WEIGHT = 42;
    private static final int MAX_CACHED_ENTRIES = 200;
    private static Comparator entryOrder = new ToStringComparator();
    private static String[] strings = {
    xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), };

    public PrefixIndex(String fileName, boolean useJIT) {
        BinaryDataReader r = null;
        try {
            r = new BinaryDataReader(fileName, !useJIT);
        } catch (IOException ioe) {
            error = new SymbolSet(this, strings[0] + ioe, new char[0]);
            return;
        }
        readHeader(r);
    }

    public PrefixIndex(URL url) {
        BinaryDataReader r = null;
        try {
            r = new BinaryDataReader(url);
        } catch (IOException ioe) {
            error = new SymbolSet(this, strings[0] + ioe, new char[0]);
            return;
        }
        readHeader(r);
    }

    private static int charToIndex(final char ch) {
        if (ch == '%')
            return 0;
        if (ch == '+')
            return 1;
        if (ch == '-')
            return 2;
        if (ch == '.')
            return 3;
        if (ch == '/')
            return 4;
        if (ch >= '0' && ch <= '9')
            return ch - '0' + 5;
        if (ch == '_')
            return 15;
        if (ch >= 'a' && ch <= 'z')
            return ch - 'a' + 16;
        return -1;
    }

    private static List tokenize(String candidate) {
        final StringTokenizer tok = new StringTokenizer(candidate);
        int nt = tok.countTokens();
        List toks = new ArrayList(nt);
        String lastToken = null;
        String token;
        for (int i = 0; i < nt; ++i) {
            token = tok.nextToken();
            if (token.equals(strings[3]) && lastToken != null && lastToken.equals(strings[1])) {
                toks.set(toks.size() - 1, strings[2]);
            } else {
                toks.add(token);
            }
            lastToken = token;
        }
        return toks;
    }

    private void readHeader(BinaryDataReader r) {
        final DataInput di = r.getInput();
        try {
            int numPrefixes = (int) di.readByte() & 0xff;
            prefixes = new String[numPrefixes];
            for (int i = 0; i < numPrefixes; ++i) {
                prefixes[i] = di.readUTF();
            }
            final int numEntries = (int) di.readByte() & 0xff;
            names = new String[numEntries];
            keys = new String[numEntries];
            for (int i = 0; i < numEntries; ++i) {
                names[i] = di.readUTF();
                keys[i] = di.readUTF();
            }
            final int numHashEntries = di.readInt();
            hashKeys = new int[numHashEntries];
            hashValues = new int[numHashEntries];
            for (int i = 0; i < numHashEntries; ++i) {
                hashKeys[i] = di.readInt();
                hashValues[i] = di.readInt();
            }
        } catch (IOException ioe) {
            error = new SymbolSet(this, strings[5] + ioe, new char[0]);
            closeQuietly(r);
            return;
        }
        try {
            dataOffset = r.compact();
        } catch (IOException ioe) {
            error = new SymbolSet(this, strings[5] + ioe, new char[0]);
            closeQuietly(r);
            return;
        }
        reader = r;
    }

    private static void closeQuietly(BinaryDataReader r) {
        try {
            r.close();
        } catch (IOException ioe) {
        }
    }

    public void close() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ioe) {
            }
        }
    }

    public List complete(String candidate) {
        final List results = new ArrayList();
        if (error != null) {
            results.add(error);
            return results;
        }
        final List toks = tokenize(candidate);
        if (toks.size() == 0)
            return results;
        final String[] prefix = new String[toks.size()];
        String candidatePrefix = null;
        SymbolSet lastMatch = null;
        int hashKey = 0;
        String token = null;
        final List cachedMatches = new ArrayList();
        try {
            if (toks.size() > 1) {
                StringBuilder sb = new StringBuilder();
                SymbolSet match;
                for (int i = 0; i < toks.size() - 1; ++i) {
                    token = (String) toks.get(i);
                    match = lookupEntry(token);
                    if (match == null)
                        return results;
                    cachedMatches.add(match);
                    sb.append(SymbolSet.getName(match));
                    prefix[i] = SymbolSet.getSymbols(match)[0];
                    if (i < toks.size() - 2)
                        sb.append(strings[6]);
                }
                candidatePrefix = sb.toString();
            }
            token = (String) toks.get(toks.size() - 1);
            hashKey = locateRange(token);
        } catch (IOException ioe) {
            results.clear();
            results.add(new SymbolSet(this, strings[5] + ioe, new char[0]));
            return results;
        }
        if (hashKey < 0)
            return results;
        int nEntries = cachedEntries.size();
        for (int i = hashKey; i < nEntries; ++i) {
            if (!SymbolSet.getName((SymbolSet) cachedEntries.get(i)).startsWith(token))
                break;
            if (toks.size() <= 1) {
                results.add(cachedEntries.get(i));
            } else {
                SymbolSet match = expandEntry((SymbolSet) cachedEntries.get(i), prefix, toks.size() - 1, cachedMatches, candidatePrefix);
                if (match != null)
                    results.add(match);
            }
        }
        return results;
    }

    private SymbolSet expandEntry(SymbolSet match, String[] parts, int depth, List cachedMatches, String candidatePrefix) {
        final int[] sIdx = new int[depth];
        int r = 0;
        final char[] finalEntry = SymbolSet.getCodes(match);
        if (finalEntry.length == 0)
            return null;
        char[] t = new char[finalEntry.length];
        int w = 0;
        int ipmax = finalEntry[r];
        // Keep only the values of the sorted entry that also occur in every earlier match.
        Label: while (true) {
            while (r < finalEntry.length && finalEntry[r] < ipmax) {
                ++r;
            }
            if (r == finalEntry.length)
                break;
            char cmin = finalEntry[r];
            ipmax = r + 1 < finalEntry.length ? finalEntry[r + 1] : 0xFFFF;
            for (int j = 0; j < depth; ++j) {
                char[] cachedMatchTrie = SymbolSet.getCodes((SymbolSet) cachedMatches.get(j));
                while (sIdx[j] < cachedMatchTrie.length && cachedMatchTrie[sIdx[j]] < cmin)
                    ++sIdx[j];
                if (sIdx[j] == cachedMatchTrie.length) {
                    break Label;
                }
                if (cachedMatchTrie[sIdx[j]] > cmin) {
                    ipmax = Math.max(ipmax, cachedMatchTrie[sIdx[j]]);
                    continue Label;
                }
            }
            t[w++] = cmin;
        }
        if (w == 0)
            return null;
        String[] newParts = new String[depth + 1];
        System.arraycopy(parts, 0, newParts, 0, depth);
        String token = SymbolSet.getName(match);
        if (token.endsWith(strings[4])) {
            token = token.substring(0, token.length() - 4) + '<';
        }
        newParts[depth] = token;
        SymbolSet newMatch = new SymbolSet(this, candidatePrefix + strings[6] + SymbolSet.getName(match), newParts, new char[w]);
        System.arraycopy(t, 0, SymbolSet.getCodes(newMatch), 0, w);
        return newMatch;
    }

    private int locateRange(String token) throws IOException {
        int index = seekPrefix(token);
        if (cachedEntries != null && cachedEntries.size() > MAX_CACHED_ENTRIES) {
            if (index == -1) {
                cachedEntries.clear();
                cachedPrefix = null;
            } else {
                int endIndex = index;
                for (; endIndex < cachedEntries.size(); ++endIndex) {
                    if (!SymbolSet.getName((SymbolSet) cachedEntries.get(endIndex)).startsWith(token))
                        break;
                }
                cachedEntries = new ArrayList(cachedEntries.subList(index, endIndex));
                index = 0;
                cachedPrefix = token;
            }
        }
        return index;
    }

    private int seekPrefix(String prefix) throws IOException {
        if (cachedPrefix == null || !prefix.startsWith(cachedPrefix)) {
            readEntries(hashBucket(prefix), prefix, true);
        }
        int index = Collections.binarySearch(cachedEntries, prefix, entryOrder);
        if (index >= 0)
            return index;
        index = -index - 1;
        if (index >= cachedEntries.size())
            return -1;
        SymbolSet e = (SymbolSet) cachedEntries.get(index);
        if (SymbolSet.getName(e).startsWith(prefix))
            return index;
        return -1;
    }

    private SymbolSet lookupEntry(String token) throws IOException {
        if (cachedPrefix == null || !token.startsWith(cachedPrefix))
            return readEntries(hashBucket(token), token, false);
        int index = Collections.binarySearch(cachedEntries, token, entryOrder);
        if (index >= 0)
            return (SymbolSet) cachedEntries.get(index);
        return null;
    }

    public int hashBucket(String token) {
        int key = 0;
        if (token.length() > 0)
            key = charToIndex(token.charAt(0)) * MAX_BUCKET_WEIGHT;
        if (token.length() > 1)
            key += charToIndex(token.charAt(1));
        int keyIndex = Arrays.binarySearch(hashKeys, key);
        if (keyIndex < 0) {
            keyIndex = -keyIndex - 1;
            if (keyIndex >= hashValues.length)
                return -1;
        }
        return hashValues[keyIndex];
    }

    private SortableName makeEntryInfo(int i) {
        SortableName entry = new SortableName(keys[i & 0xff], prefixes[i >> 8], names[i & 0xff]);
        return entry;
    }

    private SymbolSet readEntries(int offset, String token, boolean bulk) throws IOException {
        if (reader == null)
            return null;
        if (bulk) {
            if (cachedEntries == null)
                cachedEntries = new ArrayList();
            else
                cachedEntries.clear();
            cachedPrefix = token;
        }
        reader.seek(offset + dataOffset);
        DataInput di = reader.getInput();
        SymbolSet match = null;
        while (!reader.isAtEnd()) {
            String key = di.readUTF();
            String trueKey, nextKey;
            nextKey = trueKey = key;
            int nElements = di.readInt();
            if (nextKey.endsWith(strings[4])) {
                nextKey = key.substring(0, key.length() - 4) + '<';
                trueKey = nextKey.substring(0, key.length() - 4);
            }
            int cmp = trueKey.compareTo(token);
            if (cmp < 0) {
                for (int i = 0; i < nElements; ++i)
                    di.readChar();
                continue;
            }
            if (bulk && key.startsWith(token) == false || !bulk && cmp > 0)
                break;
            char[] trie = new char[nElements];
            for (int i = 0; i < nElements; ++i)
                trie[i] = di.readChar();
            match = new SymbolSet(this, key, new String[] { nextKey }, trie);
            if (bulk)
                cachedEntries.add(match);
            if (bulk == false)
                break;
        }
        return bulk ? null : match;
    }

    static SortableName access$000(PrefixIndex index, int i) {
        return index.makeEntryInfo(i);
    }

    private static char[] xorStringToChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            int c = chars[0];
            c ^= 123;
            chars[0] = (char) c;
        }
        return chars;
    }

    private static String xorDecode(final char[] chars) {
        int mask;
        for (int i = 0, len = chars.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    mask = 8;
                    break;
                case 1:
                    mask = 30;
                    break;
                case 2:
                    mask = 107;
                    break;
                case 3:
                    mask = 59;
                    break;
                default:
                    mask = 123;
            }
            int c = chars[i];
            c ^= mask;
            chars[i] = (char) c;
        }
        return new String(chars).intern();
    }
}
