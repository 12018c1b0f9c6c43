package unnamed;

import java.io.File;

// Abstract subclass that implements resolveOutput using resolveWith
abstract class AbstractPathResolver extends ExportOption {
	public AbstractPathResolver(String shortName) { super(shortName); }
	public AbstractPathResolver(String shortName, boolean dummy) { super(shortName, dummy); }

	@Override
	public String resolveOutput(boolean returnNull, ToolDescriptor preferences, ToolPathExpander paths,
							    boolean isAux, File file, String param1, String param2, File dir,
							    boolean fallbackToOutDir) {
		FileInfo2 paths2;
		if(!isAux) {
			paths2 = paths.sourceContext;
			ToolDescriptor._access$076(preferences, 1);
		} else {
			paths2 = paths.baseContext;
			ToolDescriptor._access$076(preferences, 3);
		}

		if(returnNull) {
			return null;
		}

		return resolveWith(paths2, dir);
	}

	public abstract String resolveWith(FileInfo2 context, File dir);
}
