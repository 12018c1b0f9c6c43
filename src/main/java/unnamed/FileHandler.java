package unnamed;

import java.io.File;

/**
 * Handler for a file type.
 */
public interface FileHandler
{
   boolean accepts(File file);

   Project getDescriptor();

   Object getContent();
}
