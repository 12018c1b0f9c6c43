package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class DefaultOptions2 extends TextStyle
{
   public DefaultOptions2()
   {
      super(null);
      name = strings[0];
      label = strings[1];
      suffix = strings[2];
      mnemonic = 'V';
      fillChar = 'V';
      color = new Color(202, 202, 202);
      bold = true;
      count = 3;
      enabled = true;
   }

   @Override
   protected String formatFirst(Settings settings, char[] schar,
                                int len, Charset charset, String string)
   {
      return TextFormatter.format(settings, schar, len, string);
   }

   @Override
   public MatchStep getSharedState()
   {
      return (cachedLexer == null ? (cachedLexer = new VhdlLanguage()) : cachedLexer);
   }

   @Override
   public TokenIndex getGroup()
   {
      return new VhdlLanguage();
   }

   private static MatchStep cachedLexer;

   private static String decodeChars(char[] schar)
   {
      for (int i = 0, schar_length = schar.length; i < schar_length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 73;
               break;
            case 1:
               key = 82;
               break;
            case 2:
               key = 108;
               break;
            case 3:
               key = 8;
               break;
            default:
               key = 68;
               break;
         }
         schar[i] ^= key;
      }
      return new String(schar).intern();
   }

   private static char[] toXorChars(String s)
   {

      char[] schar = s.toCharArray();
      if (schar.length == 1)
         schar[0] ^= 0x44;

      return schar;
   }

   private static String[] strings = new String[]{decodeChars(toXorChars(""))
      , decodeChars(toXorChars(""))
      , decodeChars(toXorChars(""))};
}
