package unnamed;

import com.sun.jdi.Method;

import solsavo.viewer.jgrdi.Constructor;

public class MethodConstructor implements Constructor
{
    private Method method;

    public MethodConstructor(final Method method) {
        this.method = method;
    }

    public Object getNativeConstructor() {
        return this.method;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof MethodConstructor)) {
            return false;
        }
        final MethodConstructor constructor = (MethodConstructor)obj;
        if (constructor.method == null) {
            return this.method == null;
        }
        return JdiSafeAccess.safeEquals(constructor.method, this.method);
    }

    @Override
    public int hashCode() {
        if (this.method == null) {
            return 0;
        }
        return this.method.hashCode();
    }
}
