package unnamed;

import com.sun.jdi.ArrayType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureResolver {
    private Map parsedCache;
    private Map resolvedCache;

    // Replaces each '\0' followed by a letter ('a' = index 0) with the matching entry of list.
    private static String substitute(String string, List list) {
        int startIndex;
        StringBuilder builder = new StringBuilder(string.length());
        int lastIndex = 0;
        while ((startIndex = string.indexOf(0, lastIndex)) >= 0) {
            builder.append(string.substring(lastIndex, startIndex));
            if (startIndex + 1 >= string.length()) {
                return null;
            }
            int index = string.charAt(startIndex + 1) - 97;
            if (list == null || index < 0 || index >= list.size()) {
                return null;
            }
            builder.append((String) list.get(index));
            lastIndex = startIndex + 2;
        }
        if (lastIndex < string.length()) {
            builder.append(string.substring(lastIndex, string.length()));
        }
        return builder.toString();
    }

    public DisplayEntry[] getVariablesOf(Type type) {
        Type arrayType;
        for (arrayType = type; arrayType != null && arrayType instanceof ArrayType; arrayType = JdiSafeAccess.safeComponentType((ArrayType) arrayType)) {
        }
        if (!(arrayType instanceof ReferenceType)) {
            return null;
        }
        return this.getVariables((ReferenceType) arrayType);
    }

    public TypeParameter[] getVariables(ReferenceType referenceType) {
        ClassSignature classSignature = this.parseCached(referenceType);
        if (classSignature == null) {
            return null;
        }
        List list = classSignature.getTypeParameters();
        if (list == null) {
            return null;
        }
        TypeParameter[] array = new TypeParameter[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            array[i] = (TypeParameter) list.get(i);
        }
        return array;
    }

    private ClassSignature parseCached(ReferenceType referenceType) {
        if (referenceType == null) {
            return null;
        }
        if (this.parsedCache != null) {
            ClassSignature classSignature = (ClassSignature) this.parsedCache.get(referenceType);
            if (classSignature != null) {
                return classSignature;
            }
        }
        String generic = JdiSafeAccess.safeGenericSignature(referenceType);
        if (generic == null) {
            return null;
        }
        ClassSignature parse = ClassSignature.parse(generic);
        if (parse != null) {
            if (this.parsedCache == null) {
                this.parsedCache = new HashMap();
            }
            this.parsedCache.put(referenceType, parse);
        }
        return parse;
    }

    private List resolveVariables(List list, ReferenceType type, ReferenceType referenceType) {
        ReferenceType[] superTypePath;
        ClassSignature classSignature;
        if ((classSignature = this.parseCached((referenceType == null) ? type : referenceType)) == null) {
            return null;
        }
        superTypePath = JdiTypeUtil.getSuperTypePath(type, referenceType);
        List typeParameters = classSignature.getTypeParameters();
        if (superTypePath == null) {
            return typeParameters;
        }
        for (int i = 0; i < superTypePath.length; ++i) {
            String typeName = JdiSafeAccess.safeTypeName((Type) superTypePath[i]);
            if (typeName == null) {
                return typeParameters;
            }
            ClassSignature classSignature2 = this.parseCached(type);
            List typeArguments = (classSignature2 == null) ? null : classSignature2.getTypeArguments(typeName);
            List substituted = null;
            if (typeArguments != null) {
                substituted = new ArrayList(typeArguments.size());
                for (int j = 0; j < typeArguments.size(); ++j) {
                    String s2 = substitute((String) typeArguments.get(j), list);
                    if (s2 == null) {
                        return typeParameters;
                    }
                    substituted.add(s2);
                }
            }
            list = substituted;
            type = superTypePath[i];
        }
        if (list != null && typeParameters != null && list.size() == typeParameters.size()) {
            ArrayList<TypeParameter> array = new ArrayList<TypeParameter>(list.size());
            for (int i = 0; i < list.size(); ++i) {
                String name = ((TypeParameter) typeParameters.get(i)).getName();
                array.add(new TypeParameter(name, (String) list.get(i), ""));
            }
            return array;
        }
        return typeParameters;
    }

    public List resolveCached(List list, ReferenceType referenceType, ReferenceType referenceType2) {
        ReferenceKey referenceKey = new ReferenceKey(list, referenceType, referenceType2);
        if (this.resolvedCache == null) {
            this.resolvedCache = new HashMap();
        }
        List list3;
        if ((list3 = (List) this.resolvedCache.get(referenceKey)) == null && !this.resolvedCache.containsKey(referenceKey)) {
            list3 = this.resolveVariables(list, referenceType, referenceType2);
            this.resolvedCache.put(referenceKey, list3);
        }
        return list3;
    }
}
