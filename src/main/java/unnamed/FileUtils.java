package unnamed;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

public final class FileUtils
{
    private FileUtils()
    {
    }

    public static char[] readChars(Reader decoder, int[] count)
    {
        int cap = 1000;
        char[] cbuff = new char[cap];
        int got = 0, n;

        try
        {
            // Add new array if necessary
            while ((n = decoder.read(cbuff, got, cap-got)) >= 0)
            {
                got += n;
                if (got >= cap)
                {
                    char[] oldcbuff = cbuff;
                    cbuff = new char[cap*2];
                    System.arraycopy(oldcbuff, 0, cbuff, 0, cap);
                    cap *= 2;
                }
            }
        }
        catch (IOException ex)
        {
            // return null
            return null;
        }

        // Store the number of chars we read
        count[0] = got;
        return cbuff;
    }

    public static void releaseLock(FileLock lock)
    {
        if (lock == null)
        {
            return;
        }
        try
        {
            lock.release();
        }
        catch (IOException ex)
        {
            System.err.println(strings[46] + lock + strings[47] + ex.getMessage());
        }
    }

    public static void closeQuietly(Closeable closeable)
    {
        if (closeable == null)
        {
            return;
        }
        try
        {
            closeable.close();
        }
        catch (IOException ex)
        {
            logIoError(ex);
        }
    }

    public static void closeQuietly(ZipFile zipFile)
    {
        if (zipFile == null)
        {
            return;
        }
        try
        {
            zipFile.close();
        }
        catch (IOException ex)
        {
            logIoError(ex);
        }
    }

    private static void logIoError(IOException ex)
    {
        String appName = NameOverride.applyOverride(null);
        MessageDialog.showInformation(null,
                strings[71] + ex.getMessage() + strings[69]
                        + strings[70] + (appName == null ? "" : " " + appName + ""));
    }

    public static String fileErrorMessage(Exception ex, File file, String opName)
    {
        return strings[29] + file.getAbsolutePath() + strings[32] +
                opName + strings[31] + ex.getMessage();
    }

    public static String urlErrorMessage(Exception ex, URL url)
    {
        return strings[48] + url + strings[45] + ex.getMessage();
    }

    public static String uriErrorMessage(Exception ex, URI uri)
    {
        return strings[59] + uri + strings[45] + ex.getMessage();
    }

    public static String fileReadErrorMessage(Exception ex, File file, String opName)
    {
        return strings[43] + opName + strings[44] +
                file.getAbsolutePath() + strings[45] + ex.getMessage();
    }

    public static String urlReadErrorMessage(Exception ex, URL url)
    {
        return strings[49] + url + strings[45] + ex.getMessage();
    }

    public static String fileErrorMessage(Exception ex, File file)
    {
        String msg = ex.getMessage();
        return strings[68] + file.getAbsolutePath() + strings[45] + msg;
    }

    public static String describeFile(File file)
    {
        return strings[7] + file.getAbsolutePath() + strings[6];
    }

    public static String describeFile2(File file)
    {
        return strings[5] + file.getAbsolutePath() + strings[6];
    }

    public static String describeUrl(URL url)
    {
        return strings[5] + url + strings[6];
    }

    public static FileBytes readText(File file, Charset forcedCharset)
    {
        return readText(file, forcedCharset, 0);
    }

    public static FileBytes readText(File file, Charset forcedCharset, int limit)
    {
        FileBytes fb = new FileBytes();
        // A folder reads as no file (a blank file name names the folder itself).
        fb.exists = file.isFile();
        if (!fb.exists)
        {
            fb.error = strings[21]
                    + file.getAbsolutePath() + strings[22];
            fb.exists = false;
            return fb;
        }

        // Create a buffer large enough to hold the entire file
        long len = file.length();
        if (len > Integer.MAX_VALUE)
        {
            fb.error = strings[21]
                    + file.getAbsolutePath() + strings[24] + strings[63];
            return fb;
        }

        int fileLen = (int)len;
        // (room for one byte at least: a file whose size reads 0, as under /proc, may hold text)
        byte[] byteBuff = new byte[Math.max(fileLen, 1)];

        FileInputStream fis = null;
        FileLock lock = null;
        try
        {
            fis = new FileInputStream(file);

            // Attempt to get a lock that is good for reading
            try
            {
                final boolean forReading = true;
                lock = FileUtils.lockChannel(fis.getChannel(), forReading);
            }
            catch (IOException ex)
            {
                fb.error = strings[16] + file.getAbsolutePath() + strings[26]
                        + ex.getMessage();
                FileUtils.closeQuietly(fis);
                return fb;
            }
        }
        catch (FileNotFoundException ex)
        {
            fb.error = FileUtils.fileErrorMessage(ex, file,
                    strings[17]);
            return fb;
        }

        // Read from the file until we fill the buffer
        int offset = 0;
        int remaining = byteBuff.length;
        int numRead;
        while (remaining > 0)
        {
            try
            {
                numRead = fis.read(byteBuff, offset, remaining);
            }
            catch (IOException ex)
            {
                fb.error = FileUtils.fileReadErrorMessage(ex, file,
                        strings[17]);
                FileUtils.releaseLock(lock);
                FileUtils.closeQuietly(fis);
                return fb;
            }

            if (numRead < 0)
            {
                // We reached the end of the file
                break;
            }

            // Adjust offset and remaining
            offset += numRead;
            remaining -= numRead;
            if (remaining != 0)
            {
                continue;
            }

            // Check if we have a limit
            if (limit > 0 && offset >= limit)
            {
                break;
            }

            // Allocate a larger array and copy 
            // old bytes into it
            remaining = (byteBuff.length + 10) / 2;
            byte[] newBuff = new byte[byteBuff.length + remaining];
            System.arraycopy(byteBuff, 0, newBuff, 0, byteBuff.length);
            byteBuff = newBuff;
        }

        // Update the warning flag if necessary
        if (offset < fileLen)
        {
            fb.warning = strings[66];
        }
        else if (offset > fileLen)
        {
            fb.warning = strings[65];
        }

        // Release the lock and close the file
        FileUtils.releaseLock(lock);
        FileUtils.closeQuietly(fis);

        // Decode the file contents
        final CharBuffer cb;
        DecoderState decoderState;
        try
        {
            decoderState = CharsetHelper.decode(
                byteBuff, 0, offset, forcedCharset);
            cb = decoderState.getBuffer();
            fb.ready = decoderState.isReady();
            fb.charset = decoderState.getCharset();
        }
        catch (CodedException ex)
        {
            fb.malformed = true;
            fb.error = strings[64] +
                    file.getAbsolutePath() + strings[67] +
                    forcedCharset.displayName() + strings[62] +
                    ex.getMessage() + strings[60] +
                    strings[61];
            return fb;
        }

        // Return the decoded text
        fb.content = cb.array();
        fb.length = cb.length();
        return fb;
    }

    public static RawClassData readBytes(File file, int maxLen)
    {
        FileInputStream fis;
        FileLock lock;
        try
        {
            // Attempt to open file for reading
            fis = new FileInputStream(file);
        }
        catch (FileNotFoundException ex)
        {
            return new RawClassData(FileUtils.fileErrorMessage(ex, file,
                    strings[17]));
        }

        // Attempt to get a lock that is good for reading
        try
        {
            lock = FileUtils.lockChannel(fis.getChannel(), true);
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fis);
            return new RawClassData(strings[16] + file.getAbsolutePath() + strings[26]
                    + ex.getMessage());
        }

        // Create a buffer large enough to hold the requested number of bytes
        long len = file.length();
        if (maxLen <= 0 && len > Integer.MAX_VALUE)
        {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(fis);
            return new RawClassData(strings[29] + file.getAbsolutePath()
                    + strings[27]);
        }
        int bufLen = maxLen > 0 ? maxLen : (int)len;
        byte[] byteBuff = new byte[bufLen];

        // Read from the file until we fill the buffer
        int offset = 0;
        int remaining = byteBuff.length;
        int numRead;
        try
        {
            while (remaining > 0)
            {
                numRead = fis.read(byteBuff, offset, remaining);
                if (numRead < 0)
                {
                    // We reached the end of the file
                    break;
                }

                // Adjust offset and remaining
                offset += numRead;
                remaining -= numRead;
            }
        }
        catch (IOException ex)
        {
            return new RawClassData(FileUtils.fileReadErrorMessage(ex, file,
                    strings[17]));
        }
        finally
        {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(fis);
        }

        // Fail if fewer bytes were read than requested
        if (offset < bufLen)
        {
            return new RawClassData(
                    strings[28] + file.getAbsolutePath()
                    + strings[30]);
        }

        // We were able to read bufLen bytes
        return new RawClassData(byteBuff, offset);
    }

    public static String verifyContent(File file, ByteBuffer bom,
                                       ByteBuffer content, boolean compareFileBytes)
    {
        long expectedLen = content.limit();
        if (bom != null)
        {
            expectedLen += bom.limit();
        }

        // Verify the file length
        long fileLen = file.length();
        if (fileLen != expectedLen)
        {
            if (fileLen == 0 && !file.exists())
            {
                return strings[21]
                        + file.getAbsolutePath() + strings[22];
            }
            return strings[21]
                    + file.getAbsolutePath() + strings[24]
                    + fileLen + strings[20]
                    + expectedLen + strings[19];
        }

        // If we are doing only a partial check, we're done
        if (!compareFileBytes)
        {
            return null;
        }

        // Open the file for reading
        FileInputStream fis;
        FileLock lock;
        try
        {
            fis = new FileInputStream(file);
        }
        catch (FileNotFoundException ex)
        {
            return fileErrorMessage(ex, file, strings[17]);
        }

        // Attempt to get a lock that is good for reading
        try
        {
            lock = FileUtils.lockChannel(fis.getChannel(), true);
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fis);
            return strings[16] + file.getAbsolutePath() + strings[26]
                    + ex.getMessage();
        }

        // Read and compare the file contents in chunks
        final int chunkSize = 4096;
        byte[] fileBytes = new byte[chunkSize];
        byte[] expectedBytes = new byte[chunkSize];
        int numRead;
        int offset = 0;
        try
        {
            if (bom != null)
            {
                while (offset < bom.limit())
                {
                    numRead = fis.read(fileBytes, 0, bom.limit() - offset);
                    if (numRead < 0)
                    {
                        break;
                    }
                    try
                    {
                        bom.get(expectedBytes, 0, numRead);
                    }
                    catch (BufferUnderflowException ex)
                    {
                        return strings[25]
                                + file.getAbsolutePath() + strings[23] + (offset + numRead);
                    }
                    for (int k = 0; k < numRead; k++)
                    {
                        if (fileBytes[k] != expectedBytes[k])
                        {
                            return strings[25]
                                    + file.getAbsolutePath() + strings[23] + (offset + k);
                        }
                    }
                    offset += numRead;
                }
            }
            while ((numRead = fis.read(fileBytes, 0, chunkSize)) >= 0)
            {
                try
                {
                    content.get(expectedBytes, 0, numRead);
                }
                catch (BufferUnderflowException ex)
                {
                    return strings[25]
                            + file.getAbsolutePath() + strings[23] + (offset + numRead);
                }
                for (int k = 0; k < numRead; k++)
                {
                    if (fileBytes[k] != expectedBytes[k])
                    {
                        return strings[25]
                                + file.getAbsolutePath() + strings[23] + (offset + k);
                    }
                }
                offset += numRead;
            }
        }
        catch (IOException ex)
        {
            return FileUtils.fileReadErrorMessage(ex, file,
                    strings[17]);
        }
        finally
        {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(fis);
        }

        // See if the entire file was read
        if (offset < expectedLen)
        {
            return strings[21]
                    + file.getAbsolutePath() + strings[18] + offset;
        }

        // No problem
        return null;
    }

    public static boolean saveText(File file, Charset charset, boolean writeBom,
                                   String text, boolean confirmOverwrite, boolean showError, Component parent)
    {
        char[] chars = text.toCharArray();
        return saveChars(file, charset, writeBom,
                chars, chars.length, confirmOverwrite, showError, parent);
    }

    public static boolean saveChars(File file, Charset charset, boolean writeBom,
                                    char[] chars, int length, boolean confirmOverwrite,
                                    boolean showError, Component parent)
    {
        // Check if we are to confirm overwrite of an existing file
        if (confirmOverwrite && file.exists())
        {
            // Prompt the user to confirm that they want to overwrite the file
            if (!MessageDialog.confirmFileAction(parent, file))
            {
                // User wants to cancel the action
                return false;
            }
        }

        // If writeBom is set, set the flag for writing a BOM.
        EnumSet opts = writeBom
                ? EnumSet.of(WriteOption.BOM)
                : EnumSet.noneOf(WriteOption.class);

        // Save the text to the file
        String errorMsg = writeChars(file, charset, chars, length,
                opts);
        if (errorMsg != null)
        {
            if (showError)
            {
                MessageDialog.showWarning(parent, errorMsg);
            }
            return false;
        }

        // Return success
        return true;
    }

    public static String writeText(File file, Charset charset, boolean writeBom,
                                   String text)
    {
        char[] chars = text.toCharArray();
        EnumSet opts = writeBom
                ? EnumSet.of(WriteOption.BOM)
                : EnumSet.noneOf(WriteOption.class);
        return writeChars(file, charset, chars, chars.length, opts);
    }

    public static String writeChars(File file, Charset charset,
                                    char[] chars, int length, EnumSet opts)
    {
        final boolean userSave = opts.contains(WriteOption.USER_SAVE);

        // Attempt to encode the given text
        ByteBuffer cbuf;
        try
        {
            cbuf = CharsetHelper.encode(
                    chars, 0, length, charset);
        }
        catch (CodedException ex)
        {
            int errorPos = ex.getCode();
            String posMsg = "";
            if (errorPos >= 0)
            {
                posMsg = strings[57]
                        + TextUtils2.describePosition(chars, length, errorPos) + "";
            }
            return strings[55] + ex.getMessage() + posMsg;
        }

        // Attempt to open file to be written (it is emptied once the lock is held)
        FileOutputStream fos;
        try
        {
            fos = new FileOutputStream(file, true);
        }
        catch (FileNotFoundException ex)
        {
            return fileErrorMessage(ex, file, strings[51]);
        }

        // Attempt to get a lock that IS good for writing
        FileLock lock;
        try
        {
            boolean forReading = false;
            lock = FileUtils.lockChannel(fos.getChannel(), forReading);
            fos.getChannel().truncate(0);
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fos);
            return strings[56] + file.getAbsolutePath() + strings[26]
                    + ex.getMessage();
        }

        // Write to the file
        charset.name();
        ByteBuffer bom = null;
        if (opts.contains(WriteOption.BOM))
        {
            final byte[] byteBom = CharsetHelper.getBom(charset);
            if (byteBom != null)
            {
                bom = ByteBuffer.wrap(byteBom);
            }
        }
        try
        {
            while (bom != null && bom.hasRemaining())
            {
                fos.getChannel().write(bom);
            }
            while (cbuf.hasRemaining())
            {
                fos.getChannel().write(cbuf);
            }
            fos.flush();
        }
        catch (IOException ex)
        {
            return fileReadErrorMessage(ex, file, strings[51]) + strings[54];
        }
        finally
        {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(fos);
        }

        // If we're not verifying the file, we're done
        if (!opts.contains(WriteOption.CHECK))
        {
            // We don't want to check the file
            return null;
        }

        // Verify that the file was written correctly
        if (bom != null)
        {
            bom.rewind();
        }
        cbuf.rewind();
        final String verifyResult = verifyContent(file, bom, cbuf,
                opts.contains(WriteOption.DETAIL_CHECK));
        if (verifyResult == null)
        {
            // The file was written successfully
            return null;
        }

        // Attempt to open file to be written (it is emptied once the lock is held)
        try
        {
            fos = new FileOutputStream(file, true);
        }
        catch (FileNotFoundException ex)
        {
            return fileErrorMessage(ex, file, strings[51]);
        }

        // Try write one more time
        if (bom != null)
        {
            bom.rewind();
        }
        cbuf.rewind();
        try
        {
            final boolean forReading = false;
            lock = FileUtils.lockChannel(fos.getChannel(), forReading);
            fos.getChannel().truncate(0);
        }
        catch (IOException ex)
        {
            FileUtils.closeQuietly(fos);
            return strings[56] + file.getAbsolutePath() + strings[26]
                    + ex.getMessage();
        }
        try
        {
            while (bom != null && bom.hasRemaining())
            {
                fos.getChannel().write(bom);
            }
            while (cbuf.hasRemaining())
            {
                fos.getChannel().write(cbuf);
            }
            fos.flush();
        }
        catch (IOException ex)
        {
            return fileReadErrorMessage(ex, file, strings[51]) + strings[53] + (userSave ? strings[52] : "");
        }
        finally
        {
            FileUtils.releaseLock(lock);
            FileUtils.closeQuietly(fos);
        }
        if (bom != null)
        {
            bom.rewind();
        }
        cbuf.rewind();
        String fileMsg = verifyContent(file, bom, cbuf,
                opts.contains(WriteOption.DETAIL_CHECK));
        if (fileMsg == null)
        {
            // The second attempt succeeded
            return null;
        }

        // Return a description of the verify error
        return strings[58] + fileMsg;
    }

    public static boolean deleteRecursively(File dir, String label)
    {
        final File[] wantsDeleted = dir.listFiles();
        if (wantsDeleted == null)
        {
            return true;
        }

        // Delete file/directory recursively
        boolean rv = true;
        for (int i = 0; i < wantsDeleted.length; i++)
        {
            // Delete the file, or recursively
            // delete the subdirectory
            File target = wantsDeleted[i];
            if (target.isFile())
            {
                if (!target.delete())
                {
                    rv = false;
                }
            }
            else if (SafeFiles.isRealDirectory(target))
            {
                if (!deleteRecursively(target, null))
                {
                    rv = false;
                }
                else if (!target.delete())
                {
                    rv = false;
                }
            }
        }

        // Check if we should show a message
        if (!rv && label != null)
        {
            System.err.println(strings[1]
                    + dir.getAbsolutePath() + strings[3] + label
                    + strings[2]);
        }
        return rv;
    }

    public static boolean isParentOf(File parentFile, File childFile)
    {
        if (!SafeFiles.isRealDirectory(parentFile))
        {
            return false;
        }
        String parentPath = parentFile.getAbsolutePath();
        String childPath = childFile.getAbsolutePath();
        if (!childPath.startsWith(parentPath))
        {
            return false;
        }
        int parentLen = parentPath.length() - (
                parentPath.endsWith(File.separator) ? 1 : 0);
        return childPath.length() > parentLen &&
                childPath.charAt(parentLen) == File.separatorChar;
    }

    public static File parentDirectory(File file)
    {
        // If the provided file is a real directory
        // then return it unmodified
        if (file != null && !SafeFiles.isRealDirectory(file))
        {
            // It's not a real directory
            file = file.getParentFile();
        }

        // Return the parent directory
        return file;
    }

    public static File commonAncestor(List files)
    {
        // Check for special cases
        if (files.size() == 0)
        {
            return null;
        }
        if (files.size() == 1)
        {
            return parentDirectory((File)files.get(0));
        }

        // Look for the common ancestor of the first two files
        File ca = commonAncestor((File)files.get(0), (File)files.get(1));

        // Look for the common ancestor of subsequent
        // files until we reach the end or ca is null
        for (int i = 2; i < files.size() && ca != null; i++)
        {
            ca = commonAncestor(ca, (File)files.get(i));
        }
        return ca;
    }

    public static File commonAncestor(File file1, File file2)
    {
        // Make sure neither file is null
        if (file1 == null || file2 == null)
        {
            return null;
        }

        // Get parent directories of the files
        file1 = parentDirectory(file1.getAbsoluteFile());
        file2 = parentDirectory(file2.getAbsoluteFile());

        // Get the file names as strings, being careful
        // to append File.separator to the end of each name
        String file1Str = file1.getAbsolutePath();
        String file2Str = file2.getAbsolutePath();
        if (!file1Str.endsWith(File.separator))
        {
            file1Str += File.separator;
        }
        if (!file2Str.endsWith(File.separator))
        {
            file2Str += File.separator;
        }

        // Compare strings until the characters differ or
        // we reach the end of the shorter string
        int minLength = Math.min(
                file1Str.length(),
                file2Str.length());
        int rightmostSlash = 0;
        for (int i = 0; i < minLength && file1Str.charAt(i) == file2Str.charAt(i); i++)
        {
            // Update the rightmost slash if necessary
            if (file1Str.charAt(i) == File.separatorChar)
            {
                rightmostSlash = i;
            }
        }

        // If rightmostSlash is 0, then there is no common
        // ancestor directory (null means no common ancestor)
        if (rightmostSlash == 0)
        {
            return null;
        }
        return new File(file1Str.substring(0, rightmostSlash + 1));
    }

    public static String buildTitle(String appName,
                                    File file, String unsavedIndicator, String extToStrip)
    {
        // If file is null, return the appName as the title
        if (file == null)
        {
            return appName + unsavedIndicator;
        }

        // Otherwise, see if we can construct a more meaningful title
        String name = file.getName();
        if (extToStrip != null && name.endsWith(extToStrip))
        {
            final int toKeep = name.length() - extToStrip.length();
            name = name.substring(0, toKeep);
        }
        return name + unsavedIndicator + strings[50] + parentPath(file);
    }

    public static String parentPath(File file)
    {
        // Return the parent path if it exists; otherwise, null
        final File parent = file.getParentFile();
        return parent != null ? parent.getAbsolutePath() : null;
    }

    public static String parentPathOf(String path)
    {
        File file = new File(path);
        final File parent = file.getParentFile();
        return parent != null ? parent.getAbsolutePath() : null;
    }

    public static File createTempDirectory(String prefix)
    {
        // Try numbered directory names until one can be created
        String dirPath = SystemProperties.get(strings[0]);
        for (int i = 0; true; i++)
        {
            // See if we have a chance of creating a directory
            // given this directory name
            File file = new File(dirPath, prefix + i);
            if (file.exists())
            {
                // The directory already exists if we get here
                continue;
            }

            // Attempt to create the directory; return it on success
            if (file.mkdir())
            {
                return file;
            }

            // Enforce a loop limit
            if (i > 1000)
            {
                // Cancel the loop
                break;
            }
        }

        // If we get here, we failed to create a directory
        return null;
    }

    public static void collectFiles(File baseDir, Set allFiles)
    {
        // First add baseDir to allFiles
        allFiles.add(baseDir);

        // Add all files and subdirectories
        // to the fileList
        File[] fileList = baseDir.listFiles();
        if (fileList == null)
        {
            // Return because fileList is null
            return;
        }

        // Recursively add files and subdirectories
        // to allFiles
        for (int i = 0; i < fileList.length; i++)
        {
            // Skip any files we already have in allFiles
            if (allFiles.contains(fileList[i]))
            {
                continue;
            }
            collectFiles(fileList[i], allFiles);
        }
    }

    public static File canonicalFile(File file)
    {
        // Get a canonical name for the file
        String canName = canonicalPath(file.getAbsolutePath());
        return new File(canName);
    }

    public static String canonicalPath(String path)
    {
        File f = new File(path);

        // Reconstruct path components from the end to the beginning
        List vec = new ArrayList();
        while (f != null)
        {
            final String dirOrFile = f.getName();	// can be empty
            final File dir = f;
            f = f.getParentFile();

            // Check if we are at the root of the file system
            if (f == null && dirOrFile.length() == 0)
            {
                // We are unable to traverse higher than
                // the root directory. Construct a name for
                // this directory, and append it to the list.
                String name = dir.getPath();
                if (name.endsWith(File.separator))
                {
                    // Strip off the slash or backslash
                    // (depending on the platform)
                    name = name.substring(0, name.length() - 1);
                }
                vec.add(name);
            }
            else if (dirOrFile.length() > 0)
            {
                // Append the current path component
                vec.add(dirOrFile);
            }
        }

        // Build a new list from the collected components
        int uboundj = vec.size();
        List vec2 = new ArrayList(uboundj);

        int numUps = 0;
        for (int i = 0; i < uboundj; i++)
        {
            String dirOrFile = (String)vec.get(i);
            if (dirOrFile.equals(""))
            {
                // Skip this name; the root of an absolute path (empty on Unix) stays first
                if (i == uboundj - 1)
                    vec2.add(dirOrFile);
                continue;
            }

            if (dirOrFile.equals(strings[4]))
            {
                numUps++;
                continue;
            }

            if (numUps > 0 && i < uboundj - 1)
            {
                numUps--;
                continue;
            }

            // In all other cases, add the component to the list
            vec2.add(dirOrFile);
        }

        // Build the new path with File.separatorChar delimiters
        StringBuilder buf = new StringBuilder();
        uboundj = vec2.size();
        buf.append((String)vec2.get(uboundj - 1));
        for (int i = uboundj - 2; i >= 0; i--)
        {
            buf.append(File.separatorChar);
            buf.append((String)vec2.get(i));
        }
        return buf.toString();
    }

    public static void deleteOrWarn(File file, String label)
    {
        // Attempt to delete the file
        if (file.delete())
        {
            return;
        }

        // If we get here, then we could not delete the file
        if (!file.exists())
        {
            // The file does not exist
            return;
        }

        // If we get here, then the file exists, but we were unable
        // to delete it
        System.err.println(strings[37]
                + file.getAbsolutePath() + strings[3] + label
                + strings[36]);
    }

    public static URL toUrl(File file)
    {
        try
        {
            return file.toURI().toURL();
        }
        catch (MalformedURLException ex)
        {
            return null;
        }
    }

    public static File fileFromUri(URI uri)
    {
        // Check the URI scheme
        if (!uri.getScheme().equals(strings[38]))
        {
            // The scheme does not match
            return null;
        }

        // Attempt to create a file
        return new File(uri);
    }

    public static String readUrlText(URL url, Charset charset)
    {
        InputStream urlStream;
        try
        {
            urlStream = url.openStream();
        }
        catch (IOException ex)
        {
            // The URL could not be opened
            return null;
        }

        // Read text from the stream
        final BufferedReader reader = new BufferedReader(new InputStreamReader(urlStream, charset));
        final StringBuilder buf = new StringBuilder();
        String inputLine;
        try
        {
            while ((inputLine = reader.readLine()) != null)
            {
                buf.append(inputLine);
                buf.append('\n');
            }
        }
        catch (IOException ex)
        {
            // Keep whatever was read before the error
        }
        finally
        {
            FileUtils.closeQuietly(reader);
        }

        // Return the content
        return buf.toString();
    }

    public static File createTempDir()
    {
        for (int iteration = 0; iteration < 10; ++iteration)
        {
            // Create a temp file and try to delete it
            File tempFile;
            try
            {
                tempFile = File.createTempFile(strings[12], "");
            }
            catch (IOException ex)
            {
                continue;
            }
            if (!tempFile.delete() && tempFile.exists())
            {
                System.err.println(strings[14]
                        + tempFile.getAbsolutePath() + strings[15]);
            }

            // Create a directory with the same base name
            File tempDir = new File(
                    tempFile.getParentFile(), tempFile.getName() + strings[13]);
            if (tempDir.exists())
            {
                continue;
            }
            if (!tempDir.mkdir())
            {
                continue;
            }

            // Return the new directory
            return tempDir;
        }

        // If we get here, we could not create a temp directory
        return null;
    }

    public static FileLock lockChannel(FileChannel channel, boolean forReading)
            throws IOException
    {
        return lockChannel(channel, 0, Long.MAX_VALUE, forReading);
    }

    public static FileLock lockChannel(FileChannel channel, long position,
                                       long size, boolean forReading) throws IOException
    {
        // Step 1: Attempt to lock on the first try
        FileLock lock = null;
        try
        {
            lock = channel.tryLock(
                    position, size, forReading);
        }
        catch (IOException ex)
        {
            // Be quiet by default
        }
        if (lock != null)
        {
            // Return the lock
            return lock;
        }

        // Step 2: Print a message and try a second time
        System.err.println(strings[41]);
        try
        {
            lock = channel.tryLock(
                    position, size, forReading);
        }
        catch (IOException ex)
        {
            // Be quiet by default
        }
        if (lock != null)
        {
            // Return the lock
            return lock;
        }

        // Step 3: Strange. Try a third time, after a delay
        System.err.println(strings[42]);
        ThreadUtil.sleep(10);
        try
        {
            lock = channel.tryLock(
                    position, size, forReading);
        }
        catch (IOException ex)
        {
            // Be quiet by default
        }
        if (lock != null)
        {
            // Return the lock
            return lock;
        }

        // Step 4: Try once more after a longer delay,
        // and throw if the lock still can't be obtained.
        System.err.println(strings[39]);
        ThreadUtil.sleep(100);
        try
        {
            lock = channel.tryLock(
                    position, size, forReading);
        }
        catch (IOException ex)
        {
            // Be quiet by default
        }
        if (lock == null)
        {
            // Throw an exception to indicate failure
            throw new IOException(strings[40]);
        }

        // Return the lock
        return lock;
    }

    public static RandomAccessFile openRandomAccess(File file)
            throws FileNotFoundException
    {
        // Step 1: Attempt to open the file on the first try
        try
        {
            return new RandomAccessFile(file, strings[9]);
        }
        catch (FileNotFoundException ex)
        {
            // Simply rethrow the exception if the
            // file does not exist
            if (!file.exists())
            {
                throw ex;
            }
        }

        // Step 2: Weird. Print a message and try a second time
        System.err.println(strings[11]);
        try
        {
            return new RandomAccessFile(file, strings[9]);
        }
        catch (FileNotFoundException ex)
        {
            // Rethrow the exception if the file does not exist
            if (!file.exists())
            {
                throw ex;
            }
        }

        // Step 3: Strange. Try a third time, after a delay
        System.err.println(strings[10]);
        ThreadUtil.sleep(10);
        try
        {
            return new RandomAccessFile(file, strings[9]);
        }
        catch (FileNotFoundException ex)
        {
            // Rethrow the exception if the file does not exist
            if (!file.exists())
            {
                throw ex;
            }
        }

        // Step 4: OK - no more checking. Try once more, this time
        // allowing the exception to escape.
        System.err.println(strings[8]);
        ThreadUtil.sleep(100);
        return new RandomAccessFile(file, strings[9]);
    }

    public static FileOutputStream openOutputStream(File file)
            throws FileNotFoundException
    {
        // Step 1: Attempt to open the file on the first try
        try
        {
            return new FileOutputStream(file);
        }
        catch (FileNotFoundException ex)
        {
            // Simply rethrow the exception if the
            // file does not exist
            if (!file.exists())
            {
                throw ex;
            }
        }

        // Step 2: This is weird. Print a message and try a second time
        System.err.println(strings[35]);
        try
        {
            return new FileOutputStream(file);
        }
        catch (FileNotFoundException ex)
        {
            // Rethrow the exception if the file does not exist
            if (!file.exists())
            {
                throw ex;
            }
        }

        // Step 3: Strange. Try a third time, after a delay
        System.err.println(strings[34]);
        ThreadUtil.sleep(10);
        try
        {
            return new FileOutputStream(file);
        }
        catch (FileNotFoundException ex)
        {
            // Rethrow the exception if the file does not exist
            if (!file.exists())
            {
                throw ex;
            }
        }

        // Step 4: OK - no more checking. Try once more, this time
        // allowing the exception to escape.
        System.err.println(strings[33]);
        ThreadUtil.sleep(100);
        return new FileOutputStream(file);
    }

    private static char[] toXorChars(String arg)
    {
        // Single-character strings get their only character flipped
        char[] chars = arg.toCharArray();
        if (chars.length == 1)
        {
            chars[0] = (char)(chars[0] ^ 0x17);
        }
        return chars;
    }

    private static String decodeString(char[] victim)
    {
        // Restore a string that was saved as an
        // XOR-masked character array
        for (int i = 0; i < victim.length; i++)
        {
            char c = victim[i];
            int flipBits;
            switch (i%5)
            {
                case 0:
                {
                    flipBits = 0x76;
                    break;
                }
                case 1:
                {
                    flipBits = 0x71;
                    break;
                }
                case 2:
                {
                    flipBits = 0x23;
                    break;
                }
                case 3:
                {
                    flipBits = 0x1e;
                    break;
                }
                default:
                {
                    flipBits = 0x17;
                }
            }
            victim[i] = (char)(c ^ flipBits);
        }
        return new String(victim).intern();
    }

    private static String[] strings = {
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))};

}
