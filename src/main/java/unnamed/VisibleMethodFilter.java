package unnamed;

import com.sun.jdi.ArrayType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.Method;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VisibleMethodFilter {
    private Set methodSet;
    private boolean isInterface;
    private boolean isArray;
    private Type type;
    private static String marker;
    private static final JoinPoint.StaticPart checkVisibleMethods;
    private static final JoinPoint.StaticPart checkPublicInterface;
    private static final JoinPoint.StaticPart checkProtectedArray;
    private static final JoinPoint.StaticPart checkPublicArray;

    public VisibleMethodFilter(Type type) {
        this.type = type;
        if (!(type instanceof ReferenceType)) {
            methodSet = Collections.emptySet();
        } else {
            isInterface = type instanceof InterfaceType;
            isArray = type instanceof ArrayType;
            ReferenceType refType = (ReferenceType) type;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(checkVisibleMethods);
            List methods = refType.visibleMethods();
            methodSet = new HashSet(methods);
        }
    }


    public boolean isVisible(Method method) {
        if (methodSet.contains(method)) {
            // An interface's static and private methods are its own, not members of the types
            // below it, as javac reads them (JDI lists them among theirs)
            ReferenceType declaring = JdiSafeAccess.safeDeclaringType(method);
            return !(declaring instanceof InterfaceType) || !(method.isStatic() || method.isPrivate()) || declaring.equals(type);
        } else if (isInterface || isArray) {
            if (!JdiSafeAccess.safeDeclaringTypeName((TypeComponent) method).equals(marker)) {
                return false;
            } else {
                if (isArray) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(checkPublicInterface);
                    if (!method.isPublic()) {
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(checkProtectedArray);
                        if (!method.isProtected()) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(checkPublicArray);
                    return method.isPublic();
                }
            }
        } else {
            return false;
        }
    }

    private static char[] decodeChars(String encoded) {
        char[] arr = encoded.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 89;
        }
        return arr;
    }

    @SuppressWarnings("unused")
    private static String decodeString(char[] arr) {
        int len = arr.length;
        char[] result = arr;
        for (int i = 0; i < len; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 89;
                    break;
            }
            result[i] ^= key;
        }
        return new String(result).intern();
    }

    static {
        marker = decodeString(decodeChars(""));
    }

    static {
        try {
            Factory factory = new Factory("io.java", VisibleMethodFilter.class);
            checkVisibleMethods = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-visibleMethods-com.sun.jdi.ReferenceType----java.util.List-"), 11);
            checkPublicInterface = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-isPublic-com.sun.jdi.Method----boolean-"), 12);
            checkProtectedArray = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-isProtected-com.sun.jdi.Method----boolean-"), 12);
            checkPublicArray = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-isPublic-com.sun.jdi.Method----boolean-"), 13);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
