package unnamed;

/** Hands the classes the class path scan finds, and its errors, to a ClassIndex. */
class ForwardingListener3 implements ClasspathListener {

    final ClassIndex index;

    ForwardingListener3(ClassIndex index) {
        this.index = index;
    }

    public void addToClasspath(String className, String pkg, String path, ClassLoader loader) {
        index.register(className, pkg, path, loader);
    }

    public void addSourcePaths(String[] lines) {
        index.owner.handle(lines);
    }
}
