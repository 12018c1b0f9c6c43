package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class FileComparator implements Comparator, Serializable {

	public int compareFiles(File f1, File f2) {
		String name1 = f1.getName();
		String name2 = f2.getName();
		int result = name1.compareTo(name2);
		if(result != 0) {
			return result;
		}
		return f1.compareTo(f2);
	}
	
	public int compare(Object arg0, Object arg1) {
		return compareFiles((File)arg0, (File)arg1);
	}
	
}
