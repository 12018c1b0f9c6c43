package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.SwingUtilities;

public class ResourceIndexCache {
    private static Random random = new Random();
    private static TwoGenerationCache integerCache = new TwoGenerationCache(4, 50);
    private static boolean rebuilt;
    private static IndexFileFilter fileFilter = new IndexFileFilter(null);
    private static TwoGenerationCache directoryCache = new TwoGenerationCache(50, 50);
    private static TwoGenerationCache charsetCache = new TwoGenerationCache(15, 15);
    private static Map emptyDirectoryMap = new HashMap();
    private static Map emptyCharsetMap = new HashMap();
    private static File currentIndexFile;
    private static Map entries = new HashMap();
    private static int nextOffset;
    private static PathAliasRegistry keyCodec = PathAliasRegistry.getInstance();
    private static String[] strings = new String[]{
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer("")),
            ResourceIndexCache.toText(ResourceIndexCache.toCharBuffer(""))
    };

    public static FileBytes openDataFile(String name) {
        File file;
        if (Environment.isCleared()) {
            return new FileBytes();
        }
        file = new File(Environment.getTempDir(), name);
        return FileUtils.readText(file, CharsetHelper.getCharsetD());
    }

    public static File getDataFile(String name) {
        File file;
        if (Environment.isCleared()) {
            return null;
        }
        file = new File(Environment.getTempDir(), name);
        return file;
    }

    public static FileBytes openExtraFile(String name) {
        File subDir;
        File file;
        subDir = Environment.getSubDir();
        if (Environment.isCleared() || subDir == null) return new FileBytes();

        file = new File(subDir, name);
        return FileUtils.readText(file, CharsetHelper.getCharsetD());
    }

    public static String readDataText(String name, String fallback) {
        File file;
        if (Environment.isCleared()) {
            return null;
        }
        file = new File(Environment.getTempDir(), name);
        return FileUtils.writeText(file, CharsetHelper.getCharsetD(), false, fallback);
    }

    public static String readExtraText(String name, String fallback) {
        File stored;
        File subDir;
        subDir = Environment.getSubDir();
        if (subDir == null) return null;

        stored = new File(subDir, name);
        return FileUtils.writeText(stored, CharsetHelper.getCharsetD(), false, fallback);
    }

    public static boolean deleteDataFile(String name) {
        File file;
        if (Environment.isCleared()) {
            return true;
        }
        file = new File(Environment.getTempDir(), name);
        return file.delete();
    }

    public static LoadResult loadEntry(String path) {
        LoadResult result;
        String temp;
        File tempDir;
        File source;
        File extraFile;
        File dataFile;
        LoadResult ret;
        Integer value;
        temp = null;
        result = new LoadResult();
        tempDir = Environment.getTempDir();
        if (tempDir == null) return result;

        try {
            value = lookupIndex(path);
            if (value == null) return result;

            temp = value.toString();
        } catch (IndexException err) {
            result.error = err.getMessage();
            return result;
        }
        dataFile = new File(tempDir, ResourceIndexCache.strings[13] + temp);
        extraFile = new File(tempDir, ResourceIndexCache.strings[14] + temp);
        source = new File(path);
        ret = loadEntryFromFiles(dataFile, extraFile, FileLocator.escapeString(source.getName(), true));
        if (ret.error == null) {
            if (random.nextInt(20) == 5) synchronized (ResourceIndexCache.class) {
                String[] names;
                int index;
                File alt;
                names = new String[ResourceIndexCache.entries.size()];
                names = (String[]) ResourceIndexCache.entries.keySet().toArray(names);
                if (names.length > 0 && dataFile.equals(ResourceIndexCache.currentIndexFile)) {
                    if (names.length == 1)
                        index = 0;
                    else
                        index = ResourceIndexCache.random.nextInt(names.length);

                    alt = new File(source.getParentFile(), names[index]);
                    if (!alt.exists())
                        removeEntry(dataFile, extraFile, FileUtils.parentPath(source), alt.getName());
                }
            }
            return ret;
        } else {
            temp = ret.error + ResourceIndexCache.strings[30] + FileUtils.parentPath(source) + ResourceIndexCache.strings[28];
            FileUtils.deleteOrWarn(dataFile, ResourceIndexCache.strings[29]);
            FileUtils.deleteOrWarn(extraFile, ResourceIndexCache.strings[31]);
            return ret;
        }
    }

    public static String writeEntry(String path, String data) {
        String temp;
        File dir;
        File indexFile;
        File dataFile;
        Integer value;
        int ran;
        int count;
        dir = Environment.getTempDir();
        if (dir == null) return null;

        value = null;
        temp = null;
        try {
            value = lookupIndex(path);
            if (value != null) temp = value.toString();
        } catch (IndexException err) {
            return err.getMessage();
        }
        indexFile = new File(path);
        dataFile = null;
        ran = 0;
        if (temp == null) {
            for (count = 0; count < 100; ++count) {
                ran = ((char) path.hashCode() + ResourceIndexCache.random.nextInt(65536)) % 99999;
                dataFile = new File(dir, ResourceIndexCache.strings[13] + ran);
                if (!dataFile.exists()) break;

            }
            count = 0;
            while(dataFile.exists() && count++ < 100) {
                ran = (ran + 1) % 99999;
                dataFile = new File(dir, ResourceIndexCache.strings[13] + ran);
            }

            if(dataFile.exists()) return ResourceIndexCache.strings[12];

            temp = String.valueOf(ran);
            String status = writeIndexEntry(indexFile.getParentFile(), temp, ran);
            if (status != null) return status;

        }
        return updateEntry(temp,
                FileLocator.escapeString(keyCodec.compressPath(FileUtils.parentPath(indexFile)), true),
                FileLocator.escapeString(indexFile.getName(), true),
                data);
    }

    private static Integer lookupIndex(String path) throws IndexException {
        File source;
        Integer ret;
        source = new File(path);
        ret = readIndexNumber(FileUtils.parentPath(source));

        return ret;
    }

    private static Integer readIndexNumber(final String hash) throws IndexException {
        File tempDir;
        File indexFile;
        FileInputStream in;
        FileLock lock;
        BufferedReader reader;
        String line;
        String indexNumber;
        int parsed;
        reader = null;
        line = null;
        in = null;
        lock = null;
        String key = ResourceIndexCache.keyCodec.compressPath(hash);
        Integer intHash;
        intHash = (Integer) ResourceIndexCache.integerCache.get(key);
        if (intHash != null) {
            if (intHash < 0) return null;

            return intHash;
        }
        tempDir = Environment.getTempDir();
        indexFile = new File(tempDir, ResourceIndexCache.strings[8]);
        if (!indexFile.exists() || ResourceIndexCache.random.nextInt(ResourceIndexCache.rebuilt ? 200 : 30) == 10) {
            String status;
            status = rebuildIndex();
            if (status != null) throw new IndexException(status);
        }
        try {
            in = new FileInputStream(indexFile);
        } catch (FileNotFoundException e) {
            throw new IndexException(FileUtils.fileErrorMessage(e, indexFile, ResourceIndexCache.strings[10]));
        }
        try {
            lock = FileUtils.lockChannel(in.getChannel(), true);
        } catch (IOException e) {
            FileUtils.closeQuietly(in);
            throw new IndexException(ResourceIndexCache.strings[11] + indexFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage());
        }
        try {
            reader = new BufferedReader(new InputStreamReader(in, ResourceIndexCache.strings[9]));
        } catch (UnsupportedEncodingException e) {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(in);
            throw new IndexException(FileUtils.fileErrorMessage(e, indexFile, ResourceIndexCache.strings[10]));
        }
        try {
            reader.readLine();
            while (true) {
                String hashLine = reader.readLine();
                if (hashLine == null) {
                    break;
                }
                hashLine = FileLocator.unescapeString(hashLine, 0, hashLine.length());
                indexNumber = reader.readLine();
                if (indexNumber == null) {
                    throw new IndexException(buildErrorMessage(indexFile, 1));
                }
                if (hashLine.equals(key)) {
                    line = indexNumber;
                    break;
                }
            }
        } catch (IOException e) {
            throw new IndexException(FileUtils.fileReadErrorMessage(e, indexFile, ResourceIndexCache.strings[10]));
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(reader);
        }
        if (line == null) {
            ResourceIndexCache.integerCache.put(key, -1);
            return null;
        } else {
            parsed = parseIndexNumber(line);
            if (parsed == -1) {
                throw new IndexException(buildErrorMessage(indexFile, 2));
            } else {
                intHash = parsed;
                ResourceIndexCache.integerCache.put(key, intHash);
                return intHash;
            }
        }
    }

    private static String rebuildIndex() {
        File tempDir;
        File[] list;
        File indexFile;
        FileOutputStream out;
        FileInputStream in;
        FileLock indexLock;
        FileLock lock;
        BufferedWriter writer;
        BufferedReader reader;
        String firstLine;
        String secondLine;
        String thisFile;
        String name;
        File file;
        out = null;
        reader = null;
        in = null;
        lock = null;
        indexLock = null;
        writer = null;
        tempDir = Environment.getTempDir();
        list = tempDir.listFiles(ResourceIndexCache.fileFilter);
        indexFile = new File(tempDir, ResourceIndexCache.strings[8]);
        try {
            out = FileUtils.openOutputStream(indexFile);
        } catch (FileNotFoundException e) {
            return FileUtils.fileErrorMessage(e, indexFile, ResourceIndexCache.strings[21]);
        }
        try {
            indexLock = FileUtils.lockChannel(out.getChannel(), false);
        } catch (IOException e) {
            FileUtils.closeQuietly(out);
            return ResourceIndexCache.strings[2] + indexFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        try {
            writer = new BufferedWriter(new OutputStreamWriter(out, ResourceIndexCache.strings[9]));
        } catch (UnsupportedEncodingException e) {
            FileUtils.releaseLock(indexLock);
            FileUtils.closeQuietly(out);
            return FileUtils.fileErrorMessage(e, indexFile, ResourceIndexCache.strings[21]);
        }
        try {
            writer.write(ResourceIndexCache.strings[24]);
        } catch (IOException e) {
            FileUtils.releaseLock(indexLock);
            FileUtils.closeQuietly(writer);
            name = FileUtils.fileReadErrorMessage(e, indexFile, ResourceIndexCache.strings[21]);
            FileUtils.deleteOrWarn(indexFile, ResourceIndexCache.strings[22]);
            return name;
        }
        for (int index = 0; index < list.length; ++index) {
            try {
                in = new FileInputStream(list[index]);
            } catch (FileNotFoundException e) {
                continue;
            }
            try {
                lock = FileUtils.lockChannel(in.getChannel(), true);
            } catch (IOException e) {
                FileUtils.closeQuietly(in);
                continue;
            }
            try {
                reader = new BufferedReader(new InputStreamReader(in, ResourceIndexCache.strings[9]));
            } catch (UnsupportedEncodingException e) {
                FileUtils.releaseLock(lock);
                FileUtils.closeQuietly(in);
                continue;
            }
            try {
                firstLine = reader.readLine();
                secondLine = reader.readLine();
            } catch (IOException e) {
                FileUtils.releaseLock(lock);
                FileUtils.closeQuietly(reader);
                continue;
            }
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(reader);
            file = null;
            if (secondLine != null) {
                String unescaped = FileLocator.unescapeString(secondLine, 0, secondLine.length());
                String expanded = keyCodec.expandPath(unescaped);
                if (expanded != null) file = new File(expanded);
            }
            if (secondLine == null || secondLine.length() == 0 || !("".equals(firstLine)) || file == null || !file.exists()) {
                FileUtils.deleteOrWarn(list[index], ResourceIndexCache.strings[26]);
                thisFile = ResourceIndexCache.strings[14] + list[index].getName().substring(3);
                FileUtils.deleteOrWarn(new File(list[index].getParentFile(), thisFile), ResourceIndexCache.strings[25]);
                continue;
            }
            try {
                writer.write(secondLine);
                writer.write(10);
                writer.write(list[index].getName().substring(3));
                writer.write(10);
            } catch (IOException e) {
                FileUtils.releaseLock(indexLock);
                FileUtils.closeQuietly(writer);
                thisFile = FileUtils.fileReadErrorMessage(e, indexFile, ResourceIndexCache.strings[21]);
                FileUtils.deleteOrWarn(indexFile, ResourceIndexCache.strings[23]);
                return thisFile;
            }
        }
        try {
            writer.flush();
        } catch (IOException e) {
            FileUtils.releaseLock(indexLock);
            FileUtils.closeQuietly(writer);
            thisFile = FileUtils.fileReadErrorMessage(e, indexFile, ResourceIndexCache.strings[21]);
            FileUtils.deleteOrWarn(indexFile, ResourceIndexCache.strings[23]);
            return thisFile;
        }
        FileUtils.releaseLock(indexLock);
        FileUtils.closeQuietly(writer);
        ResourceIndexCache.rebuilt = true;
        return null;
    }

    private static String writeIndexEntry(File keyFile, String key, Integer number) {
        File indexFile = new File(Environment.getTempDir(), ResourceIndexCache.strings[8]);
        String compressed = ResourceIndexCache.keyCodec.compressPath(keyFile.getAbsolutePath());
        String indexText = FileLocator.escapeString(compressed, true) + "\n" + key + "\n";
        long indexFileSize = indexFile.length();
        if (indexFileSize > 1073741823L) {
            return ResourceIndexCache.strings[15] + indexFile.getAbsolutePath() + ResourceIndexCache.strings[16];
        } else {
            ResourceIndexCache.integerCache.put(compressed, number);
            return writeBytesAt(indexFile, (int) indexFileSize, indexText);
        }
    }

    public static LineFileContents readLines(File lineFile) {
        FileInputStream in;
        FileLock lock;
        BufferedReader reader;
        lock = null;
        reader = null;
        Object string = null;
        LineFileContents lines = new LineFileContents();
        in = null;
        try {
            in = new FileInputStream(lineFile);
        } catch (FileNotFoundException e) {
            if (!lineFile.exists()) {
                lines.exists = false;
                return lines;
            }
            lines.error = FileUtils.fileErrorMessage(e, lineFile, ResourceIndexCache.strings[10]);
            return lines;
        }
        try {
            lock = FileUtils.lockChannel(in.getChannel(), true);
        } catch (IOException e) {
            FileUtils.closeQuietly(in);
            lines.error = ResourceIndexCache.strings[11] + lineFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
            return lines;
        }
        try {
            reader = new BufferedReader(new InputStreamReader(in, ResourceIndexCache.strings[9]));
        } catch (UnsupportedEncodingException e) {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(in);
            lines.error = ResourceIndexCache.strings[18];
            return lines;
        }
        List row = new ArrayList();
        try {
            reader.readLine();
            if (reader.readLine() == null) {
                lines.error = buildErrorMessage(lineFile, 3);
                return lines;
            }
            while (true) {
                string = reader.readLine();
                if (string == null) {
                    break;
                }
                if (reader.readLine() == null) {
                    lines.error = buildErrorMessage(lineFile, 4);
                    return lines;
                }
                row.add(string);
            }
        } catch (IOException e) {
            lines.error = FileUtils.fileReadErrorMessage(e, lineFile, ResourceIndexCache.strings[10]);
            return lines;
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(reader);
        }
        LineFileContents.setLines(lines, new String[row.size()]);
        for (int inner = 0; inner < row.size(); ++inner) {
            LineFileContents.getLines(lines)[inner] = (String) row.get(inner);
        }
        return lines;
    }

    public static List getWordListForPath(String path) {
        File file = new File(path);
        return getWordList(FileUtils.parentPath(file), file.getName());
    }

    public static List getWordListForFile(File file) {
        return getWordList(FileUtils.parentPath(file), file.getName());
    }

    public static synchronized List getWordList(String keyPath, String fileName) {
        File dir;
        Map indexMap;
        String cacheDir = keyPath;
        if (cacheDir == null) return TokenTable.lookupWords(fileName);

        dir = new File(cacheDir);
        try {
            cacheDir = dir.getCanonicalPath();
        } catch (IOException e) {
        }
        if (!Environment.isCleared()) {
            indexMap = (Map) ResourceIndexCache.directoryCache.get(cacheDir);
            if (indexMap == null) {
                String text = loadDirectoryIndex(cacheDir);
                if (text != null) SwingUtilities.invokeLater(new ResultLogTask(text));

                indexMap = (Map) ResourceIndexCache.directoryCache.get(cacheDir);
            }
            if (indexMap != null) {
                List word;
                word = (List) indexMap.get(fileName);
                if (word != null) return word;

            }
        }
        return TokenTable.lookupWords(fileName);
    }

    private static String loadDirectoryIndex(String cacheDir) {
        String indexText = null;
        Integer intHash;
        try {
            intHash = readIndexNumber(cacheDir);
            if (intHash == null) {
                ResourceIndexCache.directoryCache.put(cacheDir, ResourceIndexCache.emptyDirectoryMap);
                ResourceIndexCache.charsetCache.put(cacheDir, ResourceIndexCache.emptyCharsetMap);
                return null;
            }
            indexText = intHash.toString();
        } catch (IndexException err) {
            return err.getMessage();
        }
        File tempDir = Environment.getTempDir();
        File indexFile = new File(tempDir, ResourceIndexCache.strings[13] + indexText);
        File dataFile = new File(tempDir, ResourceIndexCache.strings[14] + indexText);
        if (!indexFile.equals(ResourceIndexCache.currentIndexFile)) {
            if (!indexFile.exists()) {
                return null;
            }
            String err = readIndexFile(indexFile);
            if (err != null) {
                return err;
            }
        }
        RandomAccessFile randomFile = null;
        try {
            randomFile = new RandomAccessFile(dataFile, "");
        } catch (FileNotFoundException e) {
            return FileUtils.fileErrorMessage(e, dataFile, ResourceIndexCache.strings[10]);
        }
        FileLock lock;
        try {
            lock = FileUtils.lockChannel(randomFile.getChannel(), true);
        } catch (IOException e) {
            FileUtils.closeQuietly(randomFile);
            return ResourceIndexCache.strings[11] + dataFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        Map indexMap;
        Map charsetMap;
        try {
            SortableEntry[] entryList = new SortableEntry[ResourceIndexCache.entries.size()];
            int listIndex = 0;
            String key;
            IndexEntry entry;
            for (Iterator iterator = ResourceIndexCache.entries.entrySet().iterator(); iterator.hasNext(); entryList[listIndex++] = new SortableEntry(key, IndexEntry.getOffset(entry), IndexEntry.getSize(entry))) {
                Map.Entry next = (Map.Entry) iterator.next();
                key = (String) next.getKey();
                entry = (IndexEntry) next.getValue();
            }
            Arrays.sort(entryList);
            indexMap = new HashMap(entryList.length);
            charsetMap = new HashMap(entryList.length);
            byte[] headerBuffer = new byte[12];
            for (int index = 0; index < entryList.length; ++index) {
                int offset = SortableEntry.getOffset(entryList[index]);
                int dataEnd = offset + SortableEntry.getSize(entryList[index]);
                int payloadSize;
                int digitCount;
                for (int metaIndex = 0; metaIndex < 3 && offset + 4 <= dataEnd; offset += digitCount + 4 + payloadSize, ++metaIndex) {
                    randomFile.seek(offset);
                    int readCount = randomFile.read(headerBuffer);
                    if (readCount < 6 || headerBuffer[0] != 33) break;

                    // header is '!' + decimal payload size + ';' + type byte + '\n'
                    digitCount = 0;
                    payloadSize = 0;
                    int position = 1;
                    for (; position < readCount && headerBuffer[position] >= 48 && headerBuffer[position] <= 57; ++position) {
                        payloadSize = payloadSize * 10 + headerBuffer[position] - 48;
                        ++digitCount;
                    }
                    if (position > readCount - 4 || headerBuffer[position] != 59 || headerBuffer[position + 2] != 10)
                        break;

                    int typeCode = headerBuffer[position + 1];
                    if (typeCode == 115) {
                        int mnemonicIndex = TokenTable.indexOfMnemonic((char) headerBuffer[position + 3]);
                        if (mnemonicIndex >= 0) {
                            List mnemonicList = new ArrayList();
                            mnemonicList.add(mnemonicIndex);
                            indexMap.put(SortableEntry.getName(entryList[index]), mnemonicList);
                        }
                        continue;
                    }
                    if (typeCode != 117) continue;

                    byte[] directoryBytes = new byte[payloadSize];
                    randomFile.seek(offset + digitCount + 4);
                    randomFile.readFully(directoryBytes);
                    String directoryText = new String(directoryBytes, 0, payloadSize, ResourceIndexCache.strings[19]);
                    int lineStart = 0;
                    int lineEnd = 0;
                    while ((lineEnd = directoryText.indexOf(10, lineStart)) != -1) {
                        if (directoryText.charAt(lineStart) == 'h') {
                            String charsetName = StringListCodec.decode(directoryText, lineStart + 1, lineEnd);
                            try {
                                Charset charset = CharsetHelper.lookupCharset(charsetName);
                                charsetMap.put(SortableEntry.getName(entryList[index]), charset);
                            } catch (IllegalCharsetNameException | UnsupportedCharsetException ex) {
                            }
                        }
                        lineStart = lineEnd + 1;
                        if (lineStart >= directoryText.length()) break;

                    }
                }
            }
            ResourceIndexCache.directoryCache.put(cacheDir, indexMap);
            ResourceIndexCache.charsetCache.put(cacheDir, charsetMap);
        } catch (IOException err) {
            return FileUtils.fileReadErrorMessage(err, dataFile, ResourceIndexCache.strings[10]);
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(randomFile);
        }
        return null;
    }

    public static synchronized void invalidateDirectory(File file) {
        String path = FileUtils.parentPath(file);
        if (path == null) return;

        File dir = new File(path);
        try {
            path = dir.getCanonicalPath();
        } catch (IOException e) {
            return;
        }
        ResourceIndexCache.directoryCache.remove(path);
        ResourceIndexCache.charsetCache.remove(path);
    }

    public static synchronized void clearCaches() {
        ResourceIndexCache.directoryCache.clear();
        ResourceIndexCache.charsetCache.clear();
    }

    public static Charset getCharsetForPath(String key) {
        File file = new File(key);
        return getCharset(FileUtils.parentPath(file), file.getName());
    }

    public static Charset getCharsetForFile(File file) {
        return getCharset(FileUtils.parentPath(file), file.getName());
    }

    public static Charset findCharsetForPath(String key) {
        File file = new File(key);
        return findCharset(FileUtils.parentPath(file), file.getName());
    }

    public static Charset findCharsetForFile(File file) {
        return findCharset(FileUtils.parentPath(file), file.getName());
    }

    public static synchronized Charset getCharset(String keyPath, String fileName) {
        Charset ret = findCharset(keyPath, fileName);
        if (ret == null) ret = Settings.getDefaultCharset();

        return ret;
    }

    public static synchronized Charset findCharset(String keyPath, String fileName) {
        Map charMap;
        String cacheDir = keyPath;
        if (cacheDir == null) return null;

        File dir = new File(cacheDir);

        try {
            cacheDir = dir.getCanonicalPath();
        } catch (IOException e) {
        }
        if (!Environment.isCleared()) {
            charMap = (Map) ResourceIndexCache.charsetCache.get(cacheDir);
            if (charMap == null) {
                String err = loadDirectoryIndex(cacheDir);
                if (err != null)
                    SwingUtilities.invokeLater(new ResultPrinter(err));

                charMap = (Map) ResourceIndexCache.charsetCache.get(cacheDir);
            }
            if (charMap != null) {
                Charset charset = (Charset) charMap.get(fileName);
                if (charset != null) return charset;

            }
        }
        return null;
    }

    public static synchronized LoadResult loadEntryFromFiles(File dataFile, File indexFile, String fileName) {
        FileLock lock;
        LoadResult ret;
        RandomAccessFile randomAccess;
        IndexEntry entry;
        lock = null;
        ret = new LoadResult();
        if (!dataFile.equals(ResourceIndexCache.currentIndexFile)) {
            String err = readIndexFile(dataFile);
            if (err != null) {
                ret.error = err;
                return ret;
            }
        }
        randomAccess = null;
        entry = (IndexEntry) ResourceIndexCache.entries.get(fileName);
        if (entry == null) return ret;

        try {
            randomAccess = new RandomAccessFile(indexFile, "");
        } catch (FileNotFoundException e) {
            ret.error = FileUtils.fileErrorMessage(e, indexFile, ResourceIndexCache.strings[10]);
            return ret;
        }
        try {
            lock = FileUtils.lockChannel(randomAccess.getChannel(), true);
        } catch (IOException e) {
            FileUtils.closeQuietly(randomAccess);
            ret.error = ResourceIndexCache.strings[11] + indexFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
            return ret;
        }
        try {
            randomAccess.seek(IndexEntry.getOffset(entry));
            byte[] data = new byte[IndexEntry.getSize(entry)];
            randomAccess.readFully(data);
            LoadResult.setChars(ret, new char[data.length]);
            for (int loop = 0; loop < data.length; ++loop) LoadResult.getChars(ret)[loop] = (char) (data[loop] & 255);

            LoadResult.setCount(ret, data.length);
            return ret;
        } catch (IOException e) {
            ret.error = FileUtils.fileReadErrorMessage(e, indexFile, ResourceIndexCache.strings[10]);
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(randomAccess);
        }
        return ret;
    }

    private static synchronized String updateEntry(String indexNumber, String pathName, String key, String data) {
        File tempDir = Environment.getTempDir();
        return updateEntryInFiles(new File(tempDir, ResourceIndexCache.strings[13] + indexNumber), new File(tempDir, ResourceIndexCache.strings[14] + indexNumber), pathName, key, data);
    }

    public static synchronized String updateEntryInFiles(File indexFile, File dataFile, String pathName, String key, String data) {
        if (!indexFile.exists()) {
            return data == null ? null : createIndex(indexFile, dataFile, pathName, key, data);
        }
        if (!indexFile.equals(ResourceIndexCache.currentIndexFile)) {
            String text = readIndexFile(indexFile);
            if (text != null) return text;

        }
        if (data == null) {
            return removeEntry(indexFile, dataFile, pathName, key);
        }
        int dataLength = data.length();
        IndexEntry entry = (IndexEntry) ResourceIndexCache.entries.get(key);
        if (entry != null && (dataLength > IndexEntry.getLength(entry) && IndexEntry.getLength(entry) + IndexEntry.getOffset(entry) != ResourceIndexCache.nextOffset || dataLength < IndexEntry.getLength(entry) / 4 && IndexEntry.getLength(entry) > 100)) {
            String text = removeEntry(indexFile, dataFile, pathName, key);
            if (text != null) {
                return text;
            }
        }
        return appendOrUpdateEntry(indexFile, dataFile, key, data);
    }

    private static String appendOrUpdateEntry(File indexFile, File dataFile, String pathName, String data) {
        int dataLength = data.length();
        IndexEntry entry = (IndexEntry) ResourceIndexCache.entries.get(pathName);
        if (entry == null) {
            long fileSize = indexFile.length();
            if (fileSize > 1073741823L) {
                return ResourceIndexCache.strings[15] + indexFile.getAbsolutePath() + ResourceIndexCache.strings[16];
            }
            int offset = (int) fileSize;
            entry = new IndexEntry(ResourceIndexCache.nextOffset, dataLength, dataLength * 2, offset + pathName.length() + 1);
            ResourceIndexCache.entries.put(pathName, entry);
            ResourceIndexCache.nextOffset += IndexEntry.getLength(entry);
            String bytes = writeBytesAt(indexFile, offset, pathName + "\n" + PackedInt.encode16(IndexEntry.getOffset(entry), IndexEntry.getSize(entry), IndexEntry.getLength(entry), IndexEntry.getDataOffset(entry)) + "\n");
            if (bytes != null) {
                return bytes;
            }
        }
        String text;
        if (IndexEntry.getLength(entry) < dataLength) {
            if (IndexEntry.getOffset(entry) + IndexEntry.getLength(entry) != ResourceIndexCache.nextOffset) {
                return ResourceIndexCache.strings[17];
            }
            IndexEntry.setLength(entry, dataLength);
            ResourceIndexCache.nextOffset = IndexEntry.getOffset(entry) + dataLength;
            IndexEntry.setSize(entry, dataLength);
            text = writeBytesAt(indexFile, IndexEntry.getDataOffset(entry) + 4, PackedInt.encodeInt(IndexEntry.getSize(entry)) + PackedInt.encodeInt(IndexEntry.getLength(entry)));
            if (text != null) {
                return text;
            }
        } else if (IndexEntry.getSize(entry) != dataLength) {
            IndexEntry.setSize(entry, dataLength);
            text = writeBytesAt(indexFile, IndexEntry.getDataOffset(entry) + 4, PackedInt.encodeInt(IndexEntry.getSize(entry)));
            if (text != null) {
                return text;
            }
        }
        return writeBytesAt(dataFile, IndexEntry.getOffset(entry), data);
    }

    private static String writeBytesAt(File file, int offset, String text) {
        FileLock lock;
        RandomAccessFile randomAccess;
        String error;
        randomAccess = null;
        try {
            randomAccess = FileUtils.openRandomAccess(file);
        } catch (FileNotFoundException e) {
            System.err.println(ResourceIndexCache.strings[27] + file.getAbsolutePath() + "" + e);
            Thread.dumpStack();
            System.err.flush();
            return FileUtils.fileErrorMessage(e, file, ResourceIndexCache.strings[7]);
        }
        try {
            lock = FileUtils.lockChannel(randomAccess.getChannel(), offset, text.length(), false);
            error = null;
        } catch (IOException e) {
            FileUtils.closeQuietly(randomAccess);
            return ResourceIndexCache.strings[2] + file.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        try {
            randomAccess.seek(offset);
            randomAccess.writeBytes(text);
        } catch (IOException e) {
            error = FileUtils.fileReadErrorMessage(e, file, ResourceIndexCache.strings[6]);
        }
        FileUtils.releaseLock(lock);
        FileUtils.closeQuietly(randomAccess);
        return error;
    }

    private static String removeEntry(File indexFile, File dataFile, String pathName, String key) {
        String small;
        RandomAccessFile oldFile;
        FileLock lock;
        IndexEntry entry = (IndexEntry) ResourceIndexCache.entries.get(key);
        if (entry == null) return ResourceIndexCache.strings[4];

        ResourceIndexCache.entries.remove(key);
        for (Iterator iterator = ResourceIndexCache.entries.values().iterator(); iterator.hasNext(); ) {
            IndexEntry other = (IndexEntry) iterator.next();
            if (IndexEntry.getOffset(other) > IndexEntry.getOffset(entry))
                IndexEntry.reduceOffset(other, IndexEntry.getLength(entry));
        }
        small = writeIndexHeader(indexFile, pathName);
        if (small != null) return small;

        oldFile = null;
        try {
            oldFile = FileUtils.openRandomAccess(dataFile);
        } catch (FileNotFoundException e) {
            System.err.println(ResourceIndexCache.strings[5] + dataFile.getAbsolutePath() + "" + e);
            Thread.dumpStack();
            System.err.flush();
            return FileUtils.fileErrorMessage(e, dataFile, ResourceIndexCache.strings[7]);
        }
        try {
            lock = FileUtils.lockChannel(oldFile.getChannel(), false);
        } catch (IOException e) {
            FileUtils.closeQuietly(oldFile);
            return ResourceIndexCache.strings[2] + dataFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        int target = IndexEntry.getOffset(entry);
        int source = IndexEntry.getOffset(entry) + IndexEntry.getLength(entry);
        byte[] buffer = new byte[5000];
        try {
            while (true) {
                oldFile.seek(source);
                int amount = oldFile.read(buffer);
                if (amount == -1) {
                    oldFile.setLength(ResourceIndexCache.nextOffset);
                    break;
                }
                source += amount;
                oldFile.seek(target);
                oldFile.write(buffer, 0, amount);
                target += amount;
            }
        } catch (IOException e) {
            small = FileUtils.fileReadErrorMessage(e, dataFile, ResourceIndexCache.strings[6]);
        }
        FileUtils.releaseLock(lock);
        FileUtils.closeQuietly(oldFile);
        return small;
    }

    private static String writeIndexHeader(File file, String pathName) {
        FileLock lock = null;
        FileOutputStream stream = null;
        try {
            stream = FileUtils.openOutputStream(file);
        } catch (FileNotFoundException e) {
            return FileUtils.fileErrorMessage(e, file, ResourceIndexCache.strings[21]);
        }
        try {
            lock = FileUtils.lockChannel(stream.getChannel(), false);
        } catch (IOException e) {
            FileUtils.closeQuietly(stream);
            return ResourceIndexCache.strings[2] + file.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(stream, ResourceIndexCache.strings[9]));
        } catch (UnsupportedEncodingException e) {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(stream);
            return ResourceIndexCache.strings[18];
        }
        int indexDataOffset = 0;
        try {
            writer.write(ResourceIndexCache.strings[20]);
            writer.write(pathName);
            writer.write("\n");
            indexDataOffset += pathName.length() + 1 + 2;
            ResourceIndexCache.nextOffset = 0;
            Iterator iterator = ResourceIndexCache.entries.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                IndexEntry indexEntry = (IndexEntry) entry.getValue();
                indexDataOffset += key.length() + 1;
                writer.write(key);
                writer.write("\n");
                IndexEntry.setDataOffset(indexEntry, indexDataOffset);
                indexDataOffset += 16 + 1;
                writer.write(PackedInt.encode16(IndexEntry.getOffset(indexEntry), IndexEntry.getSize(indexEntry), IndexEntry.getLength(indexEntry), IndexEntry.getDataOffset(indexEntry)));
                writer.write("\n");
                if (IndexEntry.getOffset(indexEntry) + IndexEntry.getLength(indexEntry) > ResourceIndexCache.nextOffset) {
                    ResourceIndexCache.nextOffset = IndexEntry.getOffset(indexEntry) + IndexEntry.getLength(indexEntry);
                }
            }
            writer.flush();
        } catch (IOException e) {
            return FileUtils.fileReadErrorMessage(e, file, ResourceIndexCache.strings[21]);
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(writer);
        }
        return null;
    }

    private static String createIndex(File indexFile, File dataFile, String pathName, String key, String data) {
        ResourceIndexCache.currentIndexFile = indexFile;
        ResourceIndexCache.entries.clear();
        int range = data.length() * 2;
        if (range < 50) {
            range = 50;
        }
        int q = 2 + pathName.length() + 1 + key.length() + 1;
        IndexEntry entry = new IndexEntry(0, data.length(), range, q);
        ResourceIndexCache.entries.put(key, entry);
        String bytes = writeIndexHeader(indexFile, pathName);
        if (bytes != null) {
            return bytes;
        }
        FileOutputStream stream = null;
        try {
            stream = FileUtils.openOutputStream(dataFile);
        } catch (FileNotFoundException e) {
            return FileUtils.fileErrorMessage(e, dataFile, ResourceIndexCache.strings[21]);
        }
        FileLock lock = null;
        try {
            lock = FileUtils.lockChannel(stream.getChannel(), false);
        } catch (IOException e) {
            FileUtils.closeQuietly(stream);
            return ResourceIndexCache.strings[2] + dataFile.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(stream, ResourceIndexCache.strings[9]));
        } catch (UnsupportedEncodingException e) {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(stream);
            return ResourceIndexCache.strings[18];
        }
        try {
            writer.write(data);
            writer.flush();
        } catch (IOException e) {
            return FileUtils.fileReadErrorMessage(e, dataFile, ResourceIndexCache.strings[21]);
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(writer);
        }
        return null;
    }

    private static String readIndexFile(File file) {
        FileInputStream in;
        FileLock lock;
        BufferedReader reader;
        in = null;
        reader = null;
        lock = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return FileUtils.fileErrorMessage(e, file, ResourceIndexCache.strings[10]);
        }
        try {
            lock = FileUtils.lockChannel(in.getChannel(), true);
        } catch (IOException e) {
            FileUtils.closeQuietly(in);
            return ResourceIndexCache.strings[11] + file.getAbsolutePath() + ResourceIndexCache.strings[3] + e.getMessage();
        }
        try {
            reader = new BufferedReader(new InputStreamReader(in, ResourceIndexCache.strings[9]));
        } catch (UnsupportedEncodingException e) {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(in);
            return ResourceIndexCache.strings[18];
        }
        ResourceIndexCache.entries.clear();
        ResourceIndexCache.currentIndexFile = null;
        try {
            String pathName = reader.readLine();
            if (reader.readLine() == null || !pathName.equals("")) {
                return buildErrorMessage(file, 5);
            }
            boolean writing = true;
            String line = null;
            ResourceIndexCache.nextOffset = 0;
            int code = 6;
            String key = null;
            while (true) {
                key = reader.readLine();
                if (key == null) {
                    writing = false;
                    break;
                }
                line = reader.readLine();
                if (line == null) {
                    code = 6;
                    break;
                }
                if (line.length() != 16) {
                    code = 7;
                    break;
                }
                IndexEntry entry = new IndexEntry(line);
                if (!entry.isValid()) {
                    code = 8;
                    break;
                }
                ResourceIndexCache.entries.put(key, entry);
                if (IndexEntry.getOffset(entry) + IndexEntry.getLength(entry) > ResourceIndexCache.nextOffset)
                    ResourceIndexCache.nextOffset = IndexEntry.getOffset(entry) + IndexEntry.getLength(entry);
            }
            if (writing) {
                return buildErrorMessage(file, code);
            }
        } catch (IOException e) {
            return FileUtils.fileReadErrorMessage(e, file, ResourceIndexCache.strings[10]);
        } finally {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(reader);
        }
        IndexEntry[] entries = new IndexEntry[ResourceIndexCache.entries.size()];
        entries = (IndexEntry[]) ResourceIndexCache.entries.values().toArray(entries);
        Arrays.sort(entries);
        for (int index = 0; index < entries.length; ++index) {
            IndexEntry entry = entries[index];
            if (IndexEntry.getSize(entry) > IndexEntry.getLength(entry) || index == 0 && IndexEntry.getOffset(entry) != 0 || index < entries.length - 1 && IndexEntry.getOffset(entry) + IndexEntry.getLength(entry) != IndexEntry.getOffset(entries[index + 1]))
                return ResourceIndexCache.strings[15] + file.getAbsolutePath() + ResourceIndexCache.strings[32];
        }
        ResourceIndexCache.currentIndexFile = file;
        return null;
    }

    private static int parseIndexNumber(String indexNumber) {
        int integer = -1;
        try {
            integer = Integer.parseInt(indexNumber);
        } catch (NumberFormatException e) {
            return -1;
        }
        return integer;
    }

    private static String buildErrorMessage(File file, int errno) {
        return "" + errno + ResourceIndexCache.strings[1] + file.getAbsolutePath() + ResourceIndexCache.strings[0];
    }

    private static char[] toCharBuffer(String s) {
        char[] source;
        source = s.toCharArray();
        if (source.length == 1) source[0] ^= 41;

        return source;
    }

    private static String toText(char[] source) {
        int i;
        for (i = 0; source.length > i; ++i) {
            switch (i % 5) {
                case 0:
                    source[i] = (char) (source[i] ^ 66);
                    break;
                case 1:
                    source[i] = (char) (source[i] ^ 66);
                    break;
                case 2:
                    source[i] = (char) (source[i] ^ 71);
                    break;
                case 3:
                    source[i] = (char) (source[i] ^ 113);
                    break;
                default:
                    source[i] = (char) (source[i] ^ 41);
            }
        }
        return new String(source).intern();
    }
}
