package unnamed;

import java.nio.charset.Charset;

/**
 * Character set setting bound to {@code LanguageKind.C}.
 */
public class CharsetSetting extends AbstractCharsetEncoding
{
   public CharsetSetting(Charset value)
   {
      super(LanguageKind.C, value);
   }
}
