package unnamed;

import java.io.File;

class ContextPathResolver  extends AbstractPathResolver {

    ContextPathResolver(String map) {
        super(map);
    }
    
    @Override
    public String resolveWith(FileInfo2 f, File inputFolder) {        
        return f.getBaseName();
    }
    
}
