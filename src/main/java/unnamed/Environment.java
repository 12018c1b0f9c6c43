package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

public final class Environment {
    
    private Environment() {
    }
    
    private static File workDir;

    private static File subDir;

    private static File dataDir;

    private static File cacheDir;

    private static File tempDir;

    private static boolean cleared;
    
    private static File homeDir;
    
    public static File getHomeDir() {
        return homeDir;
    }    

    public static File getTempDir() {
        return tempDir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static File getDataDir() {
        return dataDir;
    }

    public static File getWorkDir() {
        return workDir;
    }
    

    public static File getSubDir() {
        return subDir;
    }
    

    public static String prepareHomeDir(String path) {
        return resolveHomeDir(path, true);
    }
    
    private static String resolveHomeDir(String path, boolean tryParent) {
        
        boolean useDefault = path == null;
        
        final String basePath = SystemProperties.get(labels[29]);       
        
        if (path == null) {
            // A blank base reads as the working directory: File("", name) would be the file-system root.
            homeDir = basePath.length() == 0 ? new File(labels[37]).getAbsoluteFile() : new File(basePath, labels[37]);
        } else {
            homeDir = new File(path);
            if (!homeDir.isAbsolute()) {
                return labels[18] + path + labels[31];
            }
            
            try {
                homeDir = homeDir.getCanonicalFile();
            } catch (IOException ex) {                
                return labels[27] + path + labels[1];
            }
        }
        
        if (!homeDir.exists() && !homeDir.mkdir()) {
            if (useDefault) {
                homeDir = basePath.length() == 0 ? new File(labels[13]).getAbsoluteFile() : new File(basePath, labels[13]);
                if (!homeDir.exists() && !homeDir.mkdir()) {
                    System.err.println(labels[17] + homeDir.getAbsolutePath() + labels[30]);                    
                }
            } else {
                System.err.println(labels[17] + homeDir.getAbsolutePath() + labels[30]);                
            }
        }
        
        String dirCheck = checkDir(homeDir, labels[33], false, null);
        if (dirCheck != null) {
            // on Windows, retry once below a directory taken from the environment
            if (useDefault && tryParent && Platform.isWindows()) {
                String envPath = System.getenv(labels[23]);
                if (envPath != null) {
                    return resolveHomeDir(envPath + File.separator + labels[37], false);
                }
            }
            
            return dirCheck;
        }
        
        File innerDir = new File(homeDir, labels[32]);
        if (!innerDir.exists() && !innerDir.mkdir()) {
            System.err.println(labels[34] + innerDir.getAbsolutePath() + labels[30]); 
        }
        if (innerDir.exists()) {
            File firstNestedDir = new File(innerDir, labels[14]);
            if (!firstNestedDir.exists() && !firstNestedDir.mkdir()) {
                System.err.println(labels[15] + firstNestedDir.getAbsolutePath() + labels[30]);
            }
            
            File secondNestedDir = new File(innerDir, labels[22]);
            if (!secondNestedDir.exists() && !secondNestedDir.mkdir()) {
                System.err.println(labels[19] + secondNestedDir.getAbsolutePath() + labels[30]);
            }
        }        
        
        tempDir = new File(homeDir, labels[25]);
        if (!tempDir.exists() && !tempDir.mkdir()) {
            System.err.println(labels[20] + tempDir.getAbsolutePath() + labels[30]);             
        }  
        dirCheck = checkDir(tempDir, labels[28], false, null);
        if (dirCheck != null) {
            return dirCheck;
        }
        
        cacheDir = new File(homeDir, labels[21]);
        if (!cacheDir.exists() && !cacheDir.mkdir()) {
            System.err.println(labels[35] + cacheDir.getAbsolutePath() + labels[30]);
        }
        
        dirCheck = checkDir(cacheDir, labels[24], false, null);
        if (dirCheck != null) {
            return dirCheck;
        }        
        
        dataDir = new File(homeDir, labels[26]);
        if (!dataDir.exists() && !dataDir.mkdir()) {
            System.err.println(labels[16] + dataDir.getAbsolutePath() + labels[30]);
        }
        
        dirCheck = checkDir(dataDir, labels[36], false, null);
        if (dirCheck != null) {
            return dirCheck;
        }
        
        return null;
    }
    
    private static boolean ready;
    
    public static boolean isReady() {
        return ready;
    }
    
    public static boolean setHomeDir(String directoryPath, Component parent) { 
        
        File newHomeDir = new File(directoryPath);
        if (!newHomeDir.isAbsolute()) {
            MessageDialog.showWarning(parent, labels[41] + directoryPath + labels[44]);
            return false;
        }
        
        if (!newHomeDir.exists() && !newHomeDir.mkdir()) {
            return false;
        }        
        
        if (checkDir(newHomeDir, labels[42], true, parent) != null) {
            return false;
        }
        
        workDir = newHomeDir;
        subDir = new File(workDir, labels[25]);
        if (!subDir.exists() && !subDir.mkdir()) {
            System.err.println(labels[43] + subDir + labels[30]);
        }        
        if (!subDir.exists()) {            
            return false;
        }
        if (checkDir(subDir, labels[40], true, parent) != null) {
            return false;
        }
        
        if (canWriteTo(workDir) && canWriteTo(subDir)) {
            ready = true;
        }
             
        return true;
    }
    
    private static String checkDir(File f, String dirType, boolean dialog, Component parent) {
        
        String dirCheck = null;
        if (!f.exists()) {
            File parentDir = f.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                dirCheck = labels[12] 
                            + dirType 
                            + labels[7] 
                            + f.getAbsolutePath() 
                            + labels[1]
                            + labels[0] 
                            + parentDir.getAbsolutePath()
                            + labels[10];
            } else if (parentDir != null){
                dirCheck = labels[12] 
                            + dirType 
                            + labels[7]                             
                            + f.getAbsolutePath() 
                            + labels[1]
                            + labels[8]
                            + parentDir.getAbsolutePath()
                            + labels[1];
            } else {
                dirCheck = labels[12] 
                            + dirType 
                            + labels[7] 
                            + f.getAbsolutePath()
                            + labels[1]
                            + labels[9];
            }            
            
        } else if (!SafeFiles.isRealDirectory(f)) {
            dirCheck = labels[6] 
                        + dirType 
                        + labels[3]                                                     
                        + ""
                        + f.getAbsolutePath()
                        + labels[4];
        } else if (f.list() == null) {
            dirCheck = labels[2] 
                        + dirType 
                        + labels[5]                                                     
                        + ""
                        + f.getAbsolutePath()
                        + labels[1]
                        + labels[11];
        }
        
        if (dirCheck != null && dialog) {
            MessageDialog.showWarning(parent, dirCheck);
        }
        
        return dirCheck;
    }
    
    public static boolean canWriteTo(File folder) {
        
        try {
            File testFile = File.createTempFile(labels[39], null, folder);
            FileUtils.deleteOrWarn(testFile, labels[38]);
            return true;
        } catch (IOException ex) {            
            return false;
        }
    }
    
    public static void reset(boolean reload) {
        if (reload) {
            ready = false;   
        } else {                  
            homeDir = tempDir = dataDir = cacheDir = null;        
            cleared = true;
        }     
    }
    
    public static boolean isCleared() {
        return cleared;
    }
    
    private static String[] labels = {xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars("")),
                                      xorString(xorChars(""))};
    
    
    private static char[] xorChars(String in) {
        char[] chars = in.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 2; 
        }
        return chars;
    }

    private static String xorString(char[] in) {
        for (int i = 0, len = in.length; i < len; ++i) {
            in[i] ^= switch (i % 5) {
                        case 0 -> 41;
                        case 1 -> 110;
                        case 2 -> 94;
                        case 3 -> 111;                        
                        default -> 2;
                     };
        }
        return new String(in).intern();
    }
}
