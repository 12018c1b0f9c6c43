package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExtensionFileFilter extends FileFilter {

	public ExtensionFileFilter(String filename, String desc) {
		if (filename.startsWith(".")) {
			extension = filename.toLowerCase();
		} else {
			extension = "." + filename.toLowerCase();
		}
		description = desc;
	}

	@Override
	public boolean accept(File file) {
		return SafeFiles.isRealDirectory(file) || file.getName().toLowerCase().endsWith(extension);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ExtensionFileFilter.callSite0);
        return getDescription();
	}

	public String getExtension() {
		return extension;
	}

	// Rethrows any throwable unchecked, without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private String extension;

	private String description;

	private static final JoinPoint.StaticPart callSite0;

	static {
		try {
			Factory factory = new Factory("", ExtensionFileFilter.class);
			callSite0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getDescription-ctb----java.lang.String-"), 4);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

}
