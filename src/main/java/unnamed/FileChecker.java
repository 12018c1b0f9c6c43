package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.filechooser.FileFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class FileChecker
{
   private FileChecker() {}

   public static void checkFiles(final String[] fileList, final Charset fileCharset,
                                 final boolean subdirs, final FileFilter filter)
   {
      final QueuedMessages messages = ExecutionController.getLocal()
         .beginSession(strings[3], strings[2]);

      if (messages == null) return;

      Settings settings = new Settings(4);

      settings.unsetParent(Settings.getUserInstance());

      new CheckThread(fileList, fileCharset, subdirs, filter, settings, messages).start();
   }

   private static void logMessage(final QueuedMessages messages, final String message)
   {
      if (messages == null)
         System.err.print(message);
      else
         messages.enqueue(message, null);
   }

   private static void logMessageAt(final QueuedMessages messages, final String message,
                                    final int linenum, final boolean colNums)
   {
      if (messages == null)
         System.err.print(message);
      else
         messages.enqueue(message, null, linenum, colNums);
   }

   static void runCheck(final String[] fileList, final Charset fileCharset,
                                final boolean subdirs, final FileFilter filter,
                                final Settings settings, final QueuedMessages messages)
   {
      settings.setModified(true);
      logMessageAt(messages, "\n", 0, true);

      logMessageAt(messages, strings[26], 1, true);

      List fileListM = new ArrayList(fileList.length);
      Set filesToCheck = new HashSet();
      Set listed = new HashSet(); // directories listed, by their real path: a link back up is not listed again

      for (int index = 0; index < fileList.length; index++)
         fileListM.add(new File(fileList[index]));

      int totalCount = 0;

      for (int index = 0; index < fileListM.size(); index++)
      {
         File testFile = (File)fileListM.get(index);

         if (testFile.isFile() && (filter == null || filter.accept(testFile)))
         {
            if (totalCount++ > 10000)
            {
               logMessage(messages, strings[20]);
               logMessage(messages, strings[15]);
               break;
            }

            filesToCheck.add(testFile);
         }
         else if (SafeFiles.isRealDirectory(testFile) && subdirs && listed.add(DocumentFrame2.canonicalOf(testFile)))
         {
            File[] newFiles = testFile.listFiles();

            if (newFiles != null)
               for (int dirIndex = 0; dirIndex < newFiles.length; dirIndex++)
                  fileListM.add(newFiles[dirIndex]);
         }
      }

      // Zero-terminated groups of characters, the list itself ends with an empty group
      int[] punctList1 = {0}, punctList2 = {0};
      boolean[][] allowSplit = new boolean[256][256];
      boolean[] startPunct = new boolean[256];
      boolean[] endPunct = new boolean[256];

      for (int first = 0; first < 256; first++)
      {
         for (int second = 0; second < 256; second++)
            allowSplit[first][second] = true;

         startPunct[first] = false;  endPunct[first] = false;
      }

      for (int listIndex = 0; punctList1[listIndex] != 0; listIndex++)
      {
         int nextListIndex;

         for (nextListIndex = listIndex; punctList1[nextListIndex] != 0; nextListIndex++)
         {
            for (int lowerPunct = 0; lowerPunct < 256; lowerPunct++)
               allowSplit[lowerPunct][punctList1[nextListIndex]] = false;

            endPunct[punctList1[nextListIndex]] = true;
         }

         for (listIndex = nextListIndex + 1; punctList1[listIndex] != 0; listIndex++);
      }

      for (int listIndex = 0; punctList2[listIndex] != 0; listIndex++)
      {
         int nextListIndex;

         for (nextListIndex = listIndex; punctList2[nextListIndex] != 0; nextListIndex++)
         {
            for (int upperPunct = 0; upperPunct < 256; upperPunct++)
               allowSplit[punctList2[nextListIndex]][upperPunct] = false;

            startPunct[punctList2[nextListIndex]] = true;
         }

         for (listIndex = nextListIndex + 1; punctList2[listIndex] != 0; listIndex++);
      }

      for (int listIndex = 0; punctList1[listIndex] != 0; listIndex++)
      {
         int midIndex, nextListIndex;

         for (midIndex = listIndex; punctList1[midIndex] != 0; midIndex++);
         midIndex++;

         for (nextListIndex = listIndex; punctList1[nextListIndex] != 0; nextListIndex++)
         {
            for (int followByIndex = midIndex; punctList1[followByIndex] != 0; followByIndex++)
               allowSplit[punctList1[followByIndex]][punctList1[nextListIndex]] = true;
         }

         for (listIndex = midIndex + 1; punctList1[listIndex] != 0; listIndex++);
      }

      for (int listIndex = 0; punctList2[listIndex] != 0; listIndex++)
      {
         int midIndex, nextListIndex;

         for (midIndex = listIndex; punctList2[midIndex] != 0; midIndex++);
         midIndex++;

         for (nextListIndex = listIndex; punctList2[nextListIndex] != 0; nextListIndex++)
         {
            for (int followByIndex = midIndex; punctList2[followByIndex] != 0; followByIndex++)
               allowSplit[punctList2[nextListIndex]][punctList2[followByIndex]] = true;
         }

         for (listIndex = midIndex + 1; punctList2[listIndex] != 0; listIndex++);
      }

      int filesChecked = 0, totalLines = 0, decodeFailures = 0, tidyFailures = 0;
      List fileListS = new ArrayList(filesToCheck);
      Collections.sort(fileListS);

      fileLoop:
      for (Iterator iterator = fileListS.iterator(); iterator.hasNext(); )
      {
         File testFile = (File)iterator.next();

         if (messages != null && messages.wrapEnabled) return;

         filesChecked++;
         String fileName = testFile.getAbsolutePath();

         if (!testFile.exists())
         {
            logMessage(messages, strings[31] + fileName + strings[18]);
         }
         else
         {
            List decodeLanguages = TokenTable.lookupWords(fileName);

            if (decodeLanguages == null) continue;

            InputStreamReader fileReader = null;

            try
            {
               fileReader = new InputStreamReader(new FileInputStream(testFile), fileCharset);
            }
            catch (FileNotFoundException fnfe)
            {
               logMessage(messages, strings[34] + fileName + strings[41]);
               continue;
            }

            char[] fileContent = new char[(int)testFile.length() + 2];

            int totalRead = (int)testFile.length(), readIndex = 0;

            try
            {
               while (totalRead > 0)
               {
                  int charsRead = fileReader.read(fileContent, readIndex, totalRead);
                  if (charsRead <= 0) break;

                  totalRead -= charsRead;
                  readIndex += charsRead;
               }
            }
            catch (IOException ioe) { readIndex = 0; }

            // the length counts bytes, which a charset may decode to fewer characters
            if (readIndex == 0 && testFile.length() > 0)
               logMessage(messages, strings[32] + fileName + strings[24]);

            FileUtils.closeQuietly(fileReader);

            fileContent[readIndex] = 0;

            if (decodeLanguages.size() > 1)
            {
               logMessage(messages, strings[36] + fileName + strings[16] + strings[21]);
               continue;
            }

            settings.selectIndex(((Integer)decodeLanguages.get(0)).intValue());

            char[] initialContent = new char[fileContent.length];
            System.arraycopy(fileContent, 0, initialContent, 0, fileContent.length);

            Object decodeResult = TokenTable.decode(settings, fileContent, fileContent.length, fileCharset, fileName);

            if (decodeResult instanceof String)
            {
               logMessage(messages, (String)decodeResult);
               decodeFailures++;
               continue;  // Skip formatting a file that failed decoding
            }

            for (int optionCheckNum = 0; optionCheckNum < 16; optionCheckNum++)
            {  // Try every combination of the four options
               if (messages != null && messages.wrapEnabled) return;

               int curLineNum = 1;

               settings.setBoolean(4, (optionCheckNum & 8) != 0);
               settings.setBoolean(3, (optionCheckNum & 4) != 0);
               settings.setBoolean(0, (optionCheckNum & 2) != 0);
               settings.setBoolean(2, (optionCheckNum & 1) != 0);

               ParseBuffer formatResult = SourceFormatter.format(settings, fileContent, fileContent.length,
                                                             (int[])decodeResult);

               if (!DocumentFrame.matchIgnoringWhitespace(initialContent, initialContent.length,
                                   formatResult.nameChars, formatResult.valueChars, formatResult.count,
                                   TokenTable.isGroupE(settings.getSelectedIndex())))
               {
                  logMessage(messages, fileName + strings[22] +
                             describeOptions(settings) + strings[28]);
                  tidyFailures++;

                  break;
               }

               CharPair widthResult = ColorPalette.buildExpandedText(formatResult.nameChars, formatResult.valueChars,
                                                              formatResult.count);
               char[] symbolChars = widthResult.first, unifontChars = widthResult.second;
               int lastIndex = widthResult.length, symIndex = 0, unifontIndex = 0;

               int isNextLineWrapped = 1;

               while (symbolChars[symIndex] != 0 && symbolChars[symIndex] != '\n')
               {
                  if ((unifontChars[symIndex] & 0x200) == 0)
                     isNextLineWrapped = 0;
                  else if (isNextLineWrapped == 1 && (unifontChars[symIndex] & 3) != 0)
                     isNextLineWrapped = 2;

                  symIndex++;
               }

               int firstLineWrapped = (isNextLineWrapped == 2 ? 1 : 0);

               if (symbolChars[symIndex] != 0) symIndex++;

               while (symbolChars[symIndex] != 0)
               {
                  if (optionCheckNum == 0) totalLines++;

                  int lineContinues = 0;

                  while (symbolChars[symIndex] != 0 && lineContinues != 3)
                  {
                     int leadChar = symbolChars[symIndex] & 0xff, followChar = symbolChars[unifontIndex] & 0xff;
                     if (leadChar == '\n') leadChar = 0;  if (followChar == '\n') followChar = 0;

                     if (((unifontChars[symIndex] & 0x200) != 0 && startPunct[leadChar] && (
                            (unifontChars[unifontIndex] & 0x200) == 0 || !allowSplit[leadChar][followChar])) ||
                         ((unifontChars[unifontIndex] & 0x200) != 0 && endPunct[followChar] && (
                            (unifontChars[symIndex] & 0x200) == 0 || !allowSplit[leadChar][followChar])))
                     {
                        logMessage(messages, fileName + "" + curLineNum + strings[38] +
                                   strings[37] + leadChar + strings[14] + followChar + strings[35] + startPunct[leadChar] +
                                   strings[12] + allowSplit[leadChar][followChar] + strings[19] + endPunct[followChar] +
                                   strings[12] + allowSplit[leadChar][followChar] + '\n');
                        tidyFailures++;

                        continue fileLoop;
                     }

                     if (symbolChars[symIndex] == 0 || symbolChars[symIndex] == '\n')
                        lineContinues |= 1;
                     else
                        symIndex++;

                     if (symbolChars[unifontIndex] == '\n')
                        lineContinues |= 2;
                     else
                        unifontIndex++;
                  }

                  if (firstLineWrapped == 0) curLineNum++;

                  if (symbolChars[symIndex] != 0)
                  {
                     symIndex++;  unifontIndex++;
                  }
               }

               TextBuffer ancillaryResult = prepareResult(formatResult.nameChars, formatResult.valueChars,
                                  formatResult.count, formatResult.data,
                                  TokenTable.getWeight(settings.getSelectedIndex()), testFile);

               char[] compactChars = ancillaryResult.chars;
               int compactCount = ancillaryResult.count;

               Object redecodeResult = TokenTable.decode(settings, compactChars, compactCount, fileCharset, fileName);

               if (!(redecodeResult instanceof String))
               {
                  int oldCount = compactCount;
                  char[] oldNameChars = formatResult.nameChars;

                  formatResult = SourceFormatter.format(settings, compactChars, oldCount,
                                                                (int[])redecodeResult);

                  char[] newNameChars = formatResult.nameChars;
                  int newCount = formatResult.count;

                  int lineWrapState = 1;  curLineNum = 1;  int lineIndex = 0;
                  String problemString = null;

                  boolean foundDiff = false;

                  for (int index = 0; index < newCount; index++)
                  {
                     if (oldNameChars[index] == '\n')
                     {
                        if (lineWrapState != 2) { curLineNum++;  lineIndex = 0; }
                        lineWrapState = 1;
                     }
                     else if ((unifontChars[index] & 0x200) == 0)
                        lineWrapState = 0;
                     else if (lineWrapState == 1 && (unifontChars[index] & 3) != 0)
                        lineWrapState = 2;

                     lineIndex++;

                     if (oldNameChars[index] != newNameChars[index])
                     {
                        problemString = fileName + "" + curLineNum + "" +
                                 lineIndex + "" + curLineNum + "" + lineIndex + strings[11] +
                                 describeOptions(settings) + strings[23] + (int)oldNameChars[index] +
                                 strings[25] + (int)newNameChars[index] + strings[28];
                        foundDiff = true;

                        tidyFailures++;

                        break;
                     }
                  }

                  if (foundDiff)
                  {
                     logMessage(messages, problemString);
                  }
               }
               else
               {
                  logMessage(messages, (String)redecodeResult + strings[33]);
                  decodeFailures++;
               }
            }
         }
      }

      int totalFailures = decodeFailures + tidyFailures;

      logMessageAt(messages, strings[27] + filesChecked +
                   (filesChecked == 1 ? strings[30] : strings[13]) +
                   totalLines + (totalLines == 1 ? strings[9] : strings[8]) +
                   strings[17] + totalFailures +
                   (totalFailures == 1 ? strings[40]
                                       : strings[39]) + strings[17] + tidyFailures +
                   (tidyFailures == 1 ? strings[10] : strings[29]), 2, false);
   }

   private static String describeOptions(final Settings settings)
   {
      return strings[7] +
              settings.getBoolean(4) +
              strings[4] +
              settings.getBoolean(0) +
              strings[6] +
              settings.getBoolean(2) +
              strings[5] +
              settings.getBoolean(3);
   }

   private static TextBuffer prepareResult(final char[] nameChars, final char[] valueChars, final int count,
                                           final byte[] data, final int offset, final File file)
   {
      char[] expandedText = new char[count + 1];
      System.arraycopy(nameChars, 0, expandedText, 0, count);

      int curOffset = compactText(expandedText, valueChars, count, data, offset, file);
      TextBuffer result = new TextBuffer();
      result.chars = expandedText;
      result.count = curOffset;

      return result;
   }

   private static int compactText(final char[] source, final char[] line, final int count,
                                  final byte[] data, final int offset, final File file)
   {
      int destIndex = 0;
      int sourceIndex = 0;

      if (offset > 0)
      {
         while (sourceIndex < count && sourceIndex < offset &&
                (line[sourceIndex] & 0x200) != 0)
            sourceIndex++;
      }

      int flags = 0;
      boolean cutLine = false;

      while (sourceIndex < count)
      {
         if ((line[sourceIndex] & 0x200) != 0 &&
             source[sourceIndex] != '\n')
         {
            if ((line[sourceIndex] & 3) != 0)
            {  // Drop the current line: rewind the output to its start and skip the rest of the input line
               if (destIndex > 0) destIndex--;

               while (destIndex > 0 && source[destIndex] != '\n')
                  destIndex--;

               if (source[destIndex] == '\n') destIndex++;

               while (sourceIndex < count && source[sourceIndex] != '\n')
                  sourceIndex++;

               if (sourceIndex < count) sourceIndex--;

               cutLine = true;
            }
            else
               source[destIndex++] = ' ';
         }
         else
         {
            source[destIndex++] = source[sourceIndex];

            int curCol = 0;
            if (source[sourceIndex] == '\n')
            {
               if (cutLine) { destIndex--;  cutLine = false; }
               flags++;

               if (flags >= data.length)
                  System.out.println(strings[1] + flags +
                                     strings[0] + data.length +
                                     strings[0] + file);
               else if (sourceIndex > 0 && (data[flags] & 1) != 0 && (data[flags] & 2) == 0)
               {  // Skip the flagged characters that follow the line break
                  while (sourceIndex + 1 < count &&
                         (line[sourceIndex + 1] & 0x200) != 0)
                  {
                     sourceIndex++;
                     curCol++;
                  }
               }

               if (offset > 0)
               {
                  while (sourceIndex + 1 < count && curCol < offset &&
                         (line[sourceIndex + 1] & 0x200) != 0)
                  {
                     sourceIndex++;
                     curCol++;
                  }
               }
            }
         }

         sourceIndex++;
      }

      source[destIndex] = 0;  return destIndex;
   }

   private static char[] decodeChars(String source) {
      char[] working = source.toCharArray();
      if (working.length == 1) working[0] ^= 26;
      return working;
   }

   private static String decodeString(final char[] buffer)
   {
      for (int index = 0, max = buffer.length; index < max; index++)
         buffer[index] ^= "\r+SF\u001a".charAt(index % 5);
      return new String(buffer).intern();
   }

   private static String[] strings;

private static final JoinPoint.StaticPart checkTrace;

static {
	try {
		Factory factory = new Factory("", FileChecker.class);
		checkTrace = factory.makeSJP("",
			factory.makeMethodSig(""),
			37);
		strings = new String[] {decodeString(decodeChars("")),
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
			decodeString(decodeChars(""))};
	} catch (Throwable unrecoverableErr) {
		throw sneakyThrow(unrecoverableErr);
	}
}

private static <T extends Throwable> RuntimeException sneakyThrow(Throwable unrecoverableErr) throws T {
  throw (T) unrecoverableErr;
}
}
