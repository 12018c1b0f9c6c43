package unnamed;

import java.io.File;

class ExtensionNameFormatter extends AbstractPathResolver {

	ExtensionNameFormatter(String extension) {
		super(extension);
	}

	@Override
	public String resolveWith(FileInfo2 fi, File file) {
		if (!"".equals(fi.getDirectory())) { // $NON-NLS-1$
			return fi.getDirectory() + '.' + fi.getBaseName();
		}
		return fi.getBaseName();
	}
}
