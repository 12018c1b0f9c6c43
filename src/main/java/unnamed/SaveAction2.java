package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SaveAction2 implements ActionListener {
   private static String command;
   private ProxyContext host;

   public SaveAction2(ProxyContext host) {
      this.host = host;
   }

   public void actionPerformed(ActionEvent fileAction) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      if (fileAction.getActionCommand().equals(command)) {
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
         CustomFileChooser fileDialog = (CustomFileChooser)fileAction.getSource();
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
         File flowFile = fileDialog.getSelectedFile();
         if (flowFile != null) {
            if (!FileAccessGuard.confirmFileAccess(fileDialog, flowFile))
               return;

            BusyCursor.showWaitCursor();
            boolean succeeded = FileOperations
                  .exportFile(host.sink, flowFile, fileDialog.getDialog(),
                        true, host.nodeSource, host.owner, host.name);
            if (succeeded)
               fileDialog.setDialogVisible(false);

            BusyCursor.hideWaitCursor();
         }
      }

   }

   // Reverses the XOR obfuscation of string constants using a repeating five-character key.
   private static String decodeXor(char[] data) {
      for (int i = 0; i < data.length; i++) {
         char c = data[i];
         char key;
         switch (i % 5) {
         case 0:
            key = 'W';
            break;
         case 1:
            key = ')';
            break;
         case 2:
            key = 'e';
            break;
         case 3:
            key = '<';
            break;
         default:
            key = 'M';
         }

         data[i] = (char)(c ^ key);
      }

      return (new String(data)).intern();
   }

   private static char[] toXorChars(String raw) {
      char[] ar = raw.toCharArray();
      if (ar.length == 1)
         ar[0] ^= 'M';

      return ar;
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final JoinPoint.StaticPart ajc$tjp_0;

   private static final JoinPoint.StaticPart ajc$tjp_1;

   private static final JoinPoint.StaticPart ajc$tjp_2;

   static {
      try {
         Factory ajc$factory = new Factory("zu.java", SaveAction2.class);
         ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getActionCommand",
                     "java.awt.event.ActionEvent",
                     "",
                     "",
                     "",
                     "java.lang.String"), 5);
         ajc$tjp_1 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "getSource",
                     "java.awt.event.ActionEvent", "", "", "",
                     "java.lang.Object"), 11);
         ajc$tjp_2 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "getSelectedFile",
                     "svb", "", "", "", "java.io.File"), 10);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }

      command = decodeXor(toXorChars(""));
   }
}
