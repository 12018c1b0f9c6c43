package unnamed;

import java.io.File;

class FileRecord {

	private String displayName;
	private String path;
	private byte[] content;
	private int size;
	private File file;
	
	private FileRecord(){
	}
	
	@Override
	public String toString(){
		return displayName;
	}

	static File getFile(FileRecord record) {
		return record.file;
	}

	static int getIndex(FileRecord record) {
		return record.size;
	}

	static String getPath(FileRecord record) {
		return record.path;
	}

	static byte[] getContent(FileRecord record) {
		return record.content;
	}

	static String getDisplayName(FileRecord record) {
		return record.displayName;
	}

	static File setFile(FileRecord record, File file) {
		record.file = file;
		return file;
	}

	FileRecord(AccessMarker marker) {
		this();
	}

	static String setDisplayName(FileRecord record, String displayName) {
		record.displayName = displayName;
		return displayName;
	}

	static String setPath(FileRecord record, String path) {
		record.path = path;
		return path;
	}

	static byte[] setContent(FileRecord record, byte[] content) {
		record.content = content;
		return content;
	}

	static int setIndex(FileRecord record, int size) {
		record.size = size;
		return size;
	}
}
