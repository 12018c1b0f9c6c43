package unnamed;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Handles the creation and extraction of .jar or .zip files.
 */
public final class JarArchiver
{
    static final int mask[] = { 125, 79, 9, 106, 79 };

    private static String[] messages = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    private JarArchiver()
    { }

    /**
     * Create a .jar file with a customized manifest.
     * @param jarFile the .jar file created.
     * @param sourceFiles the files that will be added to the .jar file.
     * @param archivePaths the paths the files will be stored under in the
     * .jar file.
     * @param attributes a Map containing the attributes that will be
     * written to the manifest. The keys and values in the Map must be
     * Strings.
     * @return error message or null, if no error occurred.
     */
    public static String writeJarWithManifest(File jarFile,
                                              List sourceFiles,
                                              List archivePaths,
                                              Map attributes)
    {
        FileOutputStream fileOut;
        try
        {
            fileOut = new FileOutputStream(jarFile);
        }
        catch (IOException ex)
        {
            return FileUtils.fileErrorMessage(ex, jarFile, messages[0]);
        }

        Manifest manifest = null;
        if (attributes != null && attributes.size() > 0)
        {
            manifest = new Manifest();
            Attributes mainAttributes = manifest.getMainAttributes();
            for (Iterator iterator = attributes.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                if (key.length() > 70)
                {
                    FileUtils.closeQuietly(fileOut);
                    FileUtils.deleteOrWarn(jarFile, messages[9]);
                    return messages[8] + key + messages[2];
                }
                if (!key.matches(messages[7]))
                {
                    FileUtils.closeQuietly(fileOut);
                    FileUtils.deleteOrWarn(jarFile, messages[9]);
                    return messages[1] + key + messages[2];
                }
                mainAttributes.putValue(key, (String)entry.getValue());
            }
        }

        JarOutputStream jarOut = null;
        try
        {
            if (manifest != null)
                jarOut = new JarOutputStream(fileOut, manifest);
            else
                jarOut = new JarOutputStream(fileOut);
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fileOut);
            return FileUtils.fileReadErrorMessage(ex, jarFile, messages[10]);
        }

        Set usedFileNames = new HashSet();
        for (int i=0; i<sourceFiles.size(); i++)
        {
            File toAddFile = (File)sourceFiles.get(i);
            String toAddName = (String)archivePaths.get(i);

            RawClassData rawClassData = null;
            if (!toAddFile.isDirectory())
            {
                rawClassData = FileUtils.readBytes(toAddFile, 0);
                if (rawClassData.getBytes() == null)
                {
                    FileUtils.closeQuietly(jarOut);
                    FileUtils.deleteOrWarn(jarFile, messages[9]);
                    return rawClassData.getName();
                }
            }

            if (toAddFile.isDirectory() && !toAddName.endsWith(""))
                toAddName += "";

            if (usedFileNames.contains(toAddName))
            {
                FileUtils.closeQuietly(jarOut);
                FileUtils.deleteOrWarn(jarFile, messages[9]);
                return messages[6] + toAddName + messages[3] + messages[5];
            }
            usedFileNames.add(toAddName);

            JarEntry jarEntry = new JarEntry(toAddName);
            long lastModified = toAddFile.lastModified();
            if (lastModified != 0)
                jarEntry.setTime(lastModified);
            try
            {
                jarOut.putNextEntry(jarEntry);
                if (rawClassData != null)
                    jarOut.write(rawClassData.getBytes(), 0, rawClassData.getLength());
            }
            catch (ZipException ex)
            {
                FileUtils.closeQuietly(jarOut);
                FileUtils.deleteOrWarn(jarFile, messages[9]);
                return FileUtils.fileReadErrorMessage(ex, jarFile, messages[4]);
            }
            catch (IOException ex)
            {
                FileUtils.closeQuietly(jarOut);
                FileUtils.deleteOrWarn(jarFile, messages[9]);
                return FileUtils.fileReadErrorMessage(ex, jarFile, messages[10]);
            }
        }
        // the archive's directory is written as it is closed
        try
        {
            jarOut.close();
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fileOut);
            FileUtils.deleteOrWarn(jarFile, messages[9]);
            return FileUtils.fileReadErrorMessage(ex, jarFile, messages[10]);
        }
        return null;
    }

    /**
     * Create a .jar file without a manifest.
     * @param jarFile the .jar file created.
     * @param sourceFiles the files that will be added to the .jar file.
     * @param archivePaths the paths the files will be stored under in the
     * .jar file.
     * @return error message or null, if no error occurred.
     */
    public static String writeJar(File jarFile,
                                  List sourceFiles,
                                  List archivePaths)
    {
        FileOutputStream fileOut = null;
        try
        {
            fileOut = new FileOutputStream(jarFile);
        }
        catch (IOException ex)
        {
            return FileUtils.fileErrorMessage(ex, jarFile, messages[0]);
        }

        ZipOutputStream jarOut = null;
        try
        {
            jarOut = new JarOutputStream(fileOut);
        }
        catch (IOException ex)
        {
            return FileUtils.fileReadErrorMessage(ex, jarFile, messages[10]);
        }

        Set usedFileNames = new HashSet();
        for (int i=0; i<sourceFiles.size(); i++)
        {
            File toAddFile = (File)sourceFiles.get(i);
            String toAddName = (String)archivePaths.get(i);

            RawClassData rawClassData = null;
            if (!toAddFile.isDirectory())
            {
                rawClassData = FileUtils.readBytes(toAddFile, 0);
                if (rawClassData.getBytes() == null)
                {
                    FileUtils.closeQuietly(jarOut);
                    FileUtils.deleteOrWarn(jarFile, messages[12]);
                    return rawClassData.getName();
                }
            }

            if (toAddFile.isDirectory() && !toAddName.endsWith(""))
                toAddName += "";

            if (usedFileNames.contains(toAddName))
            {
                FileUtils.closeQuietly(jarOut);
                FileUtils.deleteOrWarn(jarFile, messages[9]);
                return messages[6] + toAddName + messages[3] + messages[11];
            }
            usedFileNames.add(toAddName);

            JarEntry jarEntry = new JarEntry(toAddName);
            long lastModified = toAddFile.lastModified();
            if (lastModified != 0)
                jarEntry.setTime(lastModified);
            try
            {
                jarOut.putNextEntry(jarEntry);
                if (rawClassData != null)
                    jarOut.write(rawClassData.getBytes(), 0, rawClassData.getLength());
            }
            catch (ZipException ex)
            {
                FileUtils.closeQuietly(jarOut);
                FileUtils.deleteOrWarn(jarFile, messages[12]);
                return FileUtils.fileReadErrorMessage(ex, jarFile, messages[4]);
            }
            catch (IOException ex)
            {
                FileUtils.closeQuietly(jarOut);
                FileUtils.deleteOrWarn(jarFile, messages[12]);
                return FileUtils.fileReadErrorMessage(ex, jarFile, messages[10]);
            }
        }
        // the archive's directory is written as it is closed
        try
        {
            jarOut.close();
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fileOut);
            FileUtils.deleteOrWarn(jarFile, messages[12]);
            return FileUtils.fileReadErrorMessage(ex, jarFile, messages[10]);
        }
        return null;
    }

    /**
     * Extract an entire .jar or .zip file into a directory, recreating available sub-dirs.
     * @param zipFile the .zip or .jar file to extract.
     * @param destDir the root directory to regenerate.
     * @param confirm whether to show warning messages to the user.
     * @param parent parent component for the warning messages.
     * @param noOverwrite whether to exclude changing/overwriting existing files.
     * @return summary of what was done, or null if the destination directory is not usable.
     */
    public static String extractAll(ZipFile zipFile,
                                    File destDir,
                                    boolean confirm,
                                    Component parent,
                                    boolean noOverwrite)
    {
        return extractEntries(zipFile,
                              destDir,
                              Collections.list(zipFile.entries()),
                              confirm,
                              parent,
                              noOverwrite);
    }

    /**
     * Extract a list of zip entries into a directory, recreating available sub-dirs.
     * @param zipFile the .zip or .jar file to extract from.
     * @param destDir the root directory to regenerate.
     * @param entries the zip entries to extract.
     * @param confirm whether to show warning messages to the user.
     * @param parent parent component for the warning messages.
     * @param noOverwrite whether to exclude changing/overwriting existing files.
     * @return summary of actions carried out, or null if the destination directory is not usable.
     */
    public static String extractEntries(ZipFile zipFile,
                                        File destDir,
                                        List entries,
                                        boolean confirm,
                                        Component parent,
                                        boolean noOverwrite)
    {
        if (!SafeFiles.isRealDirectory(destDir))
        {
            if (confirm)
                MessageDialog.showWarning(parent, messages[15] + destDir.getAbsolutePath() + messages[19]);
            return null;
        }

        if (!destDir.exists())
        {
            if (confirm)
                MessageDialog.showWarning(parent, messages[21] + destDir.getAbsolutePath() + messages[16]);
            return null;
        }

        int buffSize = 1024;
        byte[] buffer = new byte[buffSize+1];
        int written = 0, skipped = 0;
        File lastFile = null;
        for (Iterator i = entries.iterator(); i.hasNext(); )
        {
            ZipEntry entry = (ZipEntry)i.next();

            File entryDestFileForAbsolutePath = new File(destDir, entry.getName());
            String entryDestFile = entryDestFileForAbsolutePath.getPath();

            // skip entries that would end up outside the destination directory
            try
            {
                String destPath = destDir.getCanonicalPath();
                if (!destPath.endsWith(File.separator))
                    destPath = destPath + File.separator;
                if (!entryDestFileForAbsolutePath.getCanonicalPath().startsWith(destPath))
                    continue;
            }
            catch (IOException ex)
            {
                continue;
            }

            if (entry.isDirectory())
            {
                File thisdir = entryDestFileForAbsolutePath;
                if (thisdir.exists())
                    continue;
                boolean exists = FileSync.makeDirectories(thisdir);
                if (exists)
                {
                    continue;
                }
                skipped++;
                if (confirm)
                    MessageDialog.showWarning(parent, messages[22] + thisdir + messages[2]);
                continue;
            }

            if (noOverwrite)
            {
                if (new File(entryDestFile).exists())
                    continue;
            }

            File parentDirFile = new File(entryDestFile).getParentFile();
            if (parentDirFile != null && !parentDirFile.exists())
            {
                boolean exists = FileSync.makeDirectories(parentDirFile);
                if (!exists)
                {
                    if (confirm)
                        MessageDialog.showWarning(parent, messages[22] + parentDirFile + messages[2]);
                    continue;
                }
            }

            BufferedInputStream inStream = null;
            try
            {
                inStream = new BufferedInputStream(zipFile.getInputStream(entry));
            }
            catch (ZipException ex)
            {
                if (confirm)
                    MessageDialog.showWarning(parent, messages[14] + ex.getMessage());
                continue;
            }
            catch (IOException ex)
            {
                if (confirm)
                    MessageDialog.showWarning(parent, messages[14] + ex.getMessage());
                continue;
            }
            BufferedOutputStream outStream = null;
            try
            {
                outStream = new BufferedOutputStream(new FileOutputStream(entryDestFileForAbsolutePath));
            }
            catch (IOException ex)
            {
                if (confirm)
                    MessageDialog.showWarning(parent,
                            FileUtils.fileErrorMessage(ex, entryDestFileForAbsolutePath, messages[0]));
                FileUtils.closeQuietly(inStream);
                continue;
            }
            try
            {
                int n;
                while ((n=inStream.read(buffer, 0, buffSize))!=-1)
                    outStream.write(buffer, 0, n);
            }
            catch (IOException ex)
            {
                if (confirm)
                    MessageDialog.showWarning(parent,
                            FileUtils.fileReadErrorMessage(ex, entryDestFileForAbsolutePath, messages[0]));
                FileUtils.closeQuietly(inStream);
                FileUtils.closeQuietly(outStream);
                continue;
            }

            lastFile = entryDestFileForAbsolutePath;
            written++;
            FileUtils.closeQuietly(inStream);
            FileUtils.closeQuietly(outStream);
        }

        if (skipped == 0 && written == 1)
            return messages[18] + lastFile.getName() + messages[13] + destDir + messages[2];
        else if (skipped == 0)
            return "" + written + messages[20] + destDir + messages[2];
        else
            return "" + written + messages[17] + skipped + messages[23] + destDir + messages[2];
    }

    private static char[] decodeChars(String s)
    {
        char[] c = s.toCharArray();
        if (c.length == 1) c[0] ^= 79;
        return c;
    }

    private static String decodeString(char[] c)
    {
        for (int i = 0, len = c.length; i < len; i++)
            c[i] ^= mask[i%5];
        return new String(c).intern();
    }
}
