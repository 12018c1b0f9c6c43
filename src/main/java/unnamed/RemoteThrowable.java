package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;

public class RemoteThrowable extends Exception {
    private JdiObjectValue remote;
    final ExpressionEvaluator evaluator;
    private String fallbackMessage;
    private static String[] strings = {
    xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), };

    public RemoteThrowable(ExpressionEvaluator evaluator, JdiObjectValue remote) {
        super(strings[2] + ExpressionEvaluator.access$100(remote.getType()));
        this.evaluator = evaluator;
        this.remote = remote;
    }

    public RemoteThrowable(ExpressionEvaluator evaluator, String message) {
        super(message);
        this.evaluator = evaluator;
        fallbackMessage = message;
    }

    @Override
    public String getMessage() {
        if (remote == null) {
            return fallbackMessage;
        }
        try {
            Method getExceptionMessage = evaluator.findConcreteMethod((ClassType) remote.getType(), strings[5], strings[4]);
            final StringReference messageRef = (StringReference) ExpressionEvaluator.access$400(evaluator, getExceptionMessage, ExpressionEvaluator.classNames, JdiObjectValue.getReference(remote), false);
            if (messageRef == null) {
                return null;
            }
            return ExpressionEvaluator.access$500(evaluator, messageRef);
        } catch (RemoteThrowable rtx) {
            return strings[3];
        }
    }

    public String describe() {
        String message = getMessage();
        if (remote == null) {
            return message;
        }
        return strings[0] + ExpressionEvaluator.access$100(JdiSafeAccess.safeValueType(remote.getValue())) + (message == null ? "" : strings[1] + message);
    }

    public ObjectReference getRemoteObject() {
        if (remote == null) {
            return null;
        }
        return JdiObjectValue.getReference(remote);
    }

    static JdiObjectValue getRemote(RemoteThrowable throwable) {
        return throwable.remote;
    }

    private static char[] xorStringToChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            int c = chars[0];
            c ^= 126;
            chars[0] = (char) c;
        }
        return chars;
    }

    private static String xorDecode(final char[] chars) {
        int mask;
        for (int i = 0, len = chars.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    mask = 74;
                    break;
                case 1:
                    mask = 8;
                    break;
                case 2:
                    mask = 15;
                    break;
                case 3:
                    mask = 88;
                    break;
                default:
                    mask = 126;
            }
            int c = chars[i];
            c ^= mask;
            chars[i] = (char) c;
        }
        return new String(chars).intern();
    }
}
