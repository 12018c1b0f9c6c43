package solsavo.viewer.presentation;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StringReference;
import com.sun.jdi.VirtualMachine;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.LocalVariable;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueAndType;

/**
 * The values of a stopped program seen through the viewer interfaces, over JDI, for the members the
 * structure viewers call. The debugger's own JDI classes do not compile yet, so the tests use
 * these.
 *
 * <p>evaluate stands in for the expression evaluator, for the expressions the viewers build: a
 * variable name followed by member accesses ({@code .next}, {@code .length}) and array indexes
 * ({@code [i]}). The viewers' variable names are hidden strings and so blank here; a name refers to
 * the last variable bound under it that the next step applies to, and an index to the last integer
 * bound under its name.
 */
final class JdiMirror {

    private JdiMirror() {
    }

    /** @return the native mirror behind a value, type, field or method proxy */
    static Object nativeOf(Object proxy) {
        return ((Handler) Proxy.getInvocationHandler(proxy)).target;
    }

    private abstract static class Handler implements InvocationHandler {
        final Object target;

        Handler(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] a) throws Throwable {
            switch (m.getName()) {
                case "equals":
                    return a[0] != null && Proxy.isProxyClass(a[0].getClass())
                            && Proxy.getInvocationHandler(a[0]) instanceof Handler
                            && java.util.Objects.equals(target, nativeOf(a[0]));
                case "hashCode":
                    return java.util.Objects.hashCode(target);
                default:
                    return call(m.getName(), a);
            }
        }

        abstract Object call(String name, Object[] a) throws Exception;
    }

    static Value value(com.sun.jdi.Value v) {
        return (Value) Proxy.newProxyInstance(Value.class.getClassLoader(), new Class<?>[] {Value.class},
                new Handler(v) {
                    Object call(String name, Object[] a) throws Exception {
                        switch (name) {
                            case "getNativeValue": return v;
                            case "isNull": return v == null;
                            case "isObject": return v == null || v instanceof ObjectReference;
                            case "isPrimitive": return v instanceof PrimitiveValue;
                            case "isArray": return v instanceof ArrayReference;
                            case "getType": return v == null ? null : type(v.type());
                            case "toString":
                                if (a == null) return "Value(" + v + ")";
                                if (v instanceof StringReference) return ((StringReference) v).value();
                                return String.valueOf(v);
                            case "toInt": return primitive(v).intValue();
                            case "toLong": return primitive(v).longValue();
                            case "toBoolean": return primitive(v).booleanValue();
                            case "getFieldValue": return value(field(v, a[1] instanceof String
                                    ? (String) a[1] : ((com.sun.jdi.Field) nativeOf(a[1])).name()));
                            case "getArrayLength": return ((ArrayReference) v).length();
                            case "getArrayElement": return value(((ArrayReference) v).getValue((Integer) a[1]));
                            case "isInstanceOf": return v != null && isInstanceOf(v.type(), (String) a[1]);
                            case "isSame": return java.util.Objects.equals(v, nativeOf(a[0]));
                            case "getUniqueID": return v instanceof ObjectReference ? ((ObjectReference) v).uniqueID() : 0L;
                            case "disableCollection": case "enableCollection": return null;
                            default: throw new UnsupportedOperationException(name);
                        }
                    }
                });
    }

    private static PrimitiveValue primitive(com.sun.jdi.Value v) throws ViewerException {
        if (!(v instanceof PrimitiveValue)) {
            throw new ViewerException("not a primitive: " + v, null);
        }
        return (PrimitiveValue) v;
    }

    private static com.sun.jdi.Value field(com.sun.jdi.Value v, String name) throws ViewerException {
        if (!(v instanceof ObjectReference) || v instanceof ArrayReference) {
            throw new ViewerException("no field " + name + " in " + v, null);
        }
        ObjectReference object = (ObjectReference) v;
        com.sun.jdi.Field f = object.referenceType().fieldByName(name);
        if (f == null) {
            throw new ViewerException("no field " + name + " in " + v, null);
        }
        return object.getValue(f);
    }

    private static boolean isInstanceOf(com.sun.jdi.Type t, String name) {
        if (t.name().equals(name)) {
            return true;
        }
        if (t instanceof ClassType) {
            ClassType c = (ClassType) t;
            for (InterfaceType i : c.allInterfaces()) {
                if (i.name().equals(name)) {
                    return true;
                }
            }
            return c.superclass() != null && isInstanceOf(c.superclass(), name);
        }
        return false;
    }

    static Type type(com.sun.jdi.Type t) {
        return (Type) Proxy.newProxyInstance(Type.class.getClassLoader(), new Class<?>[] {Type.class},
                new Handler(t) {
                    Object call(String name, Object[] a) throws Exception {
                        switch (name) {
                            case "getNativeType": return t;
                            case "getName": return t.name();
                            case "isObject": return t instanceof ReferenceType;
                            case "isClassObject": return t instanceof ClassType;
                            case "isInterface": return t instanceof InterfaceType;
                            case "isArray": return t instanceof ArrayType;
                            case "getArrayElementType": return type(((ArrayType) t).componentType());
                            case "getFields": return fields(t, a == null ? 3 : (Integer) a[0]);
                            case "getField": {
                                com.sun.jdi.Field f = t instanceof ReferenceType
                                        ? ((ReferenceType) t).fieldByName((String) a[0]) : null;
                                return f == null ? null : field(f);
                            }
                            case "getMethods": return methods(t, a == null ? 3 : (Integer) a[0]);
                            case "validate": return null;
                            case "getHash": return (long) t.signature().hashCode();
                            case "isInstanceOf": return isInstanceOf(t, (String) a[1]);
                            default: throw new UnsupportedOperationException(name);
                        }
                    }
                });
    }

    /** Flags as in Type: 1 instance members, 2 static members. */
    private static List fields(com.sun.jdi.Type t, int flags) {
        List result = new ArrayList();
        if (t instanceof ReferenceType) {
            for (com.sun.jdi.Field f : ((ReferenceType) t).visibleFields()) {
                if ((flags & (f.isStatic() ? 2 : 1)) != 0) {
                    result.add(field(f));
                }
            }
        }
        return result;
    }

    private static List methods(com.sun.jdi.Type t, int flags) {
        List result = new ArrayList();
        if (t instanceof ReferenceType) {
            for (com.sun.jdi.Method m : ((ReferenceType) t).visibleMethods()) {
                if ((flags & (m.isStatic() ? 2 : 1)) != 0 && !m.isConstructor()) {
                    result.add(method(m));
                }
            }
        }
        return result;
    }

    static Field field(com.sun.jdi.Field f) {
        return (Field) Proxy.newProxyInstance(Field.class.getClassLoader(), new Class<?>[] {Field.class},
                new Handler(f) {
                    Object call(String name, Object[] a) throws Exception {
                        switch (name) {
                            case "getName": return f.name();
                            case "isStatic": return f.isStatic();
                            case "isSynthetic": return f.isSynthetic();
                            case "isAccessible": return true;
                            case "getDeclaringType": return type(f.declaringType());
                            case "getType":
                                try {
                                    return type(f.type());
                                } catch (ClassNotLoadedException e) {
                                    return null;
                                }
                            case "getNativeField": return f;
                            case "getHash": return (long) f.hashCode();
                            default: throw new UnsupportedOperationException(name);
                        }
                    }
                });
    }

    static Method method(com.sun.jdi.Method m) {
        return (Method) Proxy.newProxyInstance(Method.class.getClassLoader(), new Class<?>[] {Method.class},
                new Handler(m) {
                    Object call(String name, Object[] a) throws Exception {
                        switch (name) {
                            case "getName": return m.name();
                            case "isStatic": return m.isStatic();
                            case "isSynthetic": return m.isSynthetic();
                            case "isAccessible": return true;
                            case "getDeclaringType": return type(m.declaringType());
                            case "getReturnType":
                                try {
                                    return type(m.returnType());
                                } catch (ClassNotLoadedException e) {
                                    return null;
                                }
                            case "getArgumentTypes": return new ArrayList(m.argumentTypeNames());
                            case "getNativeMethod": return m;
                            default: throw new UnsupportedOperationException(name);
                        }
                    }
                });
    }

    static DebugContext context(Debuggee debuggee) {
        VirtualMachine vm = debuggee.vm;
        Scope scope = (Scope) Proxy.newProxyInstance(Scope.class.getClassLoader(), new Class<?>[] {Scope.class},
                (p, m, a) -> m.getName().equals("getId") ? "main" : null);
        return (DebugContext) Proxy.newProxyInstance(DebugContext.class.getClassLoader(),
                new Class<?>[] {DebugContext.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "createNullValue": return value(null);
                        case "createPrimitiveValue": return primitive(vm, (String) a[0], (String) a[1]);
                        case "evaluate": return evaluate((String) a[0], (NameToValue[]) a[2]);
                        case "getContextScope": return scope;
                        case "getLocalVariables": {
                            List<LocalVariable> locals = new ArrayList<>();
                            try {
                                for (com.sun.jdi.LocalVariable l : debuggee.frame().visibleVariables()) {
                                    locals.add(local(l));
                                }
                            } catch (AbsentInformationException e) {
                                throw new solsavo.viewer.jgrdi.LocalsNotAvailableException(e.getMessage());
                            }
                            return locals.toArray(new LocalVariable[0]);
                        }
                        case "getValue": return value(debuggee.frame().getValue(
                                (com.sun.jdi.LocalVariable) ((LocalVariable) a[0]).getNativeLocalVariable()));
                        case "hashCode": return System.identityHashCode(p);
                        case "equals": return p == a[0];
                        default: throw new UnsupportedOperationException(m.getName());
                    }
                });
    }

    private static LocalVariable local(com.sun.jdi.LocalVariable l) {
        return (LocalVariable) Proxy.newProxyInstance(LocalVariable.class.getClassLoader(),
                new Class<?>[] {LocalVariable.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getName": return l.name();
                        case "isArgument": return l.isArgument();
                        case "getType": return type(l.type());
                        case "getNativeLocalVariable": return l;
                        default: throw new UnsupportedOperationException(m.getName());
                    }
                });
    }

    /** A primitive from its text; a blank or unknown type name is told by the text. */
    private static Value primitive(VirtualMachine vm, String type, String text) {
        if (type.equals("int") || (!type.equals("boolean") && text.matches("-?\\d+"))) {
            return value(vm.mirrorOf(Integer.parseInt(text)));
        }
        if (type.equals("java.lang.String")) {
            return value(vm.mirrorOf(text));
        }
        return value(vm.mirrorOf(Boolean.parseBoolean(text)));
    }

    private static ValueAndType evaluate(String expression, NameToValue[] variables) throws ViewerException {
        int start = 0;
        while (start < expression.length() && Character.isJavaIdentifierPart(expression.charAt(start))) {
            start++;
        }
        String name = expression.substring(0, start);
        for (int i = variables.length - 1; i >= 0; i--) {
            if (variables[i] == null || !variables[i].getName().equals(name)) {
                continue;
            }
            try {
                com.sun.jdi.Value v = apply((com.sun.jdi.Value) variables[i].getValue().getNativeValue(),
                        expression.substring(start), variables);
                return new ValueAndType(value(v), v == null ? null : type(v.type()));
            } catch (ViewerException | RuntimeException e) {
                // try the variable bound before it
            }
        }
        throw new ViewerException("cannot evaluate " + expression, null);
    }

    private static com.sun.jdi.Value apply(com.sun.jdi.Value v, String steps, NameToValue[] variables)
            throws ViewerException {
        int i = 0;
        while (i < steps.length()) {
            char c = steps.charAt(i);
            int end = i + 1;
            if (c == '.') {
                while (end < steps.length() && Character.isJavaIdentifierPart(steps.charAt(end))) {
                    end++;
                }
                String member = steps.substring(i + 1, end);
                if (member.equals("length") && v instanceof ArrayReference) {
                    v = ((ArrayReference) v).virtualMachine().mirrorOf(((ArrayReference) v).length());
                } else {
                    v = field(v, member);
                }
            } else if (c == '[') {
                end = steps.indexOf(']', i);
                v = ((ArrayReference) v).getValue(index(steps.substring(i + 1, end), variables));
                end++;
            } else {
                throw new ViewerException("cannot evaluate " + steps, null);
            }
            i = end;
        }
        return v;
    }

    private static int index(String name, NameToValue[] variables) throws ViewerException {
        for (int i = variables.length - 1; i >= 0; i--) {
            if (variables[i] != null && variables[i].getName().equals(name)
                    && variables[i].getValue().getNativeValue() instanceof IntegerValue) {
                return ((IntegerValue) variables[i].getValue().getNativeValue()).value();
            }
        }
        throw new ViewerException("no index " + name, null);
    }
}
