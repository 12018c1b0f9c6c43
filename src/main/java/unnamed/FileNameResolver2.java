package unnamed;

import java.io.File;

class FileNameResolver2 extends AbstractPathResolver
{
    FileNameResolver2(String s, boolean flag)
    {
        super(s, flag);
    }

    @Override
    public String resolveWith(FileInfo2 fileinfo2, File file)
    {
        return fileinfo2.getDisplayName();
    }
}
