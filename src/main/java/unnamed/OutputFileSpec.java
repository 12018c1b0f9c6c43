package unnamed;

import java.io.File;

/**
 * Class representing a spec for the location of an output file.
 * 
 */
public class OutputFileSpec {
   
   /** Output directory */
   private File directory;
   
   /** Base name of the file */
   private String baseName;
   
   /**
    * Constructor
    * 
    * @param directory Directory in which file is located
    * @param baseName Base name of the file
    */
   private OutputFileSpec(File directory, String baseName) {
      this.directory = directory;
      this.baseName = baseName;
   }

   OutputFileSpec(File directory, String baseName, Object access) {
      this(directory, baseName);
   }
   
   /**
    * Method to the the output directory
    * 
    * @return the output directory 
    */
   public File getDirectory() {
      return directory;
   }
   
   /**
    * Method to get the output file specified by this object
    * 
    * @return the output file 
    */
   public File getOutputFile() {
      return new File(directory, resolveBaseName() + encodedStrings[1]);
   }
   
   /**
    * Method to resolve the base name
    * 
    * @return the base name
    */
   String resolveBaseName() {
      if (baseName != null) {
         return baseName;
      }
      else {
         return FileNames.getDefaultPrefix();
      }
   }
   
   /**
    * Method to check whether a given file name 
    * matches this spec
    * 
    * @param fileName 
    * @return true if matches, false otherwise
    */
   public boolean matchesFileName(String fileName) {
      // must end with the file suffix
      if (!fileName.endsWith(encodedStrings[1])) {
         return false;
      }
      // if base name is null, it's a match regardless
      if (baseName == null) {
         return true;
      }
      String woSuffix = fileName.substring(
            0, fileName.length() - encodedStrings[1].length());
      int dotIndex = woSuffix.lastIndexOf('.');
      if (dotIndex < 0) {
         return woSuffix.equals(baseName);
      }
      else {
         return woSuffix.substring(
               0, dotIndex).equals(baseName);
      }
   }
   
   /**
    * Method to check whether a given file matches this spec
    * 
    * @param candidate file to check
    * @return true if matches, false otherwise
    */
   public boolean matchesFile(File candidate) {
      if (!matchesFileName(candidate.getName())) {
         return false;
      }
      return directory.equals(candidate.getParentFile());
   }
   
   /**
    * Method to get a string describing this spec
    * 
    * @return the description
    */
   public String describe() {
      if (baseName == null) {
         return encodedStrings[3]+directory.getAbsolutePath()+"";
      }
      else {
         return ""+baseName+encodedStrings[1]
               +encodedStrings[2]
               +baseName+encodedStrings[0]+encodedStrings[1]
               +encodedStrings[4]+directory.getAbsolutePath()+"";
      }
   }

   private static char[] scrambleChars(String originalString) {
      char[] chars = originalString.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0]^0x1B);
      }
      return chars;
   }
   
   private static String unscrambleChars(char[] obfuscatedString) {
      for (int i = 0, n = obfuscatedString.length; i < n; ++i) {
         char obscureChar = obfuscatedString[i];
         switch (i % 5) {
           case 0:
               obscureChar = (char)(obscureChar^0x09);
               break;
           case 1:
               obscureChar = (char)(obscureChar^0x23);
               break;
           case 2:
               obscureChar = (char)(obscureChar^0x59);
               break;
           case 3:
               obscureChar = (char)(obscureChar^0x25);
               break;
           default:
               obscureChar = (char)(obscureChar^0x1B);
               break;
         }
         obfuscatedString[i] = obscureChar;
      }
      return new String(obfuscatedString).intern();
   }
   private static String[] encodedStrings;
   static{
      encodedStrings = new String[] {
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")), 
         unscrambleChars(scrambleChars("")),
      };
   }
}
