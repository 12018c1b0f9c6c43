package unnamed;

import java.io.File;

public interface FileActionListener2 {
	boolean processFile(String fileContent, 
			File fileObject, 
			boolean firstFlag, 
			boolean secondFlag, 
			boolean thirdFlag);
	
	void updateRecentFiles(NamedFile[] files);

	void openFile(File file);
}
