package solsavo.viewer.presentation;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueAndType;

import unnamed.BreakpointManager;
import unnamed.DebugContextImpl;
import unnamed.JdiValue;
import unnamed.NativeTypeWrapper;
import unnamed.StackFrameInfo;

/**
 * The debugger's context on the stopped frame, as it hands it to the viewers, with one stand-in:
 * the structure viewers bind their variables under hidden names, blank in this build, so their
 * expressions begin with a blank name ({@code .next}, {@code [].key}) that the program's evaluator
 * cannot parse, and a primitive of a blank type name is made a boolean. Those are evaluated here: a
 * blank name refers to the last variable bound under it that the next step applies to, an index to
 * the last integer bound under its name. Everything else goes to the program's own classes.
 */
final class BlankNameContext extends DebugContextImpl {

    BlankNameContext(ThreadReference thread, BreakpointManager debugger) {
        super(new StackFrameInfo(thread, 0), thread, debugger);
    }

    public Value createPrimitiveValue(String type, String text) throws ViewerException {
        if (type.isEmpty()) {
            com.sun.jdi.VirtualMachine vm = getThread().virtualMachine();
            return new JdiValue(text.matches("-?\\d+") ? vm.mirrorOf(Integer.parseInt(text))
                    : vm.mirrorOf(Boolean.parseBoolean(text)));
        }
        return super.createPrimitiveValue(type, text);
    }

    public ValueAndType evaluate(String expression, Value thisObj, NameToValue[] variables)
            throws ViewerException {
        if (expression.isEmpty() || Character.isJavaIdentifierStart(expression.charAt(0))) {
            return super.evaluate(expression, thisObj, variables);
        }
        for (int i = variables.length - 1; i >= 0; i--) {
            if (variables[i] == null || !variables[i].getName().isEmpty()) {
                continue;
            }
            try {
                com.sun.jdi.Value v = apply((com.sun.jdi.Value) variables[i].getValue().getNativeValue(),
                        expression, variables);
                return new ValueAndType(new JdiValue(v), new NativeTypeWrapper(v == null ? null : v.type()));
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
                    v = v.virtualMachine().mirrorOf(((ArrayReference) v).length());
                } else {
                    ObjectReference object = (ObjectReference) v;
                    com.sun.jdi.Field f = object.referenceType().fieldByName(member);
                    if (f == null || v instanceof ArrayReference) {
                        throw new ViewerException("no field " + member + " in " + v, null);
                    }
                    v = object.getValue(f);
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
