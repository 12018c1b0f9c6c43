package unnamed;

import java.io.File;

class PathResolver extends ExportOption {
    PathResolver(String name) {
        super(name);
    }

    @Override
    public String resolveOutput(boolean skip, ToolDescriptor descriptor, ToolPathExpander expander, boolean flag, File file, String first, String second, File otherFile,
            boolean otherFlag) {
        if (skip) {
            return null;
        }
        return expander.encoding;
    }
}
