package unnamed;

import java.nio.charset.Charset;

public class ObjcCharsetEncoding
        extends AbstractCharsetEncoding {
    public ObjcCharsetEncoding(Charset defaultCharset) {
        super(LanguageKind.OBJC, defaultCharset);
    }
}
