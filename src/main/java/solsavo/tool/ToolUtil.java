package solsavo.tool;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import unnamed.DocumentFrame;
import unnamed.ExtendedProjectState;
import unnamed.FileSync;
import unnamed.Project;
import unnamed.RelativeFile;
import unnamed.SourcePaths;
import unnamed.StringListCodec;
import unnamed.SystemProperties;
import unnamed.TextUtils2;
import unnamed.TokenTable;
import unnamed.UsageTracker;

//===========================================================================
// Utility methods for tools.

 public class ToolUtil
 {

 //===========================================================================
// Returns a list of likely home locations.

 public static List getLikelyHomeLocations()
    {
    List result = new ArrayList ();
    String basePath = SystemProperties.get (ToolUtil.encodedStrings [6]);
    
    if (systemProperty.startsWith (ToolUtil.encodedStrings [3]))
       {
       result.add (ToolUtil.encodedStrings [10]);
       result.add (ToolUtil.encodedStrings [9]);
       result.add (ToolUtil.encodedStrings [2]);
       result.add (basePath + ToolUtil.encodedStrings [11]);
       result.add (basePath + ToolUtil.encodedStrings [5]);
       }
    else
       {
       result.add (basePath);
       result.add (basePath + File.separator + ToolUtil.encodedStrings [7]);
       result.add (basePath + File.separator + ToolUtil.encodedStrings [4]);
       result.add (File.separator + ToolUtil.encodedStrings [4]);
       result.add (File.separator + ToolUtil.encodedStrings [8] + File.separator +
          ToolUtil.encodedStrings [4]);
       result.add (File.separator + ToolUtil.encodedStrings [8] +
          File.separator + ToolUtil.encodedStrings [1] + File.separator +
          ToolUtil.encodedStrings [4]);
      }
    return result;
    }

//===========================================================================
// Returns the package root for the given Java file.

 public static String getPackageRoot (File javaFile, Charset charset)
    {
    return SourcePaths.readPackageName (javaFile, charset);
    }

//===========================================================================
// Returns the package of the given Java file. When no charset is given, the
// file's own charset is used.

 public static String getJavaPackage (File javaFile, Charset charset)
    {
    if (charset == null)
       charset = DocumentFrame.charsetOf (javaFile);
    
    return SourcePaths.readCached (javaFile, charset);
    }

//===========================================================================
// Returns the path relative to the given root directory, or the original
// path when that has fewer separators.

 public static String getSensibleFilename (String path, File rootDir)
    {
    RelativeFile rf = new RelativeFile (path);
    
    rf.relativize (rootDir);
    String relativeName = rf.getRelativePath ();
    
    if (TextUtils2.countChar (relativeName, File.separatorChar) >
       TextUtils2.countChar (path, File.separatorChar))
       return path;
    else
       return relativeName;
    }

//===========================================================================
// Returns the compiler environment for the given file.

 public static String getCompilerEnvironment (File envFile)
    {
    return DocumentFrame.readText (envFile);
    }

//===========================================================================
// Sets the compiler environment for the given file.

 public static void setCompilerEnvironment (File file,
    String packageRoot, String contents)
    {
    DocumentFrame.setEnvironment (file, packageRoot, contents);
    }

//===========================================================================
// Adds the given file to the project of the given conditions, if there is one.

 public static void addToProject (File projectId, boolean owner,
    Conditions conditions)
    {
    ExtendedProjectState projectState = (ExtendedProjectState)conditions;
    Project settings = projectState.getSettings ();
    
    if (settings == null)
       return;
    
    settings.importFile (projectId, owner, true);
    settings.save ();
    }

//===========================================================================

 public static boolean mkdirs (File path)
    {
    return FileSync.makeDirectories (path);
    }

//===========================================================================
// Indicates whether the given file is a test file.

 public static boolean isTestFile (File javaFile, Conditions conditions)
    {
    return Project.isTestFileFor (javaFile,
       ((ExtendedProjectState)conditions).getSettings ());
    }

//===========================================================================
// Returns true when the given file has been modified.

 public static boolean isModified (File javaFile)
    {
    DocumentFrame docFrame = DocumentFrame.open (javaFile);
    
    return (docFrame == null ? false : docFrame.isReadOnly ());
    }

//===========================================================================
// Returns the class files for the given Java file.

 public static List getClassFiles (File javaFile, ProjectState projectState)
    {
    List result = new ArrayList ();
    Project settings = ((ExtendedProjectState)projectState).getSettings ();
    
    Project.collectFiles (javaFile, false, false, result,
       new Object [2], settings);
    return result;
    }

//===========================================================================
// Encodes the given file relative to the given parent path.
// @see #decodeRelativeFile

 public static String encodeRelativeFile (File aFile,
    File parentPath)
    {
    return new RelativeFile (aFile, parentPath).getEncodedPath ();
    }
    
//===========================================================================
// Returns file object for an encoded relative-path file.
// @see #encodeRelativeFile

 public static File decodeRelativeFile (String aRelativeFile,
    File parentPath)
    {
    return RelativeFile.parseRelative (aRelativeFile, parentPath);
    }

//===========================================================================
// Returns an encoded form of given str.	
// @see #decode

 public static String encode (String aStr)
    {
    return StringListCodec.encode (aStr);
    }

//===========================================================================
// Returns the decoded form of the given encoded string.

 public static String decode (String encodedStrList,
    int begIncl, int endExcl)
    {
    return StringListCodec.decode (encodedStrList, begIncl, endExcl);
    }

//===========================================================================
// Returns an encoded form of strings.	
// @see #decodeArray

 public static String encodeArray (String [] strs)
    {
    return StringListCodec.encodeArray (strs);
    }

//===========================================================================
// Returns the strings decoded from the given encoded string.

 public static String [] decodeArray (String encodedStrList,
    int begIncl, int endExcl)
    {
    return StringListCodec.decodeArray (encodedStrList, begIncl, endExcl);
    }

//===========================================================================
// Records the given tool action for usage counting.

 public static void recordToolAction (String action, String key)
    {
    int execId = TokenTable.indexOfLabel (key);
    
    if (execId < 0)
       {
       execId = TokenTable.indexOfLabel (ToolUtil.encodedStrings [0]);
       }
    
    UsageTracker.countEvent (action, execId);
    }

//===========================================================================

   private static String systemProperty;

 private static String [] encodedStrings = {
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding ("")),
    xorDecode (toCharsForDecoding (""))
    };

 static
    {
    systemProperty = SystemProperties.get (xorDecode (toCharsForDecoding ("")));
    }

private static char [] toCharsForDecoding (String strVal)
    {
    char [] chars = strVal.toCharArray ();
    if (chars.length == 1)
       chars[0] ^= 38;
    return chars;
    }

//===========================================================================
private static String xorDecode (char [] chars)
    {
    char [] buf = chars;
    char xOrVal;

    for (int xj = 0, xjend = buf.length; xj < xjend; ++xj)
       {
       switch (xj % 5)
          {
          case 0:
             xOrVal = 98;
             break;
          case 1:
             xOrVal = 100;
             break;
          case 2:
             xOrVal = 22;
             break;
          case 3:
             xOrVal = 36;
             break;
          default:
             xOrVal = 38;
          }

       buf[xj] ^= xOrVal;
       }

    return new String (buf).intern ();
    }

// end class
}
