package unnamed;

import java.io.File;
import java.util.List;

class SequentialFileTask implements Acceptor {
  public void accept(ExecResult result) {
    if(fileIndex < pendingFiles.size() && !result.wasAborted() && (!result.hasErrors() && result.getExitValue() == 0 || !stopOnFailure)) {
      DocumentFrame.processSourceWith(((File)pendingFiles.get(fileIndex++)).getAbsolutePath(), outputTag, 10, owner, this, null, null, null, true);
    } else {
      pendingFiles = null;
    }
  }
  
  public SequentialFileTask(DirectoryChooser chooser, boolean stopOnError) {
      owner = chooser;
      stopOnFailure = stopOnError;
  }
  static List setPendingFiles(SequentialFileTask task, List files) {
    task.pendingFiles = files;
    return files;
  }
  // Undoes the position-keyed XOR masking of an embedded string
  private static String fromMaskedChars(final char[] chars) {
    int length = chars.length;
    char[] masked = chars;
    for(int i = 0; length > i; masked[i] = (char)(masked[i] ^ (i % 5 == 0 ? '1' : i % 5 == 1 ? '6' : i % 5 == 2 ? '.' : i % 5 == 3 ? '\020' : 'I')), i++, length = length) {
    }
    return new String(masked).intern();
  }
  private static char[] toMaskedChars(final String text) {
                final char[] chars = text.toCharArray();
                if(chars.length == 1) {
                  chars[0] = (char)('I' ^ chars[0]);
                }
    return chars;
  }
  private List pendingFiles;
  private int fileIndex;
  private boolean stopOnFailure;
  final DirectoryChooser owner;
  private static String outputTag;
  static {
    char[] ot = toMaskedChars("");
    outputTag = fromMaskedChars(ot);
  }
}
