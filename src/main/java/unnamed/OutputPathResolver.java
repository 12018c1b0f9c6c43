package unnamed;

import java.io.File;

class OutputPathResolver extends ExportOption {
  OutputPathResolver(final String name, final boolean enabled) {
    super(name, enabled);
  }
  @Override
  public String resolveOutput(boolean skip, ToolDescriptor descriptor, ToolPathExpander expander, boolean option, File file, String value, String otherValue, File outputFile, boolean otherOption) {
    if(skip) return null;
    else {
      return ToolPathExpander.resolveFilename(outputFile != null, expander.template, outputFile);
    }
  }
}
