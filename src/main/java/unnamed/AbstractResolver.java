package unnamed;

import java.io.File;

abstract class AbstractResolver extends ExportOption {

    public AbstractResolver(String s) {
        super(s);
    }

    public AbstractResolver(String s, boolean flag) {
        super(s, flag);
    }

    @Override
    public String resolveOutput(boolean flag, ToolDescriptor tool, ToolPathExpander expander,
            boolean flag1, File file, String s2, String s3, File file2, boolean flag2) {
        return resolveBasic(flag, tool, expander);
    }

    public abstract String resolveBasic(boolean flag, ToolDescriptor tool, ToolPathExpander expander);
}
