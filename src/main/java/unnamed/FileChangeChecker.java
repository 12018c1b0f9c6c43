package unnamed;

import java.io.File;

/**
 * Handles the result of a process run and writes the exported text to a file.
 */
class FileChangeChecker implements Acceptor
{
   public FileChangeChecker(FileInfo3 context)
   {
      this.context = context;
   }

   public void accept(ExecResult result)
   {
      if (result.wasAborted())
         return;

      if (context.directory.lastModified() <= context.size)
      {
         MessageDialog.showWarning(context.owner, strings[2]);
         return;
      }

      File file;
      long size = context.directory.length();
      String text = context.owner.exportWithId(size);

      if (text == null)
         return;

      file = new File(context.targetFile, context.name + strings[1]);
      String errMsg;
      if ((errMsg = FileUtils.writeText(file, CharsetHelper.getCharsetE(), false, text)) != null)
      {
         MessageDialog.showWarning(context.owner, strings[0] + errMsg);
         return;
      }

      context.owner.setVisible(false);
   }

   private static char[] toXorChars(String s)
   {
      char[] schar = s.toCharArray();
      if (schar.length == 1)
         schar[0] ^= 0x30;
      return schar;
   }

   private static String decodeChars(char[] schar)
   {
      for (int i = 0; i < schar.length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 98;
               break;
            case 1:
               key = 35;
               break;
            case 2:
               key = 118;
               break;
            case 3:
               key = 42;
               break;
            default:
               key = 48;
               break;
         }
         schar[i] ^= key;
      }
      return new String(schar).intern();
   }

   private FileInfo3 context;
   private static String[] strings = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))};
}
