package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
*** Thread that searches a list of files for a pattern and reports the matches.
**/
public class RegexSearchThread extends Thread {

  private List files;
  private Pattern pattern;
  private String context;
  private int maxMatches;
  private QueuedMessages output;
  private int totalFiles;

  public RegexSearchThread(List files,
    Pattern pattern, int max, QueuedMessages out, String context, int totalFiles)
  {
      this.files = files;
      this.pattern = pattern;
      this.maxMatches = max;
      this.output = out;
      this.context = context;
      this.totalFiles = totalFiles;
  }

  public void run()
  {
      int filesSearched = 0;
      int matches = 0;
      boolean tooMany = false;

      try {

      for (int i = 0; i < files.size(); i++)
      {
        if (output.echoEnabled) // abort requested?
          return;

        File file = (File)files.get(i);
        String path = file.getAbsolutePath();

        Charset charset = DocumentFrame.charsetOrDefault(file);

        Charset explicitCharset = charset;

        if (explicitCharset == null)
          explicitCharset = Settings.getDefaultCharset();

        FileBytes bytes = FileUtils.readText(file, explicitCharset);
        
        if (bytes.getError() != null && bytes.isMalformed())
        {
          bytes = FileUtils.readText(file, CharsetHelper.getRegistry());
        }
        
        if (bytes.getError() != null)
        {
          output.enqueue(messages[11] + path + messages[13] + bytes.getError() + "\n",
              charset);
        }
        else
        {
          filesSearched ++;

          // the decoder's array can run past the text
          char contents[] = java.util.Arrays.copyOf(bytes.getChars(), bytes.getLength());
          int length = bytes.getLength();

          // empty file: nothing to search
          if (length == 0)
            continue;

          int lineMap[] = new int[TextUtils2.lineAt(contents, length) + 1];

          lineMap[0] = 0;

          int lines = 1;

          for (int c = 0; c < length; c++)
          {
            if (contents[c] == '\n' || contents[c] == '\r')
            {
              if (contents[c] == '\r' && c + 1 < length && contents[c + 1] == '\n')
              {
                c++;
              }

              lineMap[lines++] = c + 1;
            }
          }

          lineMap[lines] = length + 10;

          Matcher match = pattern.matcher( new String(contents) );

          int count[] = {0}; // number of matches

          while (true)
          {
            try {
              if (!match.find())
                break;
            } catch (StackOverflowError e) {
              output.enqueue(messages[12] + path + messages[15] + messages[8], charset);
              tooMany = true;
              break;
            }

            if (output.echoEnabled) // abort requested?
              return;

            if (!reportMatch(match, lineMap, contents, path, charset, count))
            {
              matches ++;
            }
            else
            {
              tooMany = true;
              break;
            }

          }
        }

      }

      } catch (Throwable t) {
        output.enqueue("\n", null);
        output.enqueue(messages[16], null, 2, false);
        output.wrapEnabled = true;
        ErrorReporter.reportErrorWithMessage(t,
            MainFrame.getInstance(),
            messages[5] + context);
        return;
      }

      output.enqueue("\n", null);
      output.enqueue(messages[7] + filesSearched
                          + (filesSearched == 1 ? messages[10] : messages[4]) + totalFiles
                                + (totalFiles == 1 ? messages[17] : messages[9]) + matches
                      + (tooMany ? "" : "")
                      + (matches == 1 ? messages[6] : messages[14]), null,
          2, false);
      output.wrapEnabled = true;
  }

  private boolean reportMatch(MatchResult m, int lineMap[], char contents[],
          String file, Charset charset, int count[])
  {
    int groups = m.groupCount();
    int start = -1;
    int end = -1;

    for (int g = (groups == 0) ? 0 : 1; g < (groups + 1); g++) {
    
      if (output.echoEnabled) // abort requested?
        return true;

      if (m.start(g) < 0)
        continue;

      start = m.start(g);
      end = m.end(g);

      if (start == -1)
        continue;

      if ((++count[0]) > maxMatches && maxMatches > 0) {
        output.enqueue(messages[1] + maxMatches + messages[0], null);
        return true;
      }

      int line = FileLocator.floorIndex(lineMap, start);
      int offset = start - lineMap[line];
      int endLine = FileLocator.floorIndex(lineMap, end);
      int endOffset = end - lineMap[endLine];
      String lead = "";
      int lineStart = start - offset;

      if (lineStart + 40 < (start + 5))
      {
        lineStart = start - 31;
        lead = messages[2];
      }

      int count2 = 0;

      while (
        (lineStart + count2) < contents.length
        && count2 < 40
        && contents[(lineStart + count2)] != '\n'
        && contents[(lineStart + count2)] != '\r'
        )
      {
        count2++;
      }
      
      String statement = new String(contents, lineStart, count2);

      if (lineStart != 0)
        statement = lead + statement;

      line ++;
      offset ++;
      endLine ++;
      
      output.enqueue(
        file + ""
          + line + ""
          + offset + ""
          + endLine + ""
          + endOffset + messages[3]
          + statement + '\n',
        charset);
    }

    return false;
  }

    private static char[] decodeChars(String string)
    {
        char a[] = string.toCharArray();
        if (a.length == 1)
            a[0] ^= (char)25;
        return a;
    }

    private static String decodeString(char a[])
    {
        for (int i = a.length; i-- > 0;)
            a[i] ^= "\035\063\013\023\031".charAt(i % 5);

        return new String(a).intern();
    }

    private static String messages[] = {
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

}
