package unnamed;

import java.awt.Component;
import java.io.File;

public interface FileSelector
{
    File selectFile(final Component p0, final String p1, final SourceType p2);
}
