package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.NativeMethodException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;

import java.util.EnumSet;
import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.BadFormatException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.LocalVariable;
import solsavo.viewer.jgrdi.LocalsNotAvailableException;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.NoSuchTypeException;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.UnknownTypeException;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueAndType;
import solsavo.viewer.jgrdi.ValueIsNotAClassObjectException;

public class DebugContextImpl implements DebugContext {
    
    private  StackFrameInfo frameContext;
    private  ThreadReference thread;
    private  BreakpointManager typeResolver;

    public DebugContextImpl(StackFrameInfo frameContext, ThreadReference thread, BreakpointManager typeResolver) {
        this.frameContext = frameContext;
        this.thread = thread;
        this.typeResolver = typeResolver;
    }

    public BreakpointManager getTypeResolver() {
	return typeResolver;
    }

    public ThreadReference getThread() {
	return (ThreadReference)thread;
    }

    public Value createPrimitiveValue(String basetype, String rep) throws ViewerException {
	com.sun.jdi.Value ret;

	ThreadReference vmThread = getThread();
	com.sun.jdi.VirtualMachine vm = vmThread.virtualMachine();
	try {            // most of the exceptions are handled at the very bottom of this function
	    if(basetype.equals(strings[18])) {
		ret = vm.mirrorOf(Boolean.parseBoolean(rep));
	    } else if (basetype.equals(strings[24])) {
		ret = vm.mirrorOf(Long.parseLong(rep));
	    } else if (basetype.equals(strings[20])) {
		ret = vm.mirrorOf(Integer.parseInt(rep));
	    } else if (basetype.equals(strings[21])) {
		ret = vm.mirrorOf(Short.parseShort(rep));
	    } else if (basetype.equals(strings[22])) {
		if(rep.length() != 1) {
		    throw new BadFormatException(strings[28]);
		} else {
		    ret = vm.mirrorOf(rep.charAt(0));
		}
	    } else if (basetype.equals(strings[26])) {
		ret = vm.mirrorOf(Byte.parseByte(rep));
	    } else if (basetype.equals(strings[29])) {
		ret = vm.mirrorOf(Double.parseDouble(rep));
	    } else if (basetype.equals(strings[17])) {
		ret = vm.mirrorOf(Float.parseFloat(rep));
	    } else if (basetype.equals(strings[23]) || basetype.equals(strings[27])) {
		ret = vm.mirrorOf(rep);
	    } else {
		throw new UnknownTypeException(
		    strings[25]+basetype+strings[1]);
	    }
	    return new JdiValue(ret);
	} catch (java.lang.NumberFormatException e) {
	    throw new BadFormatException(strings[19]+e.getMessage());
	} catch (VMDisconnectedException e) {
	    throw new ViewerException(strings[6], e);
	} catch (com.sun.jdi.VMOutOfMemoryException e) {
	    throw new ViewerException(strings[5], e);
	}
    } // createPrimitiveValue

    public Type getContextClass() {
	ReferenceType cls = frameContext.getDeclaringType();
	if(null == cls) {
	    return null;
	}
	if(cls.name().equals(strings[10])) {
	    return null;
	}
	return new NativeTypeWrapper(cls);
    }

    public Scope getContextScope() {
	return frameContext.createVariableAccess();
    }

    public Value createNullValue() {
	return new JdiValue(null);
    }

    public Type getType(String name) throws NoSuchTypeException {
	ReferenceType type;
	ThreadReference vmThread = getThread();
	com.sun.jdi.VirtualMachine vm = vmThread.virtualMachine();
	
	List temp = vm.classesByName(name);
	if(temp.size() > 0) {
	    return new NativeTypeWrapper((com.sun.jdi.Type)temp.get(0));
	}
	// not loaded yet: let the resolver find or load it
	type = typeResolver.loadClassByName(name, getThread());
	if(type != null) {
	    return new NativeTypeWrapper(type);	    
	}

	throw new NoSuchTypeException(strings[0]+
				      name+strings[1]);
    } // getType

    public ValueAndType evaluate(String code, Value thisObj, NameToValue[] variables)
	throws ViewerException {
	com.sun.jdi.Value val;
	com.sun.jdi.Type typ;
	boolean required;
	
	try {
	    ClassObjectReference cls = null;
	    if(null != thisObj) {
		com.sun.jdi.Value temp = (com.sun.jdi.Value) thisObj.getNativeValue();
		if(!(temp instanceof ClassObjectReference)) {
		    throw new ValueIsNotAClassObjectException(strings[15]+
							     JdiSafeAccess.safeValueTypeName(temp)+
							     strings[12]);
		}
		cls = (ClassObjectReference)temp;		
	    }

	    NamedValue vars[] = null;
	    if(null != variables) {
		vars = new NamedValue[variables.length];
		for(int i=0; i<variables.length; ++i) {
		    vars[i] = new NamedValue(variables[i].getName(),
					     (com.sun.jdi.Value)variables[i].getValue().getNativeValue());
		}
	    }

	    com.sun.jdi.ThreadReference threadRef = getThread();
	    com.sun.jdi.VirtualMachine vm = threadRef.virtualMachine();
	    String toEval=null;
	    ValueInfo info=ExpressionCompiler.compile(null, code, frameContext, vm, typeResolver, null, cls, vars, false, false, EnumSet.of(EvalOption.FORCE_CLASS_LOADING), typeResolver.getWarning(frameContext.getThread()), null, typeResolver.getValueFormatter(), strings[14]);
	    val = info.value;
	    typ = info.type;
	
	    required = 0 == (info.index & 2);
	} catch (java.lang.Throwable unknown_error) {
	    unknown_error.printStackTrace();
	    throw new ViewerException(strings[16]+unknown_error, unknown_error);
	}

	if(val instanceof ParenthesizedValue/* a sort of indication of an error */) {
	    throw new ViewerException(((ParenthesizedValue)val).getText()+
				      strings[13]+code+
				      strings[11],
				      null/*exception*/);
	}
	return new ValueAndType(new JdiValue(val), new NativeTypeWrapper(typ), required);
    } // evaluate

    public LocalVariable[] getLocalVariables() throws LocalsNotAvailableException {
	List vars = null;

	if(frameContext == null) {
	    throw new LocalsNotAvailableException(strings[7]);
	}
	com.sun.jdi.StackFrame frame = frameContext.getFrame();
	if(frame == null) {
	    throw new LocalsNotAvailableException(strings[7]);
	}
	if(BreakpointManager.isNativeFrame(frame)) {
	    throw new LocalsNotAvailableException(strings[8]);
	}

	try {
	    vars = frame.visibleVariables();
	} catch (AbsentInformationException e) {
	    throw new LocalsNotAvailableException(strings[2]);
	} catch (NativeMethodException e) {
	    throw new LocalsNotAvailableException(strings[4]);
	} catch (InvalidStackFrameException e) {
	    throw new LocalsNotAvailableException(strings[3]);
	} catch (VMDisconnectedException e) {
	    throw new LocalsNotAvailableException(strings[6]);	    
	} catch (com.sun.jdi.VMOutOfMemoryException e) {
	    throw new LocalsNotAvailableException(strings[5]);
	}

	if(vars == null) {
	    throw new LocalsNotAvailableException(strings[9]);
	}

	LocalVariable[] ret = new LocalVariable[vars.size()];

	for(int i=0; i<vars.size(); ++i) {
	    com.sun.jdi.LocalVariable var = (com.sun.jdi.LocalVariable)vars.get(i);

	    ret[i] = new JdiLocalVariable(var);
	}

	return ret;
    } // getLocalVariables

    public Value getValue(LocalVariable variable) {
	com.sun.jdi.StackFrame frame;
	com.sun.jdi.Value value;
	com.sun.jdi.LocalVariable var;

	if(frameContext == null) {
	    return null;
	}
	frame = frameContext.getFrame();
	if(frame == null) {
	    return null;
	}
	try {
	    var = (com.sun.jdi.LocalVariable)variable.getNativeLocalVariable();
	    value = frame.getValue(var);
	    return new JdiValue(value);
	} catch (Throwable e) {
	    return null;
	}
    } // getValue

    public String canInvokeOrEval() {
	String msg = typeResolver.getSuspendStatus(thread);

	if(msg != null) {
	    return msg;
	}

	return null;
    }

    // Obfuscated message strings, decoded at class initialization
    private static String[] strings = new String[]{
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    // first decoding step: a single-character string gets its character XORed
    private static char[] decodeChars(String s) {
	char[] chars = s.toCharArray();
	if(chars.length == 1) {
	    chars[0] ^= 0x54;
	}
	return chars;
    }

    // second decoding step: XOR with a repeating five-value key
    private static String decodeString(char[] chars) {
	for(int i=0; i<chars.length; ++i) {
	    int key;
	    switch(i % 5) {
	    case 0: key = 51; break;
	    case 1: key = 39; break;
	    case 2: key = 15; break;
	    case 3: key = 5; break;
	    default: key = 84; break;
	    }
	    chars[i] = (char)(chars[i] ^ key);
	}
	return new String(chars).intern();
    }

}
