package unnamed;

import java.io.File;

public class FileInfo2 {
	private String nameOverride; 
	private String fileName;
	private String absolutePath;
	private String baseName;
	private String pathWithoutExtension;
	private String encoding;
	private String directory;
	private String qualifiedName;
	
	/**
	 * @param path can be null
	 * @param directory can be null, to be filled in later
	 * @param nameOverride can be null
	 */
	public FileInfo2(String path, String directory, String nameOverride) {
		this.nameOverride = nameOverride;
		if ((this.nameOverride != null) && (this.nameOverride.length() == 0)) {
			this.nameOverride = null;
		}
		
		if (path == null) {
			this.absolutePath = "";
			this.fileName = "";
			this.pathWithoutExtension = "";
			this.baseName = "";
			this.encoding = "";
		}
		else {
			File file = new File(path);
			
			encoding = FileUtils.parentPath(file);
			
			if (encoding == null) {
				encoding = "";
			}
			
			absolutePath = file.getAbsolutePath();
			fileName = file.getName();
			
			int dotIndex = fileName.lastIndexOf('.');
			if (dotIndex == -1) {
				baseName = fileName;
				pathWithoutExtension = absolutePath;
			}
			else {
				baseName = fileName.substring(0, dotIndex);
				int absoluteDotIndex = absolutePath.lastIndexOf('.');
				pathWithoutExtension = absolutePath.substring(0, absoluteDotIndex);
			}
		}
		
		this.directory = directory;
	}
	
	public String getEncoding() {
		return encoding;
	}

	public String getFileName() {
		return fileName;
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public String getBaseName() {
		return baseName;
	}

	public String getPathWithoutExtension() {
		return pathWithoutExtension;
	}	

	public String getDirectory() {
		if (directory == null) {
			if ("".equals(absolutePath)) {
				directory = "";
			}
			else {
				directory = SourcePaths.readFile(absolutePath, DocumentFrame.charsetOf(new File(absolutePath)));
			}
		}

		return directory;
	}

	public String getQualifiedName() {
		if (qualifiedName == null) {
			String directoryText = getDirectory();
			
			if ("".equals(directoryText)) {
				qualifiedName = encoding;
			}
			else {
				qualifiedName = SourcePaths.removePackageSuffix(encoding, directoryText);
			}
		}

		return qualifiedName;
	}
	
	public String getDisplayName() {
		if (nameOverride != null) {
			return nameOverride;
		}
		
		return getQualifiedName();
	}

	public String getNameOverride() {
		return nameOverride;
	}
}
