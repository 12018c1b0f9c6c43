package unnamed;

import java.io.File;
import java.util.List;

import solsavo.FileData;
import solsavo.Language;

public class FileLanguageData implements FileData {
   
   public FileLanguageData(File file) {
      this.file = file;
      List<Integer> tokens = ResourceIndexCache.getWordListForPath(file.getAbsolutePath());
      if (tokens == null) {
         this.languages = new Language[0];
      }
      else {
         this.languages = new Language[tokens.size()];
         for (int i = 0; i < tokens.size(); i++) {
            languages[i] = new NamedLanguage(TokenTable.getTypeName(tokens.get(i).intValue()));
         }
      }
   }
   
	public File getFile() {
		return file;
	}
   
   public Language[] getLanguages() {
      return languages.clone();
   }
   
   public boolean hasLanguage(String name) {
      for (Language lang : languages) {
         if (lang.getName().equals(name)) {
            return true;
         }
      }
      return false;
   }
   
   private File file;
   private Language[] languages;
}
