package unnamed;

import java.io.File;

/**
 * Resolves a file's label to its qualified name
 * @see     AbstractPathResolver                                               */
class NamedFileLabeler extends AbstractPathResolver {

	NamedFileLabeler(final String separator, final boolean trueRelative) {
		super(separator, trueRelative);
	}
	
	public String resolveWith(final FileInfo2 info, final File dir) {
		return info.getQualifiedName();
	}
	
}
