package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.PatternSyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.filechooser.FileFilter;

/*
 * Finds similar files by comparing their token fingerprints.
 *              Call SimilarityFinder.compareFiles to use this.
 */
public final class SimilarityFinder
{
    private SimilarityFinder()
    {
    }

    /**
     * Compare the contents of the files to each other to find out which are similar. Results are displayed to the user.
     * 
     * @param names The names of all files and directories that should be compared. For directories, all contained files will be compared
     *            with each other and with files outside the directory.
     * @param sourceCharset Charset to use to read the source files.
     * @param filter An additional way to filter out some files.
     * @param flags Scan options: recurse into subdirectories, compare only entries of the same name, show full paths, full report.
     * @param outputFile If specified, write results to this file.
     * @param targetFile If specified, compare all other files to this file. Otherwise, compare all files to each other.
     * @param outputCharset Charset of the results file. This is not related to the sourceCharset.
     * @param outLimit Show results of at least this percentage.
     * @param regExp Only analyze file names matching this regex. May be null to match any name.
     * @param dialogParent Parent of the dialog that confirms overwriting the output file.
     */
    public static void compareFiles(String[] names, Charset sourceCharset, FileFilter filter, EnumSet flags, File outputFile, File targetFile, Charset outputCharset, int outLimit, String regExp, Component dialogParent)
    {
        boolean recurse = flags.contains(FileScanOption.RECURSE);
        boolean sameDirOnly = flags.contains(FileScanOption.SAME_ONLY);
        boolean printExtended = flags.contains(FileScanOption.VERBOSE);
        boolean afterScanAction = targetFile != null || flags.contains(FileScanOption.FULL_REPORT);

        // Accumulate top-level names.
        List files;
        files = new ArrayList(names.length);
        for (int i = 0; i < names.length; ++i)
        {
            files.add(new File(names[i]));
        }

        // Find files below top-level directories.
        int dirIndex;
        List matches; // Matching files
        matches = new ArrayList();
        Set listed = new HashSet(); // Directories listed, by their real path: a link back up is not listed again
        for (dirIndex = 0; dirIndex < files.size(); ++dirIndex)
        {
            File dir = (File)files.get(dirIndex); // May or may not be a real directory

            // Check if this is a file name at top level.
            boolean isFile = dir.isFile();
            if (isFile)
            {
                if (filter == null || filter.accept(dir)) // No filter accepts all files
                {
                    if (matchesName(dir.getName(), regExp, true))
                    {
                        matches.add(dir);
                        continue;
                    }
                }
            }

            // Check if this is a directory.
            boolean isDirectory;
            isDirectory = SafeFiles.isRealDirectory(dir);
            if (isDirectory && listed.add(DocumentFrame2.canonicalOf(dir)))
            {
                File[] dirContent = dir.listFiles();

                if (dirContent != null)
                {
                    // Scan one directory.
                    for (int j = 0; j < dirContent.length; ++j)
                    {
                        File entry;
                        entry = dirContent[j];

                        if (recurse)
                        {
                            // Keep entry as directory or file for later scan.
                            files.add(entry);
                        }
                        else
                        {
                            // Keep files now to avoid looping and scanning lists of human-size later.
                            if (entry.isFile())
                            {
                                if (filter == null || filter.accept(entry)) // No filter accepts all files
                                {
                                    if (matchesName(entry.getName(), regExp, true))
                                    {
                                        matches.add(entry);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        List cFiles; // Compatible files = files that have been successfully read
        List differences;
        cFiles = new ArrayList();
        differences = new ArrayList();

        Settings settings;
        settings = Settings.getUserInstance();

        // Load all files and build searchable data.
        MainFrame.printToConsole("\n", null, 0, true);
        MainFrame.printToConsole(strings[1], null, 1, true);
        Iterator i = matches.iterator();

        while (i.hasNext() == true)
        {
            List entries;
            File file;
            file = (File)i.next();

            entries = loadFingerprints(file, sourceCharset, settings, regExp);
            if (entries != null)
            {
                cFiles.add(entries);
            }
        }

        // Compare all files to all other files. Keep in mind that several entries may be available in each list item!

        FileRecord refFp;
        FileRecord curFp;
        for (int it1 = 0; it1 < cFiles.size(); ++it1)
        {
            for (int it2 = it1 + 1; it2 < cFiles.size(); ++it2)
            {
                for (int j1 = 0; j1 < ((List)cFiles.get(it1)).size(); ++j1)
                {
                    for (int j2 = 0; j2 < ((List)cFiles.get(it2)).size(); ++j2)
                    {
                        // Get the two fingerprints to compare.
                        refFp = (FileRecord)((List)cFiles.get(it1)).get(j1);
                        curFp = (FileRecord)((List)cFiles.get(it2)).get(j2);

                        double matchPct;

                        // Check if we need to compare this pair.
                        if ((targetFile == null || FileRecord.getFile(refFp).equals(targetFile) || FileRecord.getFile(curFp).equals(targetFile)) && (FileRecord.getIndex(refFp) == FileRecord.getIndex(curFp)) && (sameDirOnly == false || (FileRecord.getDisplayName(refFp).equals(FileRecord.getDisplayName(curFp)))))
                        {
                            int matchCount;
                            matchCount = 0;

                            // Compare every overlapping 16-byte range.
                            byte[] a = FileRecord.getContent(refFp);
                            byte[] b = FileRecord.getContent(curFp);
                            String aName = FileRecord.getPath(refFp);
                            String bName = FileRecord.getPath(curFp);

                            if (a.length > b.length) // Scan with the shorter array as a
                            {
                                byte[] tmp = a;
                                a = b;
                                b = tmp;
                            }

                            final int MIN_SIZE = 16;
                            int aPos, bPos;
                            for (aPos = 0; aPos < a.length - MIN_SIZE; ++aPos)
                            {
                                // Scan b against a .
                                for (bPos = 0; bPos <= b.length - MIN_SIZE; ++bPos)
                                {
                                    int i2;
                                    for (i2 = 0; i2 < MIN_SIZE; ++i2)
                                    {
                                        if (a[aPos + i2] != b[bPos + i2])
                                        {
                                            break;
                                        }
                                    }

                                    if (i2 == MIN_SIZE)
                                    {
                                        // Hit at aPos vs. bPos.
                                        ++matchCount;

                                        break; // Go on with next aPos.
                                    }
                                } // End for bPos
                            } // End for aPos

                            // Calculate percentage score.
                            if (a.length <= MIN_SIZE)
                            {
                                matchPct = 0.0;
                            }
                            else
                            {
                                matchPct = matchCount / (double)(a.length - MIN_SIZE);
                            }

                            // Produce scored name from the two fingerprints.
                            ScoredName n;
                            n = new ScoredName(null);
                            ScoredName.setName(n, aName);
                            ScoredName.setLabel(n, bName);
                            ScoredName.setScore(n, matchPct);

                            differences.add(n);
                        }
                    } // End for j2
                } // End for j1
            } // End for it2
        } // End for it1

        // Sort all differences according to their score and names.
        Collections.sort(differences);

        // Prepare output file.
        OutputStreamWriter outStrm;
        outStrm = null;
        if (outputFile != null && (outputFile.exists() == false || MessageDialog.confirmFileAction(dialogParent, outputFile) == true))
        {
            try
            {
                outStrm = new OutputStreamWriter(new FileOutputStream(outputFile), outputCharset);
            }
            catch (IOException ex)
            {
                MainFrame.printToConsole(FileUtils.fileErrorMessage(ex, outputFile, strings[5]));
            }
        }

        // Find all files that will be displayed.
        Set diffNameSet;
        File commonFile;

        diffNameSet = new HashSet();

        for (int k = 0; k < differences.size(); ++k)
        {
            // Check the result score.
            ScoredName n = (ScoredName)differences.get(k);
            if ((int)(ScoredName.getScore(n) * 100.0 + 0.5) < outLimit)
            {
                break; // Limit results - they are sorted by score.
            }

            diffNameSet.add(new File(ScoredName.getName(n)));
            diffNameSet.add(new File(ScoredName.getLabel(n)));
        }

        commonFile = null;
        if (printExtended == false)
        {
            // Shorten shown paths by their common ancestor unless full paths are wanted.
            commonFile = FileUtils.commonAncestor(new ArrayList(diffNameSet));
        }

        // Print name of common ancestor.
        int nameLimit;
        nameLimit = 0; // No common ancestor
        if (commonFile != null)
        {
            String rootPath;
            rootPath = commonFile.getAbsolutePath();

            nameLimit = rootPath.length();
            // Check if all extended names start with the root directory.
            for (int l = 0; l < differences.size(); ++l)
            {
                ScoredName n = (ScoredName)differences.get(l);

                if (ScoredName.getName(n).startsWith(rootPath) == false || ScoredName.getLabel(n).startsWith(rootPath) == false)
                {
                    nameLimit = 0;
                    break;
                }
            }
        }

        // Indicate root folder of shown files - Always print this if we have a common root. Don't print this if we're in verbose mode.
        if (nameLimit > 0)
        {
            MainFrame.printToConsole(strings[8] + commonFile.getAbsolutePath() + strings[9]);
            if (outStrm != null)
            {
                try
                {
                    outStrm.write("" + commonFile.getAbsolutePath() + strings[10]);
                }
                catch (IOException ex)
                {
                    MainFrame.printToConsole(FileUtils.fileReadErrorMessage(ex, outputFile, strings[5]));
                }
            }
        }

        // Average score over all compared pairs.
        double outTotal;
        outTotal = 0.0;
        for (int m = 0; m < differences.size(); ++m)
        {
            outTotal += ScoredName.getScore((ScoredName)differences.get(m));
        }

        int extremeRankSum;
        extremeRankSum = (int)(outTotal / differences.size() * 100.0 + 0.5);

        // Indicate the percentage of the overlap.
        MainFrame.printToConsole(strings[4] + extremeRankSum + strings[6]);
        if (outStrm != null)
        {
            try
            {
                outStrm.write(extremeRankSum + strings[0]);
            }
            catch (IOException ex)
            {
                MainFrame.printToConsole(FileUtils.fileReadErrorMessage(ex, outputFile, strings[5]));
            }
        }

        // Show all details, with the approximation percentage.
        Set shownSet;
        shownSet = new HashSet(); // Names that have been shown once. Only when not in full report mode.

        for (int n = 0; n < differences.size(); ++n)
        {
            ScoredName sn = (ScoredName)differences.get(n);

            // Get score rounded to whole percents.
            int curRank;
            curRank = (int)(ScoredName.getScore(sn) * 100.0 + 0.5);

            // Check if we need to give up.
            if (curRank < outLimit)
            {
                break; // Limited results
            }

            // Strip truly common prefix, the common ancestor
            String curName, curLabel;
            if (nameLimit > 0)
            {
                curName = ScoredName.getName(sn).substring(nameLimit);
                if (curName.startsWith(File.separator) == true)
                {
                    curName = curName.substring(1);
                }
                curLabel = ScoredName.getLabel(sn).substring(nameLimit);
                if (curLabel.startsWith(File.separator) == true)
                {
                    curLabel = curLabel.substring(1);
                }
            }
            else
            {
                curName = ScoredName.getName(sn);
                curLabel = ScoredName.getLabel(sn);
            }

            for (int pass = 0; pass < (afterScanAction == true ? 1 : 2); ++pass)
            {
                String printedName;
                String printedLabel;

                if (afterScanAction == true)
                {
                    printedName = curName;
                    printedLabel = curLabel;
                }
                else if (pass == 0)
                {
                    printedName = curName;
                    printedLabel = curLabel;
                }
                else
                {
                    printedName = curLabel;
                    printedLabel = curName;
                }

                if (afterScanAction == false)
                {
                    // Show each name only once.

                    if (shownSet.contains(printedName))
                    {
                        // The name has already been displayed, skip to the next one.
                        continue;
                    }
                    else
                    {
                        shownSet.add(printedName);
                    }
                }

                // Print in the standard format - This is used both by the status area and the output file.
                final String NL = "\n";

                MainFrame.printToConsole(curRank + strings[7] + printedName + strings[3] + printedLabel + NL);
                if (outStrm != null)
                {
                    try
                    {
                        outStrm.write("" + curRank + strings[7] + printedName + strings[3] + printedLabel + " " + NL);
                    }
                    catch (IOException ex)
                    {
                        MainFrame.printToConsole(FileUtils.fileReadErrorMessage(ex, outputFile, strings[5]));
                    }
                }
            } // End of output loop (same for each name).
        } // End of output loop (one entry in list).

        MainFrame.printToConsole(strings[2], null, 2, false);
        if (outStrm != null)
        {
            try
            {
                outStrm.close();
            }
            catch (IOException ex)
            {
                MainFrame.printToConsole(FileUtils.fileErrorMessage(ex, outputFile, strings[5]));
            }
        }
    }

    /**
     * Create a list of fingerprints for all fingerprintable entries in the file. Archives yield one fingerprint per matching entry.
     * 
     * @param file Read this file.
     * @param sourceCharset Charset to use to read the source file or the archive entries.
     * @return A list of all fingerprintable items in the file, or null on error. Error messages have been printed.
     */
    private static List loadFingerprints(File file, Charset sourceCharset, Settings settings, String regExp)
    {
        String fileName = file.getAbsolutePath();

        if (isArchiveName(fileName))
        {
            // Fingerprint every matching entry of the archive.
            ZipFile zip;
            Enumeration zipDir;
            try
            {
                zip = new ZipFile(file);
            }
            catch (ZipException ex)
            {
                // Compressed file read error.
                MainFrame.printToConsole(FileUtils.fileErrorMessage(ex, file, strings[15]));
                return null;
            }
            catch (IOException ex)
            {
                // Compressed file read error.
                MainFrame.printToConsole(FileUtils.fileErrorMessage(ex, file, strings[15]));
                return null;
            }

            zipDir = zip.entries();
            List fingerprints; // All fingerprints to return
            fingerprints = new ArrayList();
            while (zipDir.hasMoreElements() == true)
            {
                ZipEntry zipEntry = (ZipEntry)zipDir.nextElement();

                // Skip directories.
                if (zipEntry.isDirectory() == false)
                {
                    String entryName = zipEntry.getName();

                    // Crop entry name down to plain name. Zip entry names always use '/'.
                    int slashPos = entryName.lastIndexOf('/');
                    if (slashPos >= 0)
                    {
                        entryName = entryName.substring(slashPos + 1);
                    }

                    if (matchesName(entryName, regExp, false))
                    {
                        InputStream zipEntryStream;
                        try
                        {
                            zipEntryStream = zip.getInputStream(zipEntry);
                        }
                        catch (IOException ex)
                        {
                            MainFrame.printToConsole(strings[11] + ex.getMessage());
                            continue;
                        }

                        Reader sourceReader;
                        sourceReader = new InputStreamReader(zipEntryStream, sourceCharset);

                        // Fingerprint the entry.
                        // By specifying the length 0, fingerprint will read unknown-length entries until end of stream.
                        File nameFile;
                        nameFile = new File(zipEntry.getName());
                        FileRecord fp;
                        fp = fingerprint(sourceReader, settings, fileName + strings[13] + zipEntry.getName(), nameFile.getName(), 0);
                        if (fp != null)
                        {
                            FileRecord.setFile(fp, file);

                            fingerprints.add(fp);
                        }

                        FileUtils.closeQuietly(zipEntryStream);
                    }
                }
            }

            FileUtils.closeQuietly(zip);

            if (fingerprints.size() == 0)
            {
                // Empty list.
                return null;
            }
            else
            {
                // The file had one or more parsable entries - return them.
                return fingerprints;
            }
        }
        else
        {
            Reader sourceReader; // Only for other extensions
            try
            {
                sourceReader = new InputStreamReader(new FileInputStream(file), sourceCharset);
            }
            catch (FileNotFoundException ex)
            {
                // Source file read error.
                MainFrame.printToConsole(FileUtils.fileErrorMessage(ex, file, strings[15]));
                return null;
            }

            // The file's length counts bytes, which a charset may decode to fewer characters: read to the end.
            FileRecord fp;
            fp = fingerprint(sourceReader, settings, fileName, file.getName(), 0);
            FileUtils.closeQuietly(sourceReader);

            if (fp == null)
            {
                // Skip this file if it could not be fingerprinted.
                return null;
            }

            FileRecord.setFile(fp, file);

            // Return a list that will only contain this entry.
            List bFingerprints;
            bFingerprints = new ArrayList();
            bFingerprints.add(fp);

            return bFingerprints;
        }
    }

    /**
     * Build a fingerprint based on the input file contents. The fingerprint holds one byte per token found by the file type's matcher.
     * 
     * @param sourceReader Read the file contents from here.
     * @param settings Use these user settings when fingerprinting the file.
     * @param fileName Get the file-type matcher based on this path name.
     * @param nameAttr Add this name to the resulting fingerprint.
     * @param bytesToRead Expected number of characters; a different count aborts. If unknown, set to zero to keep reading until there is no more data.
     * @return A fingerprint of the contents, or null on error. If there was an error, a message has been printed.
     */
    private static FileRecord fingerprint(Reader sourceReader, Settings settings, String fileName, String nameAttr, int bytesToRead)
    {
        List options;
        options = TokenTable.lookupWords(fileName);
        if (options == null)
        {
            // No file type known for this name.
            MainFrame.printToConsole(strings[17] + fileName + strings[9]);
            return null;
        }

        if (options.size() > 1)
        {
            // More than one file type matches this name.
            MainFrame.printToConsole(strings[22] + fileName + strings[19] + strings[21]);
            return null;
        }

        int index = ((Integer)options.get(0)).intValue();

        // Get the file-type matcher for this index.
        TokenIndex idxQuery;
        idxQuery = TokenTable.getMatcher(index);
        if (index == -1 || idxQuery == null)
        {
            MainFrame.printToConsole(strings[17] + fileName + strings[9]);
            return null;
        }

        char[] charBuf;
        final int BUF_LEN = 4096;
        charBuf = new char[BUF_LEN];
        char[] readBuf;
        int readBufLen;
        readBufLen = Math.min(BUF_LEN, bytesToRead + 2); // Room for the expected data plus a terminating zero.
        readBuf = new char[readBufLen]; // Grown by doubling when full.
        int offset;
        offset = 0; // Number of characters read so far.

        // Read until the end of file.
        try
        {
            int readCount; // Number of characters to read now
            while ((readCount = sourceReader.read(charBuf, 0, BUF_LEN)) >= 0)
            {
                if (offset + readCount >= readBufLen)
                {
                    readBufLen = (offset + readCount) * 2; // Reserve space for all data found so far plus all new bytes.
                    char[] tempChars = new char[readBufLen];
                    System.arraycopy(readBuf, 0, tempChars, 0, offset);
                    readBuf = tempChars;
                }
                System.arraycopy(charBuf, 0, readBuf, offset, readCount);
                offset += readCount;
            }
        }
        catch (IOException ex)
        {
            // Read error from file.
            MainFrame.printToConsole(strings[16] + fileName + strings[20] + ex.getMessage());
            return null; // Skip this file, as one that can't be opened.
        }
        readBuf[offset] = (char)0;

        if (bytesToRead > 0 && offset != bytesToRead)
        {
            // The number of characters read differs from the expected length.
            MainFrame.printToConsole(strings[18] + fileName + strings[9]);
            return null;
        }

        // Prepare casting the file contents to bytes.
        int tokenBufSize;
        tokenBufSize = 10 + offset / 15; // Initial guess, grown on demand.
        byte[] tempTokens;
        tempTokens = new byte[tokenBufSize];

        int tokenLen; // Number of bytes added to the list so far.
        tokenLen = 0;

        idxQuery.writeChars(settings, readBuf, offset, fileName);

        int value;

        Point2 tempPt;
        tempPt = new Point2();
        while ((value = idxQuery.findIndex(tempPt)) != 0)
        {

            if (tokenLen >= tempTokens.length)
            {
                // No more space for bytes. Double the array.
                byte[] tempBytes; // New token list
                tempBytes = new byte[tempTokens.length * 2];
                System.arraycopy(tempTokens, 0, tempBytes, 0, tempTokens.length);
                tempTokens = tempBytes;
            }

            // Add one byte to the list.
            if (value < 256)
            {
                tempTokens[tokenLen++] = charCodes[value & 255]; // Single characters map through charCodes
            }
            else
            {
                tempTokens[tokenLen++] = (byte)(((value % (255 - codeOffset)) + codeOffset) & 255); // Larger codes fold into the bytes above codeOffset
            }
        }

        // Build fingerprint without empty space at the end of tempTokens.
        FileRecord fp;
        fp = new FileRecord(null);
        FileRecord.setPath(fp, fileName);
        FileRecord.setDisplayName(fp, nameAttr);
        FileRecord.setContent(fp, new byte[tokenLen]);
        FileRecord.setIndex(fp, index);
        System.arraycopy(tempTokens, 0, FileRecord.getContent(fp), 0, tokenLen);

        return fp;
    }

    /**
     * Check if a file name matches a regular expression.
     * 
     * @param name The file name to check.
     * @param regExp The regular expression to match it against, or null to match anything.
     * @param archivesAccepted If true, archives are always accepted.
     * @return true if regExp is null or matches name, or name is an archive and archivesAccepted is set.
     */
    /** Whether a name has an archive's extension; an extension that reads blank matches nothing. */
    private static boolean isArchiveName(String name)
    {
        return strings[14].length() > 0 && name.endsWith(strings[14])
            || strings[12].length() > 0 && name.endsWith(strings[12]);
    }

    private static boolean matchesName(String name, String regExp, boolean archivesAccepted)
    {
        if (regExp == null)
        {
            return true;
        }
        if (archivesAccepted && isArchiveName(name))
        {
            // The name is an archive and should be accepted.
            return true;
        }
        try
        {
            return name.matches(regExp);
        }
        catch (PatternSyntaxException ex)
        {
            // The regular expression isn't valid.
            return false;
        }
    }

    private static byte[] charCodes;
    private static int codeOffset;
    private static String[] strings;

    static
    {
        // Decode all strings once.
        strings = new String[] {
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")) };
    }

    private static final char[] toXorChars(String s)
    {
        char[] res = s.toCharArray();

        if (res.length == 1)
        {
            res[0] ^= 127;
        }

        return res;
    }

    private static final String decodeString(char[] s)
    {
        for (int i = 0; i < s.length; ++i)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 127;
                    break;
            }
            s[i] ^= key;
        }

        return (new String(s)).intern();
    }

    static
    {
        // Map each punctuation character to a small code starting at 1.
        codeOffset = 0;

        charCodes = new byte[256];

        charCodes[33] = (byte)++codeOffset;
        charCodes[37] = (byte)++codeOffset;
        charCodes[38] = (byte)++codeOffset;
        charCodes[40] = (byte)++codeOffset;
        charCodes[41] = (byte)++codeOffset;
        charCodes[42] = (byte)++codeOffset;
        charCodes[43] = (byte)++codeOffset;
        charCodes[45] = (byte)++codeOffset;
        charCodes[46] = (byte)++codeOffset;
        charCodes[47] = (byte)++codeOffset;
        charCodes[58] = (byte)++codeOffset;
        charCodes[59] = (byte)++codeOffset;
        charCodes[60] = (byte)++codeOffset;
        charCodes[61] = (byte)++codeOffset;
        charCodes[62] = (byte)++codeOffset;
        charCodes[63] = (byte)++codeOffset;
        charCodes[91] = (byte)++codeOffset;
        charCodes[92] = (byte)++codeOffset;
        charCodes[94] = (byte)++codeOffset;
        charCodes[96] = (byte)++codeOffset;
        charCodes[123] = (byte)++codeOffset;
        charCodes[124] = (byte)++codeOffset;
        charCodes[125] = (byte)++codeOffset;
        charCodes[126] = (byte)++codeOffset;
    }
}
