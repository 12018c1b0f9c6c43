package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

import java.util.List;

// A variable backed by a JDI field.
class FieldVariable extends BaseVariable {
	private boolean isStaticField;
	protected Field javaField;
	protected String signature;
	protected ObjectReference objectRef;
	protected ClassType staticClass;
	final BreakpointManager manager;

	public FieldVariable(BreakpointManager manager, Field f, Value value, ObjectReference objRef, ReferenceType refType) {
		super(manager, null);
		this.manager = manager;
		this.javaField = f;
		this.value = value;
		isStaticField = javaField.isStatic();
		if (!isStaticField) {
			objectRef = objRef;
		} else if (getParentType() instanceof ClassType) {
			staticClass = (ClassType)getParentType();
		}
		this.signature = JdiSafeAccess.safeDeclaringTypeName(this.javaField);
	}

	@Override
	public Object getField() {
		return javaField;
	}

	@Override
	protected String getRawText()
	{
		return JdiSafeAccess.safeComponentGenericSignature(javaField);
	}

	@Override
	public void clearFields(List typeArgs, List typeParams, String localizedName)
	{
		children = BreakpointManager.parseTypeArguments(JdiSafeAccess.safeComponentGenericSignature(javaField), typeArgs);
	}

	@Override
	protected ReferenceType getParentType()
	{
		return JdiSafeAccess.safeDeclaringType(javaField);
	}

	// Create a watch spec for this field.
	@Override
	public DebugSymbol createModel(boolean storeValue, boolean returnValue, boolean rawData, ApplicabilityKind depth) {
		DebugSymbol result = super.createModel(storeValue, returnValue, rawData, depth);
		if (manager.isModificationWatched(this, false)) result.addFlag(WatchFlag.MODIFICATION_WATCHED);
		if (manager.isModificationWatched(this, true)) result.addFlag(WatchFlag.MODIFICATION_WATCHED_ALL);
		if (manager.isAccessWatched(this, false)) result.addFlag(WatchFlag.ACCESS_WATCHED);
		if (manager.isAccessWatched(this, true)) result.addFlag(WatchFlag.ACCESS_WATCHED_ALL);
		if (isStaticField) result.addFlag(WatchFlag.STATIC);

		// Do the stuff for the context menu
		// We can do any 'watch' at all
		result.addKindFlag(NodeFlag.CATEGORY_WATCHABLE);

		// Can we watch modification.
		if (manager.vm != null && manager.vm.canWatchFieldModification()) {
			result.addKindFlag(NodeFlag.WATCH_ALL_MODIFICATION);
			// Is it instance specific.
			if (!isStaticField) result.addKindFlag(NodeFlag.WATCH_MODIFICATION);
		}
		// Can we watch access.
		if (manager.vm != null && manager.vm.canWatchFieldAccess()) {
			result.addKindFlag(NodeFlag.WATCH_ALL_ACCESS);
			// Is it instance specific.
			if (!isStaticField) result.addKindFlag(NodeFlag.WATCH_ACCESS);
		}

		// Can we change the value of this field?
		result.addKindFlag(NodeFlag.CATEGORY_CHANGEABLE);
		if (!javaField.isFinal()) result.addKindFlag(NodeFlag.CHANGE_VALUE);

		result.setName(javaField.name());
		result.setQualifier(JdiSafeAccess.safeDeclaringTypeName(javaField));
		result.setOverridesQualifier(isStaticField);
		return result;
	}

	@Override
	public String getLabel() {
		return javaField.name();
	}

	@Override
	public String describeChildren(List typeArgs, List typeParams, ReferenceType declaringType)
	{
		StringBuilder result = new StringBuilder();

		String modifiers = JdiTypeUtil.getModifiers(javaField);
		if (modifiers.length() > 0) {
			result.append(modifiers).append(" ");
		}
		if (javaField.isVolatile()) {
			result.append(S[1]);
		}
		if (javaField.isTransient()) {
			result.append(S[2]);
		}
		String fieldType = javaField.typeName();
		String signature = JdiSafeAccess.safeComponentGenericSignature(javaField);
		if (signature != null) {
			StringBuilder tmp = new StringBuilder();
			TypeSignatureParser.parseType(signature, 0, signature.length(), null, tmp, null, false, typeArgs, 1);
			String sigString = tmp.toString();
			result.append(sigString);
			result.append(JdiTypeUtil.simplifyTypeName(sigString, fieldType, false));
		} else {
			result.append(fieldType);
		}
		ReferenceType qualifier = getParentType();
		if (qualifier != null) {
			result.append(S[0] + JdiSafeAccess.safeTypeName(qualifier));
		}
		return result.toString();
	}

	// Return a JDI type representation of this object.
	@Override
	public Type declaredTypeOf() {
		Type fieldType = JdiSafeAccess.safeFieldType(javaField);
		if (fieldType != null) return fieldType;
		List possTypes = manager.findClassesByName(JdiSafeAccess.safeFieldTypeName(javaField));
		if (possTypes.size() == 1) return (Type)possTypes.get(0);
		return null;
	}

	// First step of undoing the XOR encoding of the string table.
	private static char[] toXorChars(String orig)
	{
		char[] result = orig.toCharArray();
		if (result.length == 1) result[0]^=(char)37;
		return result;
	}

	// XOR each character with a repeating five-value key.
	private static String decodeStrings(char[] enc)
	{
		int xlen = enc.length;
		for (int i = 0; i < xlen; i++) {
			int xor;
			switch (i % 5) {
			case 0:
				xor = 37;
				break;
			case 1:
				xor = 34;
				break;
			case 2:
				xor = 52;
				break;
			case 3:
				xor = 68;
				break;
			default:
				xor = 37;
			}
			enc[i]^=(char)xor;
		}
		return (new String(enc)).intern();
	}

	static private String[] S = {decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars(""))};
}
