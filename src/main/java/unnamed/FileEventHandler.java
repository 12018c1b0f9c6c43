package unnamed;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import nativ.NativeLoader;
import nativ.OSXNative;

class FileEventHandler implements TextSink {
   final MainFrame outer;
   private static String[] suffixes;

   FileEventHandler(MainFrame outer) {
      this.outer = outer;
   }

   @Override
   public void open() {
      SwingUtilities.invokeLater(new RefreshRunnable(this));
   }

   @Override
   public void close() {
      if (Platform.isWindows()) {
         NativeLoader.dumpDiagnostics();
      } else if (Platform.isMac()) {
         OSXNative.dump();
      }

   }

   @Override
   public void flush() {
      SwingUtilities.invokeLater(new RepaintTask(this));
   }

   @Override
   public void write(String text, int position, char mnemonic) {
      if (!text.endsWith(suffixes[0]) && !text.endsWith(suffixes[1])) {
         synchronized(this.outer.monitorLock) {
            int mnemonicIndex = TokenTable.indexOfMnemonic(mnemonic);
            // tasks are queued until the frame is visible
            if (this.outer.visibleOnLoad) {
               SwingUtilities.invokeLater(new RenderTask(text, mnemonicIndex, position, true, 0L, -1));
            } else {
               if (this.outer.itemList == null) {
                  this.outer.itemList = new ArrayList();
               }

               this.outer.itemList.add(new RenderTask(text, mnemonicIndex, position, false, 0L, -1));
            }
         }
      } else {
         SwingUtilities.invokeLater(new FileLoadTask(this, text));
      }

   }

   private static char[] decodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 108);
      }

      return chars;
   }

   // XORs the characters with a repeating five-value key
   private static String decodeString(char[] chars) {
      int length = chars.length;
      char[] buffer = chars;

      for(int i = 0; length > i; ++i) {
         char[] target = buffer;
         int index = i;
         char c = buffer[i];
         byte key;
         switch(i % 5) {
            case 0:
               key = 15;
               break;
            case 1:
               key = 110;
               break;
            case 2:
               key = 33;
               break;
            case 3:
               key = 43;
               break;
            default:
               key = 108;
         }

         target[index] = (char)(c ^ key);
      }

      return (new String(buffer)).intern();
   }

   static {
      suffixes = new String[]{decodeString(decodeChars("")), decodeString(decodeChars(""))};
   }
}
