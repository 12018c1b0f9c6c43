package solsavo.tool;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import solsavo.FileData;

public interface Conditions extends ProjectState {
   public FileData getActiveFile();
	public List getActiveClassFiles();

   public FileData[] getProjectFiles();
  
   /** Return an array of test files only, as opposed to all project files */
   public FileData[] getProjectTestFiles();
   
   /** Return a list of project class and jar files */
   public List getProjectClassAndJarFiles();
   
   public boolean isInProject();

   public File getProjectDir(DirType dirType, boolean forcePeerDir);
   public int getTabSize();
   public Charset getCharset();
}
