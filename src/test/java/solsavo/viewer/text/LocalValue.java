package solsavo.viewer.text;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import solsavo.viewer.jgrdi.Value;

/**
 * Test values: objects of this VM seen through the debugger-neutral Value interface, as far as
 * the viewers under test read them. An ArrayList shows its "size" and "elementData" fields.
 */
final class LocalValue {

    private LocalValue() {
    }

    static Value of(Object object) {
        return (Value) Proxy.newProxyInstance(Value.class.getClassLoader(), new Class<?>[] {Value.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getNativeValue": return object;
                        case "getFieldValue": return of(field((ArrayList<?>) object, (String) args[1]));
                        case "getArrayElement": return of(Array.get(object, (Integer) args[1]));
                        case "toInt": return ((Number) object).intValue();
                        case "toString": return String.valueOf(object);
                        case "isNull": return object == null;
                        case "isObject": return object != null;
                        case "equals": return args[0] instanceof Value
                                && ((Value) args[0]).getNativeValue() == object;
                        case "hashCode": return System.identityHashCode(object);
                        case "disableCollection": case "enableCollection": return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static Object field(ArrayList<?> list, String name) {
        switch (name) {
            case "size": return list.size();
            case "elementData": return list.toArray();
            default: throw new IllegalArgumentException(name);
        }
    }
}
