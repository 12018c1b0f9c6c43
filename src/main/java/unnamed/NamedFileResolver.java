package unnamed;

import java.io.File;

class NamedFileResolver extends ExportOption {
	NamedFileResolver(String name) {
		super(name);
	}

	@Override
	public String resolveOutput(boolean skip, ToolDescriptor tool,
			ToolPathExpander expander, boolean option, File file, String path,
			String name, File target, boolean force) {
		return skip ? null : name;
	}
}
