package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.NativeMethodException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class LocalVariablesNode extends BaseValueNode {

    private boolean argumentsOnly;
    final BreakpointManager manager;

    private static String[] labels = {decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars("")),
                                      decode(xorChars(""))};

    public LocalVariablesNode(BreakpointManager m, boolean args) {
        super(m);
        manager = m;
        argumentsOnly = args;
    }

    @Override
    public boolean hasValueView() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    protected String describeValue() {
        return "";
    }

    // Collects the selected frame's locals or arguments and updates the child nodes
    @Override
    public boolean evaluateInto(TreeNodeModel m, boolean showRaw, boolean usePrefs) {
        StackFrame frame = null;

        if (manager.currentIndex >= 0) {
            StackFrameInfo2 info =
                (StackFrameInfo2)manager.stackFrames.get(manager.currentIndex);

            frame = JdiSafeAccess.safeGetFrame(info.getThread(), info.getFrameIndex());
        }

        List locals = null;

        String errorPrefix = ""; // Extra status text appended to the node label

        if (frame != null) {
            try {
                locals = frame.visibleVariables();
            }
            catch (AbsentInformationException ex) {
                errorPrefix = labels[3];
            }
            catch (NativeMethodException ex) {
                errorPrefix = labels[5];
            }
            catch (InvalidStackFrameException ex) {
                BreakpointManager.postError(labels[7] + ex + labels[8]);
            }
            catch (VMDisconnectedException | VMOutOfMemoryException ex) {
            }
        }
        else {
            errorPrefix = labels[2];
        }

        List nodes = new ArrayList();

        // locals is null when there is no frame or its variables could not be read.
        if (locals != null) {
            Iterator i = locals.iterator();
            while (i.hasNext()) {
                LocalVariable v = (LocalVariable)i.next();
                if (v.isArgument() == argumentsOnly)
                    nodes.add(v);
            }
        }

        Map map = null;

        if (locals != null) {
            map = JdiSafeAccess.safeGetFrameValues(frame, locals);
        }

        // Without visible variables, fall back to reading the arguments
        // through the reflective cachedMethod.
        else if (argumentsOnly && BreakpointManager.cachedMethod != null) {

            List args = null;
            try {
                args = (List)BreakpointManager.cachedMethod.invoke(frame, (Object[])null);
            }
            catch (Throwable ex2) {}

            if (args != null) {
                Method method = null;
                try {
                    Location location = frame.location();
                    method = location.method();
                    if (method.isNative())
                        errorPrefix = labels[11];
                    else
                        errorPrefix = labels[6];
                }
                catch (InvalidStackFrameException ex2) {
                    errorPrefix = labels[10];
                }
                catch (VMDisconnectedException ex2) {
                    errorPrefix = labels[1];
                }
                catch (VMOutOfMemoryException ex2) {
                    errorPrefix = labels[0];
                }

                if (method != null) {
                    map = new HashMap();
                    for (int i = 0; i < args.size(); i++) {
                        Value val = (Value)args.get(i);

                        ArgumentVariable v =
                            new ArgumentVariable(i,
                                                 val == null ? null : val.type(),
                                                 method,
                                                 manager.vm);
                        nodes.add(v);
                        map.put(v, val);
                    }
                }
            }
        }

        setText((argumentsOnly ? labels[9] : labels[4])
                 + (errorPrefix.length() == 0 ? "" : (" " + errorPrefix)));

        return manager.updateVariableNodes(m, nodes, null, null, map, showRaw,
                                       null, usePrefs, null, null,
                                       true, false, null, null, AccessLevel.CLASS);
    }

    @Override
    public String describe(List nodePath, List nodeList, ReferenceType referenceType) {
        return toString();
    }

    private static char[] xorChars (String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x79;

        return chars;
    }

    private static String decode (char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key = 0;
            switch (i % 5) {
                case 0: key = 0x08; break;
                case 1: key = 0x50; break;
                case 2: key = 0x20; break;
                case 3: key = 0x63; break;
                default: key = 0x79;
            }

            chars[i] = (char)(chars[i]^key);
        }

        return new String(chars).intern();
    }


}
