package unnamed;

import java.io.File;

class ParentPathResolver extends AbstractResolver {
    ParentPathResolver(String symbol, boolean multiple) {
        super(symbol, multiple);
    }

    @Override
    public String resolveBasic(boolean required, ToolDescriptor request, ToolPathExpander ctx) {
        if (!required && ctx.options != null) {
            File target = ctx.options.getProjectFile();
            if (target != null) {
                File parentDir = target.getParentFile();
                return parentDir != null ? parentDir.getAbsolutePath() : null;
            }
        }
        return null;
    }
}
