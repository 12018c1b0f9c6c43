package unnamed;

import java.io.File;

class PathComponentResolver
extends ExportOption
{
	private int index;

	public PathComponentResolver(String optionName, int index) {
		super(optionName);
		this.index = index;
	}     // constructor

	@Override
	public String resolveOutput(boolean defaultOutput, ToolDescriptor descriptor,
	                                   ToolPathExpander context,
	                                   boolean tracedOutput, File scriptDir,
	                                   String inputFile,
	                                   String baseName, File outputDir,
	                                   boolean wrapInCurlyBraces)
	{
		String str;
		File dir;
		if (defaultOutput) {
			if ((context.options == null) && wrapInCurlyBraces) {
				ToolDescriptor._access$076(descriptor, 3);
			}

			return null;
		}

		if (context.options == null) {
			if (!wrapInCurlyBraces) {
				return "";
			}

			ToolDescriptor._access$076(descriptor, 3);

			return context.baseContext.getAbsolutePath();
		}
		else {
			if (wrapInCurlyBraces) {
				dir = context.options.getProjectDirectory(this.index);
			} else {
				dir = context.options.getConfiguredDirectory(this.index);
			}

			if (dir == null) {
				return "";
			}

			str = dir.getAbsolutePath();
		}

		return ToolPathExpander.resolveFilename(outputDir != null, str, outputDir);
	}     // resolveOutput

}       // class PathComponentResolver
