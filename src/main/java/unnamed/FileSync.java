package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

public class FileSync {

    private static String[] strings = {
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare("")),
        decode(prepare("")), decode(prepare("")), decode(prepare(""))
    };

    /** Create all the directories in the specified path. */
    public static boolean makeDirectories(File path) {
        boolean ok = path.mkdirs();
        FileEventDispatcher.fireSaved(path);
        return ok;
    }

    /** A wrapper for copyFile that does not overwrite existing files.
        @return null if successful, otherwise a message describing the problem. */
    public static String copyFileTo(File source, File destination) {
        return copyFile(source, destination, false);
    }

    /** Copy a file to another location, overwriting an existing copy.
        @return null if successful, otherwise a message describing the problem. */
    public static String syncFile(File source, File destination,
                                  boolean confirmSuccess) {
        // save the last modification date of the source for later
        long oldmod = source.lastModified();

        // if the destination already exists, compare it with the source first.
        boolean newDestination = !destination.exists();
        if (!newDestination) {
            String comparisonResult = compareFiles(source, destination);
            if (comparisonResult.length() > 1)
                return comparisonResult;
            else if (comparisonResult.equals(""))
                return null;
            else if (comparisonResult.equals(""))
                newDestination = true;
        }

        if (newDestination) {
            // if the destination doesn't exist, just copy.
            String result = copyFile(source, destination, true);
            if (oldmod > 0)
                destination.setLastModified(oldmod);
            if (result == null && confirmSuccess) {
                result = validateCopy(source, destination, confirmSuccess);
            }
            return result;
        }

        // copy the file to a temporary location within the destination
        // directory.
        File tempFile;
        try {
            File destDir = destination.getParentFile();
            String prefix = destination.getName();
            String suffix = null;
            int dotPos = prefix.lastIndexOf('.');
            if (dotPos >= 0) {
                suffix = prefix.substring(dotPos);
                prefix = prefix.substring(0, dotPos);
            }
            prefix = prefix + strings[32];
            tempFile = File.createTempFile(prefix, suffix, destDir);
        } catch (IOException ioe) {
            return strings[28] + ioe.getMessage();
        }

        // copy the source to the temp file.
        String result = copyFile(source, tempFile, true);
        if (result != null) return result;

        // ensure that the copy was successful.
        result = validateCopy(source, tempFile, false);
        if (result != null) {
            if (result.startsWith(""))
                result = result.substring(1);
            return result;
        }

        // move the tempfile to the destination location.
        result = copyFile(tempFile, destination, true);
        if (oldmod > 0) destination.setLastModified(oldmod);
        if (result == null && confirmSuccess) {
            String validationMessage = validateCopy(source, destination, true);
            if (destination.exists()) {
                if (validationMessage != null && !validationMessage.startsWith("")) {
                    // validation reported an error; discard the temp file.
                    if (!tempFile.delete())
                        System.err.println(strings[21] + tempFile.getAbsolutePath() +
                                strings[30]);
                    return validationMessage;
                } else {
                    // also validate the temp copy against the destination.
                    String validationMessage2 = validateCopy(tempFile, destination, true);
                    return (validationMessage == null ? validationMessage2 :
                            validationMessage2 == null ? validationMessage :
                                    validationMessage2.startsWith("") ? validationMessage +
                                            strings[27] + validationMessage2.substring(1) :
                                            validationMessage2);
                }
            } else {
                // the destination is missing after validation; copy the
                // temp file there again.
                result = copyFile(tempFile, destination, true);
                if (oldmod > 0) destination.setLastModified(oldmod);
                if (result == null) {
                    String tempFileValidation = validateCopy(tempFile, destination, true);
                    if (tempFileValidation != null && !tempFileValidation.startsWith(""))
                        tempFileValidation = tempFileValidation + strings[29] +
                                tempFile.getAbsolutePath() + strings[23] +
                                strings[25];
                    return tempFileValidation;
                } else {
                    // an error occurred copying to the destination location.
                    // attempt to restore the source file.
                    result = copyFile(tempFile, source, true);
                    if (oldmod > 0) source.setLastModified(oldmod);
                    if (result == null) {
                        validateCopy(tempFile, source, true);
                        return strings[31] + source.getAbsolutePath() +
                                strings[24] + strings[20];
                    } else
                        return strings[26] + tempFile.getAbsolutePath() + strings[22];
                }
            }
        } else
            if (!tempFile.delete())
                System.err.println(strings[21] + tempFile.getAbsolutePath() +
                        strings[30]);

        return result;
    }

    private static String validateCopy(File source, File destination,
                                       boolean deleteSource) {
        String result = null;
        long destSize = destination.length();
        long sourceSize = source.length();
        if (destSize != sourceSize) {
            if (destSize == 0 && !destination.exists())
                result = strings[12] +
                destination.getAbsolutePath() + strings[13];
            else result = strings[12] + destination.getAbsolutePath() +
                    strings[14] + destSize +
                    strings[10] + sourceSize + strings[9];
        }

        if (result == null && deleteSource) {
            if (!source.delete()) {
                return strings[8] + source.getAbsolutePath() +
                        strings[11];
            } else
                FileEventDispatcher.fireClosed(source);
        }

        return result;
    }

    public static String copyFile(File source, File destination,
                                  boolean overwriteExisting) {
        InputStream  in = null;
        OutputStream out = null;
        if (!overwriteExisting && destination.exists())
            return strings[12] +
                destination.getAbsolutePath() + strings[17];
        try {
            try {
                in  = new BufferedInputStream( new FileInputStream(source) );
            } catch(FileNotFoundException e) {
                return FileUtils.fileErrorMessage(e, source, strings[18]);
            }
            File destDir = destination.getParentFile();
            if (destDir != null && !destDir.exists())
                if (!makeDirectories(destDir)) {
                    FileUtils.closeQuietly(in);
                    return strings[16] + destDir.getAbsolutePath() + strings[19];
                }
            try {
                out = new BufferedOutputStream( new FileOutputStream(destination) );
            } catch(FileNotFoundException e) {
                return FileUtils.fileErrorMessage(e, destination, strings[15]);
            }

            byte[] b = new byte[4096];
            int size;
            try {
                while ((size = in.read(b, 0, 4096)) >= 0)
                    try {
                        out.write(b, 0, size);
                    } catch (IOException oe) {
                        return FileUtils.fileReadErrorMessage(oe, destination, strings[15]);
                    }

            } catch (IOException ie) {
                return FileUtils.fileReadErrorMessage(ie, source, strings[18]);
            }
            // the last bytes are written as the copy is closed
            try {
                out.close();
            } catch (IOException oe) {
                return FileUtils.fileReadErrorMessage(oe, destination, strings[15]);
            }
        } finally {
            if (out != null) FileUtils.closeQuietly(out);
            if (in != null) FileUtils.closeQuietly(in);
        }
        FileEventDispatcher.fireClosed(destination);
        return null;
    }

    private static String compareFiles(File source, File destination) {
        try {
            // if source and destination are the same file, no comparison is needed.
            if (source.getCanonicalFile().equals(destination.getCanonicalFile()))
                return "";
        } catch (IOException ioe) { }

        long size = source.length();
        if (size != destination.length())
            return "";

        long maxComparisonSize = 1000000L;
        if (size > maxComparisonSize)
            return "";

        // compare the two files byte by byte.
        InputStream  in1 = null;
        InputStream  in2 = null;
        try {
            try {
                in1 = new BufferedInputStream( new FileInputStream(source) );
            } catch(FileNotFoundException e) {
                return FileUtils.fileErrorMessage(e, source, strings[18]);
            }
            try {
                in2 = new BufferedInputStream( new FileInputStream(destination) );
            } catch(FileNotFoundException e) {
                return FileUtils.fileErrorMessage(e, destination, strings[18]);
            }

            for (int i = 0;  i < maxComparisonSize;  i++) {
                int c1, c2;
                try {
                    c1 = in1.read();
                } catch (IOException ie) {
                    return FileUtils.fileReadErrorMessage(ie, source, strings[18]);
                }

                try {
                    c2 = in2.read();
                } catch (IOException ie) {
                    return FileUtils.fileReadErrorMessage(ie, destination, strings[18]);
                }

                if (c1 != c2)
                    return "";
                if (c1 == -1)
                    return "";
            }

            return "";

        } finally {
            if (in1 != null) FileUtils.closeQuietly(in1);
            if (in2 != null) FileUtils.closeQuietly(in2);
        }
    }

    public static String syncDirectory(File source, File destination,
                                       boolean syncDates, String[] warningMessage) {
        // a folder synced onto itself is left as it is: its files would be opened for writing over themselves
        if (DocumentFrame2.canonicalOf(source).equals(DocumentFrame2.canonicalOf(destination)))
            return null;
        Set processedFiles = new HashSet();
        // a copy inside the source is not copied again into itself
        processedFiles.add(DocumentFrame2.canonicalOf(destination));
        return syncDirectoryTree(source, destination, syncDates, processedFiles, warningMessage);
    }

    private static String syncDirectoryTree(File basePath, File newPath,
                                            boolean syncDates, Set processedFiles,
                                            String[] warningMessage) {
        File[] contents = basePath.listFiles();
        if (contents == null)
            return "Could not read the contents of " + basePath.getAbsolutePath();

        int warningCount = 0;
        String lastFileWithError = null;

        for (int i = 0;   i < contents.length;   i++) {
            File oldFile = contents[i];
            if (processedFiles.contains(DocumentFrame2.canonicalOf(oldFile)))
                continue;

            String result;
            File newFile = new File(newPath, oldFile.getName());
            if (SafeFiles.isRealDirectory(oldFile)) {
                boolean newFileAlreadyExisted = newFile.exists();
                if (!newFileAlreadyExisted) {
                    if (!newFile.mkdir())
                        return strings[2] +
                            newFile.getAbsolutePath() + strings[4] +
                            strings[1];
                }

                result = syncDirectoryTree
                    (oldFile, newFile, syncDates, processedFiles, warningMessage);

                if (syncDates && !newFileAlreadyExisted) {
                    long oldmod = oldFile.lastModified();
                    if (oldmod > 0 && !newFile.setLastModified(oldmod)) {
                        warningCount++;
                        if (warningCount == 1)
                            lastFileWithError = strings[5] +
                                newFile.getAbsolutePath() +
                                "";
                    }
                }

            } else {
                result = FileSync.copyFile(oldFile, newFile, true);
                if (syncDates) {
                    long oldmod = oldFile.lastModified();
                    if (result == null && oldmod > 0 && !newFile.setLastModified(oldmod)) {
                        warningCount++;
                        if (warningCount == 1)
                            lastFileWithError = strings[0] +
                                    newFile.getAbsolutePath() +
                                    "";
                    }
                }
            }

            if (result != null)
                return result;
        }

        if (warningMessage != null && warningCount > 0 && warningMessage[0] == null)
            if (warningCount == 1)
                warningMessage[0] = strings[7] +
                lastFileWithError + "";
            else
                warningMessage[0] = strings[6] +
                warningCount + strings[3] +
                lastFileWithError + "";
        return null;
    }

    /** Applies the single-character key to short strings. */
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x5f;
        }
        return chars;
    }

    /** Decodes a string scrambled with a five-byte rolling key. */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 79; break;
                case 1: key = 117; break;
                case 2: key = 62; break;
                case 3: key = 126; break;
                default: key = 95; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
