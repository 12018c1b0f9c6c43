package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class ConsoleReader implements Runnable {

  private TextSink listener;
  private Thread thread;
  private volatile boolean stopped;
  private volatile boolean listening;

  private static String[] STRINGS = new String[] {
    decodeString(xorChars("")),
    decodeString(xorChars("")),
    decodeString(xorChars("")),
    decodeString(xorChars("")),
    decodeString(xorChars("")),
    decodeString(xorChars("")),
    decodeString(xorChars("")),
  };

  public ConsoleReader(TextSink listener) {
    this.listener = listener;
  }

  public void setListening(boolean flag) {
    listening = flag;
  }

  public void stop() {
    stopped = true;
    if (thread != null) {
      thread.interrupt();
      ThreadUtil.sleep(50);
    }
    thread = null;
  }

  public void run() {
    if (stopped) return;

    thread = Thread.currentThread();

    BufferedReader reader =
        new BufferedReader(new InputStreamReader(System.in, Charset.defaultCharset()));
    while (!stopped) {
      if (listening) {
        try {
          if (reader.ready()) {
            String line = reader.readLine();
            if (line != null) {
              handleLine(line);
            }
          }
        } catch (IOException ex) {
          // ignored; polling continues
        }
      }
      ThreadUtil.sleep(100);
    }

    Object emulatedReader = null;
  }

  private void handleLine(String line) {
    int colorNdx;
    String msg = null;

    if (line.startsWith(ConsoleReader.STRINGS[6])) {
      listener.open();
      return;
    }
    if (line.startsWith(ConsoleReader.STRINGS[4])) {
      listener.close();
      return;
    }
    if (line.startsWith(ConsoleReader.STRINGS[0])) {
      listener.flush();
      return;
    }

    char colorType = ' ';
    colorNdx = -1;

    if (line.startsWith(ConsoleReader.STRINGS[1])
        && line.length() > 5) {
      msg = line.substring(5);
    } else if (line.startsWith(ConsoleReader.STRINGS[3])
        && line.length() > 9) {
      colorType = line.charAt(6);

      int ndx = line.indexOf(':', 7);
      if (ndx > 0 && ndx + 1 < line.length()) {
        String szRef = line.substring(7, ndx);
        try {
          colorNdx = Integer.parseInt(szRef);
          msg = line.substring(ndx + 1);
        } catch (NumberFormatException ex) {
          // nop
        }
      }
    }
    if (msg == null) {
      System.err.println(ConsoleReader.STRINGS[5] + line + ConsoleReader.STRINGS[2]);
      return;
    }

    String decoded = unescape(msg);
    listener.write(decoded, colorNdx, colorType);
  }

  // each '%' is followed by three characters carrying 6 bits each, offset by 32
  private String unescape(String string) {
    String result;
    if (string.indexOf('%') < 0) {
      result = string;
    } else {
      int length = string.length();
      StringBuilder sb = new StringBuilder(length);
      for (int ndx = 0; ndx < length; ndx += 1) {
        char ch = string.charAt(ndx);
        if (ch != '%') {
          sb.append(ch);
        } else {
          if (ndx + 3 < length) {
            int i1 = ((string.charAt(ndx + 1) - 32) << 12) + ((string.charAt(ndx + 2) - 32) << 6);
            i1 += (string.charAt(ndx + 3) - 32);
            sb.append((char) i1);
            ndx += 3;
          }
        }
      }
      result = sb.toString();
    }
    return result;
  }

  private static char[] xorChars(String text) {
    char[] result = text.toCharArray();
    if (result.length == 1) {
      result[0] = (char) (result[0] ^ 101);
    }
    return result;
  }

  private static String decodeString(char[] chars) {
    char[] result = chars;
    int length = chars.length;
    int factor;
    char[] tmp1 = result;
    int loopIndex;
    for (int ndx = 0; (length = length) > ndx; ndx += 1) {
      tmp1 = result;
      loopIndex = ndx;
      switch (ndx % 5) {
        case 0:
          factor = 72;
          break;
        case 1:
          factor = 40;
          break;
        case 2:
          factor = 101;
          break;
        case 3:
          factor = 116;
          break;
        default:
          factor = 101;
      }
      tmp1[loopIndex] = (char) (result[loopIndex] ^ factor);
    }
    tmp1 = result;
    return new String(tmp1).intern();
  }
}
