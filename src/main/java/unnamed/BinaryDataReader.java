package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class BinaryDataReader {

	private RandomAccessFile file;
	private byte[] data;
	private ByteArrayInputStream input;
	private DataInputStream dataInput;

	private static String[] encodedStrings = new String[4];
	static {
		initializeEncodedStrings();
	}

	public BinaryDataReader(URL url) throws IOException {
		ZipInputStream is = new ZipInputStream(url.openStream());

		try {
			is.getNextEntry();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			for (; (read = is.read(buffer, 0, buffer.length)) >= 0;) {
				out.write(buffer, 0, read);
			}
			data = out.toByteArray();
			input = new ByteArrayInputStream(data);
			dataInput = new DataInputStream(input);
		} finally {
			is.close();
		}
	}

	public BinaryDataReader(String filePath, boolean random) throws IOException {
		if (random) {
			file = new RandomAccessFile(filePath, "");
			return;
		}
		File f = new File(filePath);
		long len = f.length();
		if (len > Integer.MAX_VALUE) {
			throw new IOException(encodedStrings[0] + filePath + encodedStrings[2] + encodedStrings[3]);
		} else {
			int size = (int) len;
			data = new byte[size];
			FileInputStream is = new FileInputStream(f);
			try {
				if (is.read(data) != size) {
					throw new IOException(encodedStrings[1]);
				}

				input = new ByteArrayInputStream(data);
				dataInput = new DataInputStream(input);
			} finally {
				is.close();
			}
			return;
		}
	}

	public void seek(int pos) throws IOException {
		if (file != null) {
			file.seek(pos);
		} else {
			input.reset();
			input.skip(pos);
		}
	}

	public DataInput getInput() {
		if (file != null) {
			return file;
		} else {
			return dataInput;
		}
	}

	public void close() throws IOException {
		if (file != null) {
			file.close();
		} else {
			dataInput.close();
		}
	}

	/**
	 * In memory, drops the bytes already read and returns 0; for a file,
	 * returns the current file pointer.
	 */
	public int compact() throws IOException {
		if (file != null) {
			return (int) file.getFilePointer();
		}
		dataInput.close();
		int remaining = input.available();
		int pos = data.length - remaining;
		byte cut[] = new byte[remaining];
		System.arraycopy(data, pos, cut, 0, remaining);
		data = cut;
		input = new ByteArrayInputStream(data);
		dataInput = new DataInputStream(input);
		return 0;
	}

	public boolean isAtEnd() throws IOException {
		if (file != null) {
			return file.getFilePointer() >= file.length();
		} else {
			return input.available() == 0;
		}
	}

	private static char[] decodeChars(String s) {
		char data[] = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= '4';
		}
		return data;
	}

	private static String decodeString(char data[]) {
		for (int i = 0, n = data.length; i < n; i++) {
			char c = data[i];
			switch (i % 5) {
			case 0:
				c ^= '%';
				break;
			case 1:
				c ^= '\f';
				break;
			case 2:
				c ^= 'X';
				break;
			case 3:
				c ^= 'n';
				break;
			default:
				c ^= '4';
				break;
			}
			data[i] = c;
		}
		return (new String(data)).intern();
	}

	private static void initializeEncodedStrings() {
		encodedStrings[0 /*  0 */] = decodeString(decodeChars(""));
		encodedStrings[1 /*  1 */] = decodeString(decodeChars(""));
		encodedStrings[2 /*  2 */] = decodeString(decodeChars(""));
		encodedStrings[3 /*  3 */] = decodeString(decodeChars(""));
	}

}
