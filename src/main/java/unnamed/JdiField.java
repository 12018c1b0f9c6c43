package unnamed;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.NoSuchTypeException;
import solsavo.viewer.jgrdi.Type;

public class JdiField implements Field {

	private com.sun.jdi.Field nativeField;
	/**
	 * Cached; may be {@code null}
	 */
	private String name;
	/**
	 * Logically a {@code Boolean}, {@link #privateKnown} lets us 
	 * get away with a primitive
	 */
	private boolean privateKnown, privateValue;
	/**
	 * Cached; may be {@code null}
	 */
	private Type type;
	/**
	 * Cached; may be {@code null}
	 */
	private Type declaringType;
	private boolean staticKnown, staticValue, syntheticKnown, syntheticValue;
	private int cachedHash = -1;
	private static String[] decodedStrings = {
		xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))
	};

	public JdiField(com.sun.jdi.Field nativeField) {
		this.nativeField = nativeField;
	}

	public Object getNativeField() {
		return nativeField;
	}

	public boolean isAccessible(DebugContext context, Type type) {
		Type declaringType = getDeclaringType(context);
		if(declaringType == null) {
			return false;
		}
		if(type.equals(declaringType)) {
			return true;
		}
		if(privateKnown) {
			return !privateValue;
		}
		com.sun.jdi.Field field = nativeField;
		privateValue = field.isPrivate();
		privateKnown = true;
		return !privateValue;
	}

	public String getName() {
		if(name != null) {
			return name;
		}
		name = nativeField.name();
		return name;
	}

	public boolean isStatic() {
		if(staticKnown) {
			return staticValue;
		}
		staticValue = nativeField.isStatic();
		staticKnown = true;
		return staticValue;
	}

	public boolean isSynthetic() {
		if(syntheticKnown) {
			return syntheticValue;
		}
		syntheticValue = nativeField.isSynthetic();
		syntheticKnown = true;
		return syntheticValue;
	}

	public Type getType(DebugContext context) {
		if(type != null) {
			return type;
		}
		try {
			com.sun.jdi.Type t = nativeField.type();
			type = new NativeTypeWrapper(t);
			return type;
		}
		catch(ClassNotLoadedException e) {
			String typeName = nativeField.typeName();
			try {
				type = context.getType(typeName);
				return type;
			}
			catch(NoSuchTypeException f) {
				// return null at bottom
			}
		}
		catch(VMDisconnectedException | VMOutOfMemoryException e) {
			// return null at bottom
		}
		return null;
	}

	public Type getDeclaringType(DebugContext context) {
		if(declaringType != null) {
			return declaringType;
		}
		try {
			ReferenceType t = nativeField.declaringType();
			declaringType = new NativeTypeWrapper(t);
			return declaringType;
		}
		catch(VMDisconnectedException | VMOutOfMemoryException e) {
			// return null at bottom
		}
		return null;
	}

	public String getModifiers(DebugContext context) {
		StringBuilder sb = new StringBuilder();
		String partialModifiers = JdiTypeUtil.getModifiers(nativeField);
		if(partialModifiers.length() > 0) {
			sb.append(partialModifiers).append(" ");
		}
		if(nativeField.isVolatile()) {
			sb.append(decodedStrings[1]);
		}
		if(nativeField.isTransient()) {
			sb.append(decodedStrings[0]);
		}
		return sb.toString();
	}

	public long getHash() {
		int signatureHash = JdiSafeAccess.safeSignature(nativeField).hashCode();
		int nameHash = JdiSafeAccess.safeComponentName(nativeField).hashCode();
		long viewerHash = signatureHash + ((long)nameHash << 32) + ((isStatic()) ? 1235673 : 0);
		return viewerHash;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof JdiField)) {
			return false;
		}
		JdiField m = (JdiField)obj;
		if(m.hashCode() != hashCode()) {
			return false;
		}
		if(obj == this) {
			return true;
		}
		if(nativeField == m.nativeField) {
			return true;
		}
		boolean e = JdiSafeAccess.safeEquals(nativeField, m.nativeField);
		return e;
	}

	@Override
	public int hashCode() {
		if(cachedHash != -1) {
			return cachedHash;
		}
		cachedHash = nativeField.hashCode();
		if(cachedHash == -1) {
			cachedHash = -2;
		}
		return cachedHash;
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 14;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		int x = 10;
		for(int i = 0, n = chars.length; (x = n) > i; ++i) {
			switch(i % 5) {
				case 0:
					chars[i] ^= 55;
					break;
				case 1:
					chars[i] ^= 33;
					break;
				case 2:
					chars[i] ^= 6;
					break;
				case 3:
					chars[i] ^= 20;
					break;
				default:
					chars[i] ^= 14;
					break;
			}
		}
		return new String(chars).intern();
	}

}
