package unnamed;

import java.nio.charset.Charset;

public class CppCharsetInfo extends AbstractCharsetEncoding {


    public CppCharsetInfo(Charset charset) {
        super(LanguageKind.CPP, charset);
    }
}
