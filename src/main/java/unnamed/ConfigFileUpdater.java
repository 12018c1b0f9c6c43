package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.regex.Matcher;

public final class ConfigFileUpdater {
	private ConfigFileUpdater() {
	}
	private static String[] strings={
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
	};
	/**
	 * Rewrites every file of a fixed list using the given values.
	 * @param data a 3-element array of replacement values
	 */
	public static void rewriteAll(String[] data)
	{
		if (data.length < 3) {
			System.err.println(strings[16]);
		}
		else {
			String delim=File.separator;
			String[] list=
				new String[] { strings[20],
					strings[23]+delim+strings[15],
					strings[24]+delim+strings[35],
					strings[24]+delim+strings[36],
					strings[19]+delim+strings[21]+delim+strings[37]+delim+strings[33]+delim+strings[34],
					strings[19]+delim+strings[21]+delim+strings[32]+delim+strings[33]+delim+strings[34],
					strings[17]+delim+strings[18]+delim+strings[28],
					strings[17]+delim+strings[18]+delim+strings[22]+delim+strings[39],
					strings[17]+delim+strings[18]+delim+strings[22]+delim+strings[29]+delim+strings[26],
					strings[17]+delim+strings[18]+delim+strings[22]+delim+strings[29]+delim+strings[27],
					strings[17]+delim+strings[38],
					strings[17]+delim+strings[30],
					strings[14]+delim+strings[25]+delim+strings[31],
				};
			String path;
			for (int i = 0; i < list.length; i++) {
				path=list[i];
				rewriteFile(path, data[0], data[1], data[2]);
			}
		}
	}
	/**
	 * Rewrites a single file, substituting the given values.
	 * @param path the file to rewrite
	 * @param filePath the first replacement value
	 * @param listPath the second replacement value
	 * @param lastFile the third replacement value
	 */
	private static void rewriteFile(String path,
									String filePath,
									String listPath,
									String lastFile)
	{
		String newFileName;
		boolean isXML;
		if (path.endsWith(strings[2])) {
			isXML=false;
			newFileName=path.substring(0,path.length()-strings[2].length());
		}
		else {
			isXML=true;
			newFileName=path+strings[12];
		}
		BufferedReader reader;
		try {
			reader=new BufferedReader(new FileReader(path));
		}
		catch (FileNotFoundException exc) {
			System.err.println(strings[7]+path+strings[6]+
				exc.getMessage()+strings[8]);
			return;
		}
		BufferedWriter writer;
		try {
			writer=new BufferedWriter(new FileWriter(newFileName));
		}
		catch (Exception e) {
			System.err.println(strings[7]+newFileName+strings[6]+
				e.getMessage()+strings[8]);
			// Close the reader opened above
			try {
				reader.close();
			}
			catch (IOException ignore) {
			}
			return;
		}
		String line;
		String newLine;
		boolean failed=false;
		try {
			while ((line=reader.readLine()) != null) {
				if (isXML) {
					newLine=line.replaceAll(strings[9], strings[1]+Matcher.quoteReplacement(filePath)+""); 
					writer.write(newLine);
				}
				else {
					newLine=line.replace(strings[13], filePath).replace(strings[10], listPath).replace(strings[5], lastFile);
					writer.write(newLine);
				}
				writer.write("\n");
			}
		}
		catch (IOException exc) {
			System.err.println(strings[0]+
				exc.getMessage()+strings[8]);
			failed=true;
		}
		// Close the file descriptors
		try {
			reader.close();
		}
		catch (IOException ignore) {
		}
		try {
			writer.close();
		}
		catch (IOException exc) {
			failed=true;
		}
		if (isXML && !failed) {
			// Rename the new file to the original file's name. Save the old
			// original under a backup name.
			File outputFile;
			File originalFile;
			File backupFile;
			outputFile=new File(newFileName);
			originalFile=new File(path);
			backupFile=new File(path+strings[3]);
			backupFile.delete(); // If it exists
			// Step 1- Save the original
			if (!originalFile.renameTo(backupFile)) {
				System.out.println(strings[11]+originalFile.getAbsolutePath()+
					strings[4]+backupFile.getAbsolutePath());
				return;
			}
			// Step 2- Rename the new file to the original's name
			if (!outputFile.renameTo(originalFile)) {
				System.out.println(strings[11]+outputFile.getAbsolutePath()+
					strings[4]+originalFile.getAbsolutePath());
				return;
			}
		}
	}
	
	// Converts the stored text to chars, flipping the first char of very short texts
	private static char[] encodeChars(String s) {
		char[] data=s.toCharArray();
		if (data.length == 1) {
			data[0]=(char)(data[0]^0x74);
		}
		return data;
	}
	
	// Decodes the chars with a five-value rotating XOR key
	private static String decodeString(char[] data) {
		int size=data.length;
		int i=0;
		char ch;
		int magicValue;
		for (i=0; i < size; i++) {
			ch=data[i];

			switch (i%5) {
			default:
				magicValue=0x74;
				break;
			case 3:
				magicValue=0x63;
				break;
			case 1:
				magicValue=0x32;
				break;
			case 2:
				magicValue=0x3d;
				break;
			case 0:
				magicValue=0x38;
				break;
			} 
			data[i]=(char)(ch^magicValue);
		}
		return new String(data).intern();
	}
}
