package unnamed;

import java.io.File;

class FileLabelProvider extends AbstractPathResolver {

    FileLabelProvider(String lexerName) {
        super(lexerName);
    }

    @Override
    public String resolveWith(FileInfo2 fileInfo, File file) {
        return fileInfo.getFileName();
    }

}
