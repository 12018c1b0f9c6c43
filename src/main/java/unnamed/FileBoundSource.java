package unnamed;

import java.io.File;

class FileBoundSource extends AbstractPathResolver {
	FileBoundSource(String name) {
		super(name);
	}

	@Override
	public String resolveWith(FileInfo2 toolPath, File sourceFile) {
		return ToolPathExpander.resolveFilename(sourceFile != null, toolPath
				.getAbsolutePath(), sourceFile);
	}
}
