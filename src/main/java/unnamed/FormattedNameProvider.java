package unnamed;

import java.io.File;

class FormattedNameProvider extends AbstractPathResolver {

	FormattedNameProvider(String pattern) { super( pattern ); }

	@Override
	public String resolveWith( FileInfo2 fileInfo, File file ) {

		return ToolPathExpander.resolveFilename( file != null, 
				fileInfo.getPathWithoutExtension(), file  );
	}

}
