package unnamed;

public interface ClasspathListener {

    void addToClasspath(String className, String path, String s, ClassLoader cl);
    
    void addSourcePaths(String[] sourcePath);

}
