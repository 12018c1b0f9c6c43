package unnamed;

import com.sun.jdi.Accessible;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.CharValue;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PathSearchingVirtualMachine;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solsavo.viewer.Util;

/**
 * Static type and JDI related utility functions
 */

public final class JdiTypeUtil {

	private static Map reservedNames;
	private static Map reservedCharNames;

	private static String[] strings = {
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};
	private static Pattern signaturePattern = Pattern.compile(xorDecode(toXorChars("")));

    private JdiTypeUtil() {
    }

    /**
	 * Checks whether two types are equal or have the same top level type name
	 * @param type The first type to compare
	 * @param other The second type to compare
	 * @return true if both types are equal or share the same top level type name,
	 * otherwise false
	 */
    public static boolean isSameBaseType(Type type, Type other) {
    	if (JdiSafeAccess.safeEquals(type, other))
    		return true;
    	String thisName = JdiSafeAccess.safeTypeName(type);
    	String otherName = JdiSafeAccess.safeTypeName(other);
    	int ix = thisName.indexOf('$');
    	if (ix > 0)
    		thisName = thisName.substring(0, ix);
    	ix = otherName.indexOf('$');
    	if (ix > 0)
    		otherName = otherName.substring(0, ix);
    	return thisName.equals(otherName);
    }

    /**
	 * Gets the top level type of a nested type
	 * @param type The type for which the top level type is requested
	 * @return The top level type, or null if the type is not nested or the
	 * top level type cannot be determined
	 */
    public static Type findEnclosingType(Type type) {
        String typeName = JdiSafeAccess.safeTypeName(type);
        int ix = typeName.indexOf('$');
        if (ix < 0)
            return null;
        typeName = typeName.substring(0, ix);
        try {
            List outerTypes = type.virtualMachine().classesByName(typeName);
            if (outerTypes.size() == 0)
                return null;
            return ((Type)outerTypes.get(0));
        } catch (VMDisconnectedException e) {
            return null;
        } catch (VMOutOfMemoryException e) {
            return null;
        }
    }

    /**
     * Checks whether a specified interface type is directly or indirectly
     * a super interface of another interface type
     * @param intfDerived The interface that is searched for among the direct
     * and indirect super interfaces of the other specified interface
     * @param intfBase The interface whose direct and indirect super interfaces
     * are searched
     * @return true if the first specified interface is a super interface of
     * the second interface, otherwise false
     */
    public static boolean hasSuperInterface(InterfaceType intfDerived, InterfaceType intfBase) {
    	List intfs = JdiSafeAccess.safeSuperinterfaces(intfBase);
        if (intfs == null)
        	return false;
        if (intfs.contains(intfDerived))
            return true;
        for (Iterator iter = intfs.iterator(); iter.hasNext();) {
            intfBase = (InterfaceType)iter.next();
            if (hasSuperInterface(intfDerived, intfBase))
                return true;
        }
        return false;
    }
    
    /**
     * Checks whether a specified type is the same as or a super type of
     * another specified type.
     * @param subType The type that is searched for among the super types of
     * the second type
     * @param superType The type whose super types are searched
     * @return true if the first type is the same as or directly or indirectly
     * a super type of the second type, otherwise false
     */
    public static boolean isSubtypeOf(ReferenceType subType, ReferenceType superType) {
    	if (subType instanceof ClassType && ! (superType instanceof ClassType))
    		return JdiSafeAccess.safeTypeName(subType).equals(strings[0]);
        if (subType instanceof ClassType && superType instanceof ClassType) {
        	for (ClassType super2 = (ClassType)superType; super2 != null; super2 = JdiSafeAccess.safeSuperclass(super2)) {
        		if (JdiSafeAccess.safeEquals(subType, super2))
        			return true;
        	}
        	return false;
        }
        if (subType instanceof InterfaceType && superType instanceof InterfaceType)
        	return hasSuperInterface((InterfaceType)subType, (InterfaceType)superType);
        return false;
    }

    /**
     * Gets the direct subtype of a specified type that is also a super type
     * of another specified type
     * @param classBase The class from which the direct sub type is requested
     * @param classDerived The class against which the sub type of the first
     * specified type is determined as sub type
     * @return The direct sub type if found, otherwise null
     */
    public static ClassType findDirectSubclassOf(ClassType classBase, ClassType classDerived) {
    	while (classDerived != null) {
    		ClassType superType = JdiSafeAccess.safeSuperclass(classDerived);
    		if (superType == classBase)
    			return classDerived;
    		classDerived = superType;
    	}
    	return null;
    }

    /**
     * Checks the type relation of a specified type against another
     * specified type and returns the type relation as an enum value
     * @param thisType The type that is checked against the specified other
     * type
     * @param otherType The type against which the specified first type is
     * checked
     * @return An enum value describing the type relation of the second
     * specified type to the first specified type
     */
    public static ApplicabilityKind getTypeRelation(ReferenceType thisType, Type otherType) {
    	if (thisType == null)
    		return ApplicabilityKind.CLASS;
    	if ( ! (otherType instanceof ReferenceType))
    		return ApplicabilityKind.CLASS;
        try {
            if (thisType.equals(otherType))
                return ApplicabilityKind.CLASS;
            if (thisType instanceof ClassType && otherType instanceof ClassType) {
                for (ClassType newSuperType = JdiSafeAccess.safeSuperclass((ClassType)otherType); newSuperType != null; newSuperType = JdiSafeAccess.safeSuperclass(newSuperType))
                    if (thisType.equals(newSuperType))
                        return ApplicabilityKind.SUPER;
                return ApplicabilityKind.SUB;
            }
            if (thisType instanceof InterfaceType && otherType instanceof ClassType) {
                if (((ClassType)otherType).allInterfaces().indexOf(thisType) >= 0)
                    return ApplicabilityKind.INTERFACE;
                return ApplicabilityKind.SUB_INTERFACE;
            }
            if (thisType instanceof ClassType) {
                if (otherType instanceof InterfaceType) {
                    if (((ClassType)thisType).allInterfaces().indexOf(otherType) >= 0)
                        return ApplicabilityKind.IMPLEMENTATION;
                }
                if (JdiSafeAccess.safeTypeName(thisType).equals(strings[0]))
                    return ApplicabilityKind.SUPER;
                else
                    return ApplicabilityKind.NONE;
            }
            if (thisType instanceof ArrayType)
                return ApplicabilityKind.SUB;
            if ( ! (otherType instanceof InterfaceType))
                return ApplicabilityKind.NONE;
            if (hasSuperInterface((InterfaceType)thisType, (InterfaceType)otherType))
                return ApplicabilityKind.SUPER;
            if (hasSuperInterface((InterfaceType)otherType, (InterfaceType)thisType))
                return ApplicabilityKind.SUB;
            return ApplicabilityKind.NONE;
        } catch (ClassNotPreparedException e) {
            return ApplicabilityKind.NONE;
        } catch (ObjectCollectedException e) {
            return ApplicabilityKind.NONE;
        } catch (VMDisconnectedException e) {
            return ApplicabilityKind.NONE;
        } catch (VMOutOfMemoryException e) {
            return ApplicabilityKind.NONE;
        }
    }
    
    /**
     * Checks whether a specified thread belongs to a specified thread group
     * @param group The group that is searched in the parent group hierarchy
     * of the specified thread
     * @param thread The thread whose parent is searched for the specified
     * thread group
     * @return true if no group is given, if the group is the thread itself or
     * if the requested thread group is found in the parent hierarchy of the
     * specified thread, otherwise false
     */
    public static boolean isInThreadGroup(ObjectReference group, ThreadReference thread) {
        if (group == null)
            return true;
        try {
            if (group.equals(thread))
                return true;
            if (!(group instanceof ThreadGroupReference))
                return false;
            ThreadGroupReference subGroup = JdiSafeAccess.safeThreadGroup(thread);
            while (subGroup != null) {
            	if (JdiSafeAccess.safeEquals(group, subGroup))
            		return true;
                subGroup = subGroup.parent();
            }
            return false;
        } catch (ObjectCollectedException e) {
            return false;
        } catch (VMDisconnectedException e) {
            return false;
        } catch (VMOutOfMemoryException e) {
            return false;
        }
    }

    private static String getPackageName(Type type) {
        String packageName = "";
        if (type != null) {
            String typeName = JdiSafeAccess.safeTypeName(type);
            int npos = typeName.lastIndexOf('.');
            if (npos >= 0)
                packageName = typeName.substring(0, npos);
        }
        return packageName;
    }

    /**
     * Checks whether a specified field at a specific location on a specified
     * object is accessible in the current frame given the specified field access
     * level requested
     * @param thisObject The object at which the specified field is located
     * @param class1 The type of the method executing the field access
     * @param class2 The type of the object at which the field is located
     * @param field The field for which the accessibility is determined
     * @param level The access value to use on the field access if requested, or
     * AccessLevel.PPP to use the access level specification of the field
     * @return true if the field is accessible with the current stack frame, otherwise
     * false
     */
    public static boolean isAccessible(Type thisObject, ReferenceType class1, ReferenceType class2, Accessible field, AccessLevel level) {
    	if (field.isPublic())
    		return true;
    	if (level == AccessLevel.PUBLIC)
    		return false;
    	if (level == AccessLevel.SUPER) {
    		if (! (thisObject instanceof ClassType))
    			return false;
    		level = AccessLevel.CLASS;
    		// Super access is checked against the superclass
    		thisObject = JdiSafeAccess.safeSuperclass((ClassType)thisObject);
    	}
    	if (level == AccessLevel.PPP) {
    		if (field.isProtected())
    			return true;
    		level = AccessLevel.PACKAGE;
    	}
    	if (field.isPrivate()) {
    		if (level != AccessLevel.CLASS)
    			return false;
    		if (thisObject == null)
    			return false;
    		return isSameBaseType(thisObject, class1);
    	}
    	if (getPackageName(class1).equals(getPackageName(thisObject)))
    		return true;
    	if (level == AccessLevel.PACKAGE)
    		return false;
    	if (field.isPackagePrivate())
    		return false;
    	if (thisObject == null)
    		return false;
    	// Check the type and its enclosing types for protected access
    	Type type2 = thisObject;
    	while (type2 != null) {
    		if (type2 instanceof ReferenceType && isSubtypeOf((ReferenceType)type2, class2) && isSubtypeOf(class1, (ReferenceType)type2))
    			return true;
    		type2 = findEnclosingType(type2);
    	}
    	return false;
    }

    /**
     * Gets the qualification text to show before a simple type name
     * @param name The type name that should be converted
     * @param simpleName The simple type name that represents the
     * class but without any qualification
     * @param suppressNested true to suppress type qualifications
     * before the specified simple type name
     * @return The qualification text, or an empty string if none is needed
     */
    public static String simplifyTypeName(String name, String simpleName, boolean suppressNested) {
    	String qual = name;
    	if (qual.equals(simpleName) || qual.endsWith(strings[29] + simpleName))
    		return "";
    	int pos = qual.indexOf(strings[29]);
    	if (pos >= 0)
            qual = qual.substring(pos + 1);
        StringBuilder noTypeParams = new StringBuilder();
        pos = 0;
  		while (true) {
  			int pos2 = qual.indexOf('<', pos);
  			if (pos2 < 0)
  				break;
       		noTypeParams.append(qual.substring(pos, pos2));
       		int endPos = pos2 + 1;
       		int nestingCount = 1;
       		while (endPos < qual.length() && nestingCount > 0) {
       			if (qual.charAt(endPos) == '>') {
       				nestingCount -= 1;
       			} else if (qual.charAt(endPos) == '<') {
       				nestingCount += 1;
       			}
       			endPos += 1;
       		}
       		pos = endPos;
       	}
  		noTypeParams.append(qual.substring(pos, qual.length()));
        if (noTypeParams.toString().equals(simpleName))
        	qual = "";
        else if (suppressNested)
        	qual = strings[45];
        else
            qual = strings[44] + simpleName + "";
        return qual;
    }
    
    /**
     * Gets an array of the interface and super class types needed
     * to extend that reaches a specified super type from some super
     * class or implemented interface type of a specified type
     * @param curType The current type for which the super type path
     * is needed    
     * @param superType The type to which a path is needed from the
     * current type
     * @return An array containing the type that have super type
     * relation ship to together form a path from curType to superType
     * or null if no path can be determined
     */
    public static ReferenceType[] getSuperTypePath(ReferenceType curType, ReferenceType superType) {
    	if (superType == null || JdiSafeAccess.safeEquals(superType, curType))
    		return new ReferenceType[0];
    	if ((curType instanceof InterfaceType) && (superType instanceof ClassType))
    		return null;
    	return buildSuperTypePath(curType, superType, 0);
    }
    
    /**
     * Helper function to continue the super type path search recursively
     * @see #getSuperTypePath
     */
    private static ReferenceType[] buildSuperTypePath(ReferenceType curType, ReferenceType superType, int fillOffset) {
    	List<ReferenceType> superTypes;
    	if (curType instanceof ClassType) {
    		superTypes = new ArrayList<ReferenceType>();
    		if (superType instanceof InterfaceType)
    			superTypes.addAll(JdiSafeAccess.safeInterfaces((ClassType)curType));
    		ClassType superClass = JdiSafeAccess.safeSuperclass((ClassType)curType);
    		if (superClass != null)
    			superTypes.add(superClass);
    	} else if (curType instanceof InterfaceType) {
    		superTypes = JdiSafeAccess.safeSuperinterfaces((InterfaceType)curType);
    		if (superTypes == null)
    			return null;
    	} else
    		return null;
    	for (int ix = 0; ix < superTypes.size(); ++ix) {
    		ReferenceType subType = superTypes.get(ix);
    		ReferenceType[] subTypes = JdiSafeAccess.safeEquals(subType, superType) ? new ReferenceType[fillOffset + 1] : buildSuperTypePath(subType, superType, fillOffset + 1);
    		if (subTypes != null) {
    			subTypes[fillOffset] = subType;
    			return subTypes;
    		}
    	}
    	return null;
    }
    
    /**
     * Formats a specified JDI value as text
     * @param value The value to format
     * @return The text representation of the specified value, or null
     * if the requested value must be formatted as a variable value rather
     * then as a simple value
     */
    public static String formatValue(Value value) {
        if (value == null)
            return null;
        if (value instanceof PrimitiveValue) {
            if (value instanceof CharValue) {
                String valStr = JdiSafeAccess.safeValueString(value);
                return "" + TextUtils2.escapeJava(valStr, true) + "";
            }
            return JdiSafeAccess.safeValueString(value);
        }
        if (value instanceof StringReference) {
            StringReference stringRef = (StringReference)value;
            String valStr = JdiSafeAccess.safeStringValue(stringRef);
            return "" + TextUtils2.escapeJava(valStr, false) + "";
        }
        return null;
    }

    /**
     * Compares two types for inheritance relation or for display order.
     * The method may yield varying results when types with multiple
     * inheritance are compared
     * @param fieldType The first type to compare
     * @param fieldType2 The second type to compare
     * @return 0 if both types are equal, +1 if fieldType2 is a super class
     * of fieldType, -1 for other pairs of class types or if only fieldType is
     * a class type, the case insensitive comparison of the names of two
     * interface types, otherwise +1
     */
    public static int compareTypes(ReferenceType fieldType, ReferenceType fieldType2) {
        if (JdiSafeAccess.safeEquals(fieldType, fieldType2))
            return 0;
        if (fieldType instanceof ClassType && fieldType2 instanceof ClassType) {
            for (ClassType linkType = (ClassType)fieldType; linkType != null; linkType = JdiSafeAccess.safeSuperclass(linkType)) {
                if (JdiSafeAccess.safeEquals(linkType, fieldType2))
                    return +1;
            }
            return -1;
        }
        if (fieldType instanceof InterfaceType && fieldType2 instanceof InterfaceType)
            return JdiSafeAccess.safeTypeName(fieldType).compareToIgnoreCase(JdiSafeAccess.safeTypeName(fieldType2));
        if (fieldType instanceof ClassType)
            return -1;
        return +1;
    }
    
    /**
     * Gets the modifiers of a specified type component
     * @param component The type component for which the modifiers
     * keywords are requested
     * @return The modifiers as space separated keywords
     */
    public static String getModifiers(TypeComponent component) {
    	return getModifiers(component, false);
    }
    
    /**
     * Gets the modifiers of a specified type component
     * @param component The type component for which the modifiers
     * keywords are requested
     * @param forcePublic true to specify the modifier public
     * @return The modifiers as space separated keywords
     */
    public static String getModifiers(TypeComponent component, boolean forcePublic) {
        StringBuilder modifiers = new StringBuilder();
        if (component.isPublic() || forcePublic)
            modifiers.append(strings[52]);
        else if (component.isPrivate())
            modifiers.append(strings[54]);
        else if (component.isProtected())
            modifiers.append(strings[53]);
        if (component.isFinal()) {
            if (modifiers.length() > 0)
                modifiers.append(strings[57]);
            else
                modifiers.append(strings[51]);
        }
        if (component.isStatic()) {
            if (modifiers.length() > 0)
                modifiers.append(strings[55]);
            else
                modifiers.append(strings[56]);
        }
        return modifiers.toString();
    }
    
    /**
     * Gets the JVM type identification for a specified Java primitive
     * type name
     * @param typeName The type name to convert
     * @return The JVM type identification if the specified name identifies a
     * primitive type, otherwise null
     */
    public static String getPrimitiveTypeName(String typeName) {
    	if (reservedNames == null) {
    		Map map = new HashMap(8);
    		map.put(strings[19], "");
    		map.put(strings[18], "");
    		map.put(strings[16], "");
    		map.put(strings[22], "");
    		map.put(strings[17], "");
    		map.put(strings[15], "");
    		map.put(strings[14], "");
    		map.put(strings[21], "");
    		map.put(strings[20], "");
    		reservedNames = map;
    	}
    	return (String)reservedNames.get(typeName);
    }
    
    /**
     * Gets the Java type name for a specified encoded primitive type name
     * @param fieldSignature The JDI single character primitive type identification
     * @return The Java primitive type name if the specified name identifies a
     * primitive type name, otherwise null
     */
    public static String getPrimitiveTypeName(char fieldSignature) {
    	if (reservedCharNames == null) {
    		Map map = new HashMap(8);
    		map.put("", strings[19]);
    		map.put("", strings[18]);
    		map.put("", strings[16]);
    		map.put("", strings[22]);
    		map.put("", strings[17]);
    		map.put("", strings[15]);
    		map.put("", strings[14]);
    		map.put("", strings[21]);
    		map.put("", strings[20]);
    		reservedCharNames = map;
    	}
       	return (String)reservedCharNames.get(String.valueOf(fieldSignature));
    }

    /**
     * Gets the list of directory and archive files entries on the class
     * path on a specified virtual machine
     * @param virtualMachine The VM object for which the class path is
     * requested
     * @return A list of identified elements, or null if the class path
     * is unreachable
     */
    public static List getClassPathEntries(VirtualMachine virtualMachine) {
    	if (! (virtualMachine instanceof PathSearchingVirtualMachine))
    		return null;
        List javaPaths = new ArrayList();
        PathSearchingVirtualMachine pathMachine = (PathSearchingVirtualMachine)virtualMachine;
        String baseDir = pathMachine.baseDirectory();
        for (String rawPath : pathMachine.classPath()) {
        	if (rawPath.length() == 0)
                continue;
        	String filePath = rawPath;
        	if (! new File(filePath).isAbsolute() && baseDir != null)
        		filePath = baseDir + File.separatorChar + filePath;
            javaPaths.add(FileUtils.canonicalPath(filePath));
        }
        return javaPaths;
    }

    /**
     * Checks that a specified class file is on the specified class path
     * assuming that a class with a specified package name is located in the
     * directory containing the specified class file
     * @param classFile The name of a class file expected to be on the
     * specified class path
     * @param packageName The name of the package in which the specified
     * class is expected to be defined, or null if no package name exist
     * @param classPathEntries The list of class path entries
     * @return true if the class file is on the compile time class path,
     * otherwise false
     */
    public static boolean isInClassPath(String classFile, String packageName, List classPathEntries) {
    	File classParent = new File(classFile).getParentFile();
    	for (Object classPathObj : classPathEntries) {
    		File classPathFile = new File((String)classPathObj);
    		if (! classPathFile.isDirectory())
    			continue;
    		if (packageName != null)
    			classPathFile = new File(classPathFile, packageName.replace('.', File.separatorChar));
    		if (classPathFile.equals(classParent))
    			return true;
    	}
    	return false;
    }

    /**
     * Gets a short description of a specified JDI value
     * @param value The value to describe
     * @return The short description constructed from the type
     * of the specified value
     */
	public static String describeValue(Value value) {
		try {
			if (value == null)
				return strings[28];
			if (value instanceof StringReference) {
				StringReference stringValue = (StringReference)value;
				String stringContent = "";
				ReferenceType stringType = JdiSafeAccess.safeReferenceType(stringValue);
				try {
					Field countField = stringType.fieldByName(strings[24]);
					if (stringValue.getValue(countField) != null)
						stringContent = JdiSafeAccess.safeStringValue(stringValue);
				} catch (Throwable e) {
				}
				if (stringContent.length() < 15)
					return "" + stringContent + "";
				return "" + stringContent.substring(0, 12) + strings[26];
			}
			if (value instanceof ObjectReference) {
				ObjectReference objectRef = (ObjectReference)value;
				ReferenceType refType = JdiSafeAccess.safeReferenceType(objectRef);
				if (refType == null)
					return null;
				String typeName = JdiSafeAccess.safeValueTypeName(value);
			    if (typeName.startsWith(strings[23]) && (typeName.equals(strings[32]) || typeName.equals(strings[35]) || typeName.equals(strings[31]) || typeName.equals(strings[38]) || typeName.equals(strings[36]) || typeName.equals(strings[30]) || typeName.equals(strings[34]))) {
					Value fieldValue = null;
					try {
						Field valueField = refType.fieldByName(strings[24]);
						fieldValue = objectRef.getValue(valueField);
					} catch (Throwable e) {
					}
					if (fieldValue != null && fieldValue instanceof PrimitiveValue) {
						String fieldText = JdiSafeAccess.safeValueString(fieldValue);
						if (fieldValue instanceof CharValue)
							return "" + TextUtils2.escapeJava(JdiSafeAccess.safeValueString(fieldValue), true) + "" + strings[29] + ((CharValue)fieldValue).intValue();
						return fieldText;
					}
				} else if (refType instanceof ClassType && JdiSafeAccess.safeIsEnum((ClassType)refType)) {
					Value fieldValue = null;
					try {
						Field nameField = refType.fieldByName(strings[33]);
						fieldValue = objectRef.getValue(nameField);
					} catch (Throwable e) {
					}
					if (fieldValue != null && fieldValue instanceof StringReference)
						return JdiSafeAccess.safeStringValue((StringReference)fieldValue);
				}
				return null;
			}
			String valueStr = JdiSafeAccess.safeValueString(value);
			if (value instanceof CharValue) {
				return "" + TextUtils2.escapeJava(JdiSafeAccess.safeValueString(value), true) + "" + strings[29] + ((CharValue)value).intValue();
			}
			return valueStr; 
		} catch (ObjectCollectedException e) {
			return strings[37];
		} catch (VMDisconnectedException e) {
			return strings[25];
		} catch (VMOutOfMemoryException e) {
			return strings[27];
		}
	}
	
	/**
	 * Formats a value string either as an object value or as
	 * an ordinary value
	 * @param entryLabel The text to write before the value identification
	 * @param fieldValue The value to add
	 * @param valueLabelType The string to write before the value name
	 * if the value is not an object reference, or null to not write
	 * any value name 
	 * @param entryName The name of the value
	 * @return The formatted value text
	 */
	public static String formatLabeledValue(String entryLabel, Value fieldValue, String valueLabelType, String entryName) {
        StringBuilder buffer = new StringBuilder();
        boolean isObjectRef = fieldValue instanceof ObjectReference;
        if (entryLabel != null) {
	        buffer.append(entryLabel);
	        buffer.append(" ");
        }
        if (isObjectRef)
        	buffer.append(strings[61]);
        else if (valueLabelType != null)
        	buffer.append(strings[59]);
        if (valueLabelType != null) {
        	buffer.append(Util.encodeString(valueLabelType, true));
	        buffer.append(" ");
        }
        if (isObjectRef) {
        	buffer.append(strings[62]);
        	buffer.append(String.valueOf(JdiSafeAccess.safeUniqueId((ObjectReference)fieldValue)));
        	buffer.append(strings[29]);
            int arrayLength = -1;
            if (fieldValue instanceof ArrayReference)
                arrayLength = JdiSafeAccess.safeArrayLength((ArrayReference)fieldValue);
            String valueTypeName = JdiSafeAccess.safeValueTypeName(fieldValue);
            if (valueTypeName.endsWith(strings[58]) && arrayLength >= 0)
                valueTypeName = valueTypeName.substring(0, valueTypeName.length() - 1) + arrayLength + "";
            buffer.append(valueTypeName);
            buffer.append("");
        }
        if (entryName != null && entryName.length() > 0) {
	        if (isObjectRef)
	        	buffer.append(strings[60]);
	        else
	        	buffer.append(strings[63]);
	        buffer.append(entryName);
        }
        return buffer.toString();
    }
	
	/**
	 * Converts a specified method descriptor or type signature to a display signature
	 * @param jvmMethodSignature The method descriptor or type signature to convert
	 * @param methodName The name to append after the return type
	 * @param returnReferences A set to return all type names found in the input
	 * string, or null
	 * @return The display string for the specified signature
	 */
	public static String formatMethodSignature(String jvmMethodSignature, String methodName, Set returnReferences) {
		String jvmSignature = jvmMethodSignature.trim();
		int sourceOffset = 0;
		int endLength = jvmSignature.length();
		if (sourceOffset >= endLength || jvmSignature.charAt(sourceOffset) != '(') {
			String returnType = parseTypeName(jvmSignature, sourceOffset, null);
			if (returnReferences != null)
				returnReferences.add(returnType);
			return returnType + " " + methodName;
		}
		++sourceOffset;
		StringBuilder parameterTypes = new StringBuilder();
		parameterTypes.append('(');
		int argumentCount = 0;
		int[] targetOffsetRef = new int[1];
		while (sourceOffset < endLength && jvmSignature.charAt(sourceOffset) != ')') {
			if (argumentCount > 0) {
				parameterTypes.append(',');
			}
	        String paramText = parseTypeName(jvmSignature, sourceOffset, targetOffsetRef);
	        if (returnReferences != null)
	        	returnReferences.add(paramText);
        	parameterTypes.append(paramText);
			sourceOffset = targetOffsetRef[0];
			++argumentCount;
		}
		++sourceOffset;
    	parameterTypes.append(')');
        String returnType = parseTypeName(jvmSignature, sourceOffset, null);
        if (returnReferences != null)
        	returnReferences.add(returnType);
		return returnType + " " + methodName + parameterTypes.toString();
	}

    /**
     * Parses a JDI encoded field type signature and returns a text string
     * describing the encoded type with referenced type using
     * fully qualified Java type names
     * @param signature The JDI type signature to parse
     * @param offset The offset into the specified signature at which to start
     * the parsing
     * @param targetOffset An array with one integer which on return has the offset
     * of the first character after the parsed type signature
     * @return A text string describing the type with fully qualified class names
     * @throws StringIndexOutOfBoundsException if the specified field signature
     * contains corrupt type signature information
     */
    public static String parseTypeName(String signature, int offset, int[] targetOffset) {
        StringBuilder buffer = new StringBuilder();
        int dims = 0;
        int pos = offset;
        int length = signature.length();
        while (pos < length && signature.charAt(pos) == '[') {
            ++pos;
            ++dims;
        }
        if (pos < length && signature.charAt(pos) == 'L') {
            ++pos;
            int pos2 = signature.indexOf(';', pos);
            if (pos2 >= 0) {
                buffer.append(signature.substring(pos, pos2).replace('/', '.'));
                pos = pos2 + 1;
            }
        } else {
        	char sigCh = signature.charAt(pos);
            String primName = getPrimitiveTypeName(sigCh);
            ++pos;
            if (primName != null)
                buffer.append(primName);
        }
        int dim = 0;
        while (dim < dims) {
            buffer.append(strings[58]);
            ++dim;
        }
        if (targetOffset != null)
        	targetOffset[0] = pos;
        return buffer.toString();
    }
    
	/**
	 * Converts a specified programmatic method signature to the
	 * method type signature and the method name needed for identifying
	 * the method
	 * @param callSignature The method signature to parse and convert
	 * @return An array with text strings consisting of method type signature
     * and method name
	 * @throws MessageException if the specified method signature is corrupt
	 */
	public static String[] parseMethodDescriptor(String callSignature) throws MessageException {
		String methodCall = callSignature.replaceAll(strings[7], "");
		String[] signatures = new String[2];
		Matcher m = signaturePattern.matcher(methodCall);
		if ( ! m.find(0))
			throw new MessageException(strings[12] + callSignature + strings[13]);
		String returnTypeSignature = methodCall.substring(0, m.start());
		String invalidIdentifier = findInvalidName(returnTypeSignature, true);
		if (invalidIdentifier != null)
			throw new MessageException("" + returnTypeSignature + strings[5] + invalidIdentifier);
		int pos1 = m.end();
		int pos2 = methodCall.indexOf('(', pos1);
		if (pos2 < pos1 + 1)
			throw new MessageException(strings[11] + methodCall.substring(pos1) + strings[13]);
		String methodName = methodCall.substring(pos1, pos2).trim();
		signatures[1] = methodName;
		if (methodName.endsWith(strings[6]))
			methodName = methodName.substring(0, methodName.length() - strings[6].length()) + "";
		if (methodName.endsWith(strings[9]))
			methodName = methodName.substring(0, methodName.length() - strings[9].length()) + "";
		invalidIdentifier = findInvalidName(methodName, false);
		if (invalidIdentifier != null)
			throw new MessageException("" + methodName + strings[8] + invalidIdentifier);
		pos1 = methodCall.indexOf(')', pos2 + 1);
		if (pos1 < 0)
			throw new MessageException(strings[10] + methodCall.substring(pos2) + strings[13]);
		String argumentList = methodCall.substring(pos2 + 1, pos1);
		String[] parameterSignatures = argumentList.split("", 0);
		StringBuilder parameterTypes = new StringBuilder();
		parameterTypes.append('(');
		boolean isFirstParameter = true;
		for (int i = 0; i < parameterSignatures.length; ++i) {
			String parameterSignature = parameterSignatures[i].trim();
			if (parameterSignature.length() == 0)
				continue;
			if (isFirstParameter)
				isFirstParameter = false;
			else
				parameterTypes.append(',');
			parameterTypes.append(toJvmTypeName(parameterSignature));
		}
		parameterTypes.append(')');
		parameterTypes.append(toJvmTypeName(returnTypeSignature));
		signatures[0] = parameterTypes.toString();
		return signatures;
	}
    
	/**
	 * Converts a Java type name to a corresponding JVM type identification
	 * @param typeName The Java type name to convert
	 * @return The JVM type identification
	 * @throws MessageException if the Java type name contains invalid 
	 * identifier names
	 */
	public static String toJvmTypeName(String typeName) throws MessageException {
		String cleanSignature = typeName.replaceAll(strings[7], "");
		cleanSignature = cleanSignature.replaceAll(strings[47], "");
		cleanSignature = cleanSignature.replaceAll(strings[48], "");
		int ix = cleanSignature.length();
		int dims = 0;
		while (ix > 0 && cleanSignature.charAt(ix - 1) == ']') {
			--ix;
			if (ix == 0 || cleanSignature.charAt(ix - 1) != '[')
				throw new MessageException(strings[50] + typeName + strings[13]);
			--ix;
			++dims;
		}
		String className = cleanSignature.substring(0, ix);
		String jvmTypeName;
		String primName = getPrimitiveTypeName(className);
		if (primName != null)
			jvmTypeName = primName;
		else {
			String invalidName = findInvalidName(className, false);
			if (invalidName != null)
				throw new MessageException("" + className + strings[49] + invalidName);
			className = className.replace('.', '/');
			jvmTypeName = "" + className + "";
		}
		if (dims == 0)
			return jvmTypeName;
		StringBuilder typeSignature = new StringBuilder();
		for (int i = 0; i < dims; ++i)
			typeSignature.append('[');
		typeSignature.append(jvmTypeName);
		return typeSignature.toString();
	}
	
	/**
	 * Scans a specified type name and returns the first invalid name
	 * identifier it finds
	 * @param typeName The name to scan for invalid names
	 * @param hasJvmIndexBrackets true to strip trailing array brackets
	 * from the type name before it is scanned
	 * @return null if no invalid name identifiers are found, otherwise the
	 * first invalid name identifier found
	 */
	public static String findInvalidName(String typeName, boolean hasJvmIndexBrackets) {
		String className = typeName;
		int ix = className.indexOf('[');
		if (hasJvmIndexBrackets && ix >= 0) {
			ix = className.length();
			while (ix > 2 && className.charAt(ix - 1) == ']' && className.charAt(ix - 2) == '[')
				ix -= 2;
			className = className.substring(0, ix);
		}
		String[] codeNames = className.split(strings[46]);
		for (int i = 0; i < codeNames.length; ++i) {
			String invalidName = checkIdentifier(codeNames[i]);
			if (invalidName != null)
				return invalidName;
		}
		return null;
	}
	
	/**
	 * Checks that a specified identifier is a valid identifier
	 * @param identifier The identifier to examine
	 * @return null if the specified identifier is a valid Java
     * identifier, otherwise an error message is returned explaining
     * why the specified input is not a valid Java identifier
	 */
	public static String checkIdentifier(String identifier) {
		if (identifier.length() == 0)
			return strings[4];
		if (! Character.isJavaIdentifierStart(identifier.charAt(0)))
			return "" + identifier.charAt(0) + strings[2] + strings[1];
		for (int i = 1; i < identifier.length(); ++i) {
			if (! Character.isJavaIdentifierPart(identifier.charAt(i)))
				return "" + identifier.charAt(i) + strings[2] + strings[3];
		}
		return null;
	}
	
	/**
	 * Checks whether a specified name starts with one of the reserved prefixes
	 * @param name The name to check
	 * @return true if this name starts with a reserved prefix, otherwise
	 * false
	 */
	public static boolean isReservedName(String name) {
		return name.startsWith(strings[39])
			|| name.startsWith(strings[41])
			|| name.startsWith(strings[40])
			|| name.startsWith(strings[43])
		    || name.startsWith(strings[42]);
	}
	
	private static char[] toXorChars(String text) {
		char[] buffer = text.toCharArray();
		if (buffer.length == 1)
			buffer[0] ^= 0x26;
		return buffer;
	}
	
	private static String xorDecode(char[] buffer) {
		int modVal = 0;
		int sign = 0;
		final int length = buffer.length;
		while (sign < length) {
			switch (sign % 5) {
			case 0:
				modVal = 9;
				buffer[sign] ^= modVal;
				break;
			case 1:
				modVal = 20;
				buffer[sign] ^= modVal;
				break;
			case 2:
				modVal = 120;
				buffer[sign] ^= modVal;
				break;
			case 3:
				modVal = 55;
				buffer[sign] ^= modVal;
				break;
			default:
				modVal = 38;
				buffer[sign] ^= modVal;
				break;
			}
			++sign;
		}
		return new String(buffer).intern();
	}
}
