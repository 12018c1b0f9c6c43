package unnamed;

import com.sun.jdi.LocalVariable;
import com.sun.jdi.Method;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Type;
import com.sun.jdi.VirtualMachine;

public class ArgumentVariable implements LocalVariable {
	private int slot;
	private Type varType;
	private Method method;
	private VirtualMachine vm;
	private static String[] strings;

	static {
		strings = new String[] { decodeString(toXorChars("")), decodeString(toXorChars("")) };
	}

	public ArgumentVariable(final int index, final Type varType, final Method method, final VirtualMachine vm) {
		this.slot = index + 1;
		this.varType = varType;
		this.method = method;
		this.vm = vm;
	}

	public boolean isArgument() {
		return true;
	}

	public boolean isVisible(final StackFrame stackFrame) {
		return true;
	}

	public String name() {
		return ArgumentVariable.strings[0] + this.slot + "";
	}

	public String signature() {
		return "";
	}

	public String genericSignature() {
		return null;
	}

	public Type type() {
		return this.varType;
	}

	public String typeName() {
		return ArgumentVariable.strings[1];
	}

	public VirtualMachine virtualMachine() {
		return this.vm;
	}

	public int compareSlot(final LocalVariable localVariable) {
		if (localVariable instanceof ArgumentVariable) {
			final ArgumentVariable argumentVariable = (ArgumentVariable) localVariable;
			if (this.slot < argumentVariable.slot) {
				return -1;
			}
			if (this.slot > argumentVariable.slot) {
				return 1;
			}
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof ArgumentVariable)) {
			return false;
		}
		final ArgumentVariable argumentVariable = (ArgumentVariable) o;
		return this.slot == argumentVariable.slot && this.method.equals(argumentVariable.method);
	}

	@Override
	public int hashCode() {
		return this.slot;
	}

	public int compareTo(final LocalVariable o) {
		return this.compareSlot((LocalVariable) o);
	}

	private static char[] toXorChars(String inString) {
		char[] chars = inString.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 98);
		}
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int fileIndex = 0, size = chars.length; fileIndex < size; fileIndex++) {
			char character = chars[fileIndex];
			int key = 0;
			switch (fileIndex % 5) {
			case 0:
				key = 53;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 55;
				break;
			default:
				key = 98;
				break;
			}
			character = (char) (character ^ key);
			chars[fileIndex] = character;
		}
		return new String(chars).intern();
	}
}
