package unnamed;

import java.io.File;

abstract class ExportOption {
    private String name;
    private boolean enabled;

    public abstract String resolveOutput(boolean advanced, ToolDescriptor descriptor, ToolPathExpander expander, boolean expand, File sourceFile, String text, String extra, File targetFile, boolean quote);

    public ExportOption(String name) {
        this.name = name;
    }

    public ExportOption(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    /** The macro name this option expands. */
    public String getRequestKey() {
        return name;
    }

    /** Whether the expansion is a file name. */
    public boolean isFilenameType() {
        return enabled;
    }
}
