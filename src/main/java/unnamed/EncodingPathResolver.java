package unnamed;

import java.io.File;

class EncodingPathResolver extends AbstractPathResolver {
    EncodingPathResolver(final String encoding, final boolean clearPath) {
            super(encoding, clearPath);
    }
    

    @Override
    public String resolveWith(final FileInfo2 fileInfo2, final File file) {
            return fileInfo2.getEncoding();
    }
}
