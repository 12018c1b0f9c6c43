package unnamed;

class ClassLoadDelegate implements ClasspathListener {

    final ToolLoader toolLoader;

    ClassLoadDelegate(ToolLoader target) {
        this.toolLoader = target;
    }

    public void addToClasspath(String className, String methodName, String descriptor, ClassLoader loader) {
        this.toolLoader.addClassNamed(className, methodName, descriptor, loader);
    }

    public void addSourcePaths(String[] paths) {
        this.toolLoader.errorSink.consume(paths);
    }
}
