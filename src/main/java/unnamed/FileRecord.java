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

	static File _access$000(FileRecord record) {
		return record.file;
	}

	static int _access$100(FileRecord record) {
		return record.size;
	}

	static String _access$200(FileRecord record) {
		return record.path;
	}

	static byte[] _access$300(FileRecord record) {
		return record.content;
	}

	static String _access$400(FileRecord record) {
		return record.displayName;
	}

	static File _access$002(FileRecord record, File file) {
		record.file = file;
		return file;
	}

	FileRecord(AccessMarker marker) {
		this();
	}

	static String _access$402(FileRecord record, String displayName) {
		record.displayName = displayName;
		return displayName;
	}

	static String _access$202(FileRecord record, String path) {
		record.path = path;
		return path;
	}

	static byte[] _access$302(FileRecord record, byte[] content) {
		record.content = content;
		return content;
	}

	static int _access$102(FileRecord record, int size) {
		record.size = size;
		return size;
	}
}
