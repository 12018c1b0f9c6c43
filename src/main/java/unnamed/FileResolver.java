package unnamed;

import java.io.File;

public interface FileResolver
{
    File findFile(String relativeName);
    
    File findDirectory(String relativeName);
}
