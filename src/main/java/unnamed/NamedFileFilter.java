package unnamed;

import java.io.File;

class NamedFileFilter extends AbstractPathResolver {
   NamedFileFilter(String name) {
      super(name);
   }

   @Override
   public String resolveWith(FileInfo2 info, File fileInfo) {
      return info.getDirectory();
   }
}
