package unnamed;

import java.io.File;

class FileNameResolver extends AbstractPathResolver {

	FileNameResolver(String s) {
		super(s);
	}

	@Override
	public String resolveWith(FileInfo2 fileinfo2, File file) {
		return fileinfo2.getBaseName();
	}
}
