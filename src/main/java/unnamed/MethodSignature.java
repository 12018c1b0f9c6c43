package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Method;
import com.sun.jdi.NativeMethodException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A method signature, together with the texts used to display and to sort it.
 */
public class MethodSignature extends MemberInfo
{
    /** Distance value assigned to a pair of classes between which there is no superclass relationship. */
    private static final int UNRELATED_DISTANCE = 10000;

    /** The method this signature is for. */
    private Method method;

    /** Whether the method is public or protected. */
    private boolean accessible;

    /** The generic signature of the method, or null. */
    private String descriptor2;

    /** The superclass distance between the declaring type and the source type; 0 if there is no declaring type. */
    private int depth;

    /** The text shown for this signature. */
    private String displayText;

    /** The primary key used in sorting. */
    private String sortKey;

    /** The order number compared by {@link #comparePrimary}. */
    private int order;

    private ReferenceType declaringType;

    static private String[] strings;

    static
    {
        strings = new String[]
        {
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars("")),
        unscramble(  toXorChars(""))
        };
    }


    /**
     * Constructs a signature for the specified method.
     * @param method the method object, used in the signature
     * @param superNeeded flags for the arguments that may need a "super" reference; an entry is cleared where such a
     *     reference can't be used. May be {@code null}
     * @param targetType the type compared with the declaring type to decide whether a nonvirtual call is possible
     * @param sourceType the type whose superclass distance to the declaring type is measured; for constructors its
     *     type parameters are shown
     * @param argumentAccess the argument nodes whose types are checked against the declaring type
     * @param variableTypes the {@code VariableInfo}s whose accessibility is checked
     * @param typeParams the type parameters used when parsing the generic signature
     * @param resolver a {@code SignatureResolver} that supplies the type parameters shown for a constructor
     * @param order the order number
     * @param declaringType the declaring type, or {@code null} to take it from the method
     * @param macroApplicable passed on when building the modifier text
     */
    public MethodSignature( Method method, boolean[] superNeeded, ReferenceType targetType, ReferenceType sourceType,
        List argumentAccess, List variableTypes, List typeParams, SignatureResolver resolver, int order, ReferenceType declaringType,
         boolean macroApplicable)
    {
        this.method = method;
        if( this.method.isPublic())
        {
            accessible = true;
        } else
        {
            if( this.method.isProtected())
            {
                accessible = true;
            } else
            {
                accessible = false;
            }
        }

        String m = JdiSafeAccess.safeSignature( method );

        descriptor2 = JdiSafeAccess.safeComponentGenericSignature( method );
        String[] returnType = new String[1];
        String[] simpleReturnType = new String[1];
        DisplayEntry2[] arguments = buildArguments( method, typeParams, returnType, simpleReturnType, descriptor2);

        boolean constructor = method.isConstructor();

        TypeParameter[] classParams = null;
        if( constructor)
        {
            classParams = resolver.getVariables( sourceType);
        }

        this.order = order;

        if( declaringType != null)
        {
            this.declaringType = declaringType;
        } else
        {
            this.declaringType = JdiSafeAccess.safeDeclaringType(method);
        }

        ApplicabilityKind[] analysis = new ApplicabilityKind[argumentAccess.size()];
        for( int i = 0; i < argumentAccess.size(); ++ i)
        {
            ReferenceType argType = (ReferenceType)( (VariableNode)( argumentAccess.get( i))).getType().getNativeType();
            analysis[ i] = JdiTypeUtil.getTypeRelation( this.declaringType, argType);
            if( !( superNeeded == null || !superNeeded[ i]) && analysis[ i] == ApplicabilityKind.SUPER && this.declaringType instanceof ClassType
                && argType instanceof ClassType)
            {
                boolean flag;
                if( method.isPrivate())
                {
                    flag = false;
                } else
                {
                    ClassType commonType = JdiTypeUtil.findDirectSubclassOf( ( ClassType)( this.declaringType), ( ClassType) argType);
                    flag = commonType == null || JdiTypeUtil.isAccessible( commonType, this.declaringType, commonType, method, AccessLevel.CLASS);
                }

                if( !flag)
                {
                    superNeeded[ i] = false;
                }
            }
        }

        depth = this.declaringType == null? 0: distanceBetween( this.declaringType, sourceType);

        boolean[] accessibility = new boolean[variableTypes.size()];
        for( int i = 0; i < variableTypes.size(); ++ i)
        {
            VariableInfo vc = ( VariableInfo) variableTypes.get( i);
            accessibility[ i] = JdiTypeUtil.isAccessible( vc.getType(), this.declaringType, sourceType, method, vc.getOwner());
        }

        String mName = method.name();

        String type = this.declaringType == null? "": JdiSafeAccess.safeTypeName((Type)(this.declaringType));
        String methodName = mName;

        if( constructor)
        {
            int index = type.lastIndexOf( ( '.'));
            methodName = index < 0? type: type.substring( index + 1);
        }

        boolean staticMethod = method.isStatic();
        boolean mainContextMember;
        if( staticMethod)
        {
            mainContextMember = method.isPublic() && methodName.equals(strings[7]) && m.equals(strings[10]);
        } else
        {
            mainContextMember = false;
        }

        boolean canInvokeNonVirtual;
        if( staticMethod || method.isPrivate())
        {
            canInvokeNonVirtual = false;
        } else
        {
            if( method.isFinal() || this.declaringType == null)
            {
                canInvokeNonVirtual = false;
            } else
            {
                boolean sameClass = JdiSafeAccess.safeEquals( this.declaringType, targetType);
                canInvokeNonVirtual = !sameClass;
            }
        }

        StringBuilder fs = new StringBuilder();
        StringBuilder cs = new StringBuilder();

        if( !constructor)
        {
            cs.append( methodName);
            cs.append( ' ');
            fs.append( methodName);
            fs.append( strings[3]);
        }
        String mod = JdiTypeUtil.getModifiers( method, macroApplicable);
        if( mod.length() > 0)
        {
            fs.append( mod);
            fs.append( " ");
        }
        boolean abstractMethod = method.isAbstract();

        if( abstractMethod)
        {
            fs.append( strings[ 9]);
        }
        if( method.isSynchronized())
        {
            fs.append( strings[4]);
        }

        String simpleType = "";
        String returnTypeName = null;
        String simpleRetTypeName = null;
        if( !constructor)
        {
            simpleType = method.returnTypeName() + " ";

            returnTypeName = simpleType.substring( 0, simpleType.length() - 1);
            simpleRetTypeName = simpleReturnType[ 0];
            fs.append( simpleRetTypeName);
            fs.append( " ");
        }

        fs.append( methodName);

        if( classParams != null)
        {
            fs.append( "<");
            for( int k = 0; k < classParams.length; ++ k)
            {
                if( k > 0)
                {
                    fs.append( strings[8]);
                }
                fs.append( classParams[ k].getName());
            }
            fs.append( ">");
        }

        fs.append( "(");
        for( int i = 0; i < arguments.length; ++ i)
        {
            fs.append( arguments[ i].getDisplayText());
            cs.append( DisplayEntry2.typeNameOf( arguments[ i]));
            cs.append( ' ');
            if( i + 1 < arguments.length)
            {
                fs.append( strings[8]);
            }
        }
        fs.append( ")");

        if( this.declaringType != null && !constructor)
        {
            fs.append(strings[ 11]+type+"."+methodName+strings[ 6]);
        }

        displayText = fs.toString();
        cs.append( staticMethod? "": "");
        cs.append( abstractMethod? "": "");
        cs.append( simpleType);
        sortKey = cs.toString();

        String stringSig= m;
        int index2= stringSig.lastIndexOf(')');

        if(index2>=0){
          stringSig= stringSig.substring( 0, index2+1);
        }

        String simpleSig= returnType[0]+JdiTypeUtil.simplifyTypeName(returnType[0], returnTypeName, true);

        EnumSet<MethodFlag> flags= EnumSet.noneOf(MethodFlag.class);
        if(constructor){
          flags.add(MethodFlag.CONSTRUCTOR);
        }
        if(method.isSynthetic()){
          flags.add(MethodFlag.SYNTHETIC);
        }
        if(staticMethod){
          flags.add(MethodFlag.STATIC);
        }
        if(abstractMethod){
          flags.add(MethodFlag.ABSTRACT);
        }
        if(mainContextMember){
          flags.add(MethodFlag.ENTRY_POINT);
        }
        if(canInvokeNonVirtual){
          flags.add(MethodFlag.CAN_INVOKE_NONVIRTUAL);
        }
        if(method.isVarArgs()){
          flags.add(MethodFlag.VARARGS);
        }
        initialize( mName, arguments, classParams, methodName+strings[5]+stringSig, m, returnTypeName, simpleRetTypeName,
            returnType[0], simpleSig, superNeeded, accessibility, analysis, type, flags);
    }

    private static DisplayEntry2[] buildArguments( Method method, List typeParams, String[] returnType, String[] simpleReturnType, String stringSignature)
    {
        List argTypeNames = method.argumentTypeNames();

        returnType[0] = method.returnTypeName();

        simpleReturnType[0] = simpleNameOf( method.returnTypeName());

        DisplayEntry2[] args = new DisplayEntry2[argTypeNames.size()];
        List argTypes = null;

        try
        {
            argTypes = method.argumentTypes();
        } catch( ClassNotLoadedException e)
        {
        }

        List arguments = null;

        try
        {
            arguments = method.arguments();
        } catch( AbsentInformationException e)
        {
        } catch( NativeMethodException e)
        {
        }

        List stringArgTypes = null;
        List stringSimpleArgTypes = null;
        if( stringSignature != null)
        {
            stringSimpleArgTypes = new ArrayList();
            stringArgTypes = parseSignature( stringSignature, typeParams, true, stringSimpleArgTypes);
            if( stringArgTypes.size() != argTypeNames.size() + 1)
            {
                stringArgTypes = null;
                stringSimpleArgTypes = null;
            }
        }

        // Types parsed from the generic signature if available, else the plain type names
        List shownArgTypes = stringArgTypes == null? argTypeNames: stringArgTypes;

        int startIndex = 0;

        boolean varArgs = method.isVarArgs();
        int renamedCount = argTypeNames.size() - ( arguments == null? 0: arguments.size());
        for( int i = 0; i < renamedCount; ++ i)
        {
            args[ i] = new DisplayEntry2( ( String)( shownArgTypes.get( i)), stringSimpleArgTypes == null? simpleNameOf( ( String)( shownArgTypes.get( i))): ( String)( stringSimpleArgTypes.get( i)), ( String)( argTypeNames.get( i)), null, argTypes == null? null: ( Type)( argTypes.get( i)),  varArgs && arguments == null && i == renamedCount - 1);
        }

        while( arguments != null && startIndex < arguments.size())
        {
            LocalVariable argument = ( LocalVariable)( arguments.get( startIndex));
            Type type;
            try
            {
                type = argument.type();
            } catch( ClassNotLoadedException e)
            {
                type = null;
            }

            String suffix = "";

            if( renamedCount > 0)
            {
                String argTypeName = argument.typeName();

                if( !argTypeName.equals( ( String)( argTypeNames.get( startIndex + renamedCount))))
                {
                    suffix = strings[2];
                }
            }

            String renamedType = ( String)( shownArgTypes.get( startIndex + renamedCount)) + suffix;
            String simpleType = ( stringSimpleArgTypes == null? simpleNameOf( ( String)( shownArgTypes.get( startIndex + renamedCount))): ( String)( stringSimpleArgTypes.get( startIndex + renamedCount))) + suffix;
            String javaType = ( String)( argTypeNames.get( startIndex + renamedCount)) + suffix;
            String argName = argument.name();

            args[ startIndex + renamedCount] = new DisplayEntry2( renamedType, simpleType, javaType, argName, type, varArgs && startIndex == arguments.size() - 1);
            ++ startIndex;
        }

        if( stringArgTypes != null)
        {
            returnType[ 0] = ( String)( stringArgTypes.get( stringArgTypes.size() - 1));
        }

        if( stringSimpleArgTypes != null)
        {
            simpleReturnType[ 0] = ( String)( stringSimpleArgTypes.get( stringSimpleArgTypes.size() - 1));
        }

        return args;
    }

    /**
     * Returns the superclass distance between two class types: zero or negative if {@code type1} is {@code type2} or one
     * of its superclasses, positive if {@code type2} is a superclass of {@code type1}, 0 if either is not a class type.
     */
    private static int distanceBetween( ReferenceType type1, ReferenceType type2)
    {
        if( !( type1 instanceof ClassType) || !( type2 instanceof ClassType))
        {
            return 0;
        }

        try
        {
            ClassType cls = (ClassType)type2;
            int oppositeDistance = 0;
            while( cls != null)
            {
                if( JdiSafeAccess.safeEquals(type1, cls)) return oppositeDistance;
                cls = JdiSafeAccess.safeSuperclass(cls);
                -- oppositeDistance;
            }

            int distance = 0;
            cls = (ClassType)type1;
            while( cls != null)
            {
                if( JdiSafeAccess.safeEquals(type2, cls)) return distance;
                cls = JdiSafeAccess.safeSuperclass(cls);
                ++ distance;
            }

            return MethodSignature.UNRELATED_DISTANCE;
        } catch( ObjectCollectedException e)
        {
        } catch( VMDisconnectedException e)
        {
        } catch( VMOutOfMemoryException e)
        {
        }

        return MethodSignature.UNRELATED_DISTANCE;
    }

    /**
     * Removes the package name from a type name, ignoring dots inside its type arguments.
     */
    private static String simpleNameOf( String name)
    {
        int index = name.indexOf( ( '<'));
        if( index < 0)
        {
            index = name.length();
        }

        int p = name.lastIndexOf( ( '.'), index);
        if( p >= 0)
        {
            name = name.substring( p + 1);
        }

        return name;
    }

    private static List parseSignature( String signature, List classParams, boolean canonicalLang, List simpleList)
    {
        List result = new ArrayList();
        int start = 0;
        int end = signature.length();

        List typeParams = classParams;

        if( signature.charAt( start) == '<')
        {
            IndexedItems methodParams = TypeSignatureParser.parseTypeArgs( signature, start);
            if( methodParams == null)
            {
                return result;
            }

            start = methodParams.getIndex();

            if( typeParams == null)
            {
                typeParams = methodParams.getItems();
            } else
            {
                List jointList = typeParams;
                typeParams = new ArrayList( methodParams.getItems());
                typeParams.addAll( jointList);
            }
        }

        if( signature.charAt( start) != '(')
        {
            return result;
        }

        ++ start;
        while( start < end && signature.charAt( start) != ')')
        {
            StringBuilder type = new StringBuilder();
            StringBuilder simpleType = new StringBuilder();
            start = TypeSignatureParser.parseType( signature, start, end, null, type, simpleType, false, typeParams, canonicalLang? 1: 0);
            result.add( type.toString());
            simpleList.add( simpleType.toString());
        }

        if( ++ start >= end)
        {
            return result;
        }

        StringBuilder type = new StringBuilder();
        StringBuilder simpleType = new StringBuilder();
        TypeSignatureParser.parseType( signature, start, end, null, type, simpleType, false, typeParams, canonicalLang? 1: 0);
        result.add( type.toString());
        simpleList.add( simpleType.toString());
        return result;
    }

    /** Shows this signature in a more readable form. */
    @Override
    public String toString()
    {
        if( isOverridden())
        {
            return "*" + displayText;
        }

        return displayText;
    }

    /** Compares two signatures by sort key, then distance, then display text. */
    public int compareSignature( BrowseRequest request )
    {
        MethodSignature other = (MethodSignature)request;
        int result = sortKey.compareTo( other.sortKey);
        if( result != 0)
        {
            return result;
        }

        if( depth != other.depth)
        {
            return depth < other.depth? -1: 1;
        }

        return displayText.compareTo( other.displayText);
    }

    @Override
    public boolean equals( Object obj)
    {
        if( !( obj instanceof MethodSignature))
        {
            return false;
        }

        MethodSignature other = ( MethodSignature) obj;

        if( !sortKey.equals( other.sortKey))
        {
            return false;
        }

        if( depth != other.depth)
        {
            return false;
        }

        return displayText.equals( other.displayText);
    }

    @Override
    public int hashCode()
    {
        return sortKey.hashCode() * 7231 + displayText.hashCode() * 31 + depth;
    }

    /** Builds the source link text, or returns {@code null} if there is none. */
    public String getDocAnchor()
    {
        String firstType = getDeclaringClassName();
        if( firstType.equals( ""))
        {
            return null;
        }

        if(( firstType.startsWith( strings[1]) || firstType.startsWith( strings[0])) && !accessible)
        {
            return null;
        }

        StringBuilder buf = new StringBuilder();
        String name = firstType.substring( firstType.lastIndexOf( '.') + 1);
        String signature = descriptor2;
        if( signature == null)
        {
            signature = getDescriptor();
        }

        TypeSignatureParser.parseType( signature, 0, signature.length(), isConstructor()? name: getDisplayName(), buf, null, isConstructor(), null,  ( isVarargs()? 4: 0) + 2);
        return buf.toString();
    }

    /** Compares the order of two signatures. */
    public int comparePrimary( BrowseRequest o2)
    {
        MethodSignature other = ( MethodSignature) o2;
        if( order == other.order)
        {
            return 0;
        } else
        {
            return order < other.order? -1: 1;
        }

    }

    /** The key shared by signatures that differ only in the declaring type. */
    public String getSortKey()
    {
        return sortKey;
    }

    /**
     * Returns the method this signature was generated for.
     */
    public Method getMethod()
    {
        return method;
    }

    public String getArgumentName( int index)
    {
        return DisplayEntry2.nameOf( ( DisplayEntry2) getParameter( index));
    }

    /**
     * Returns the declaring type for the method.
     */
    public ReferenceType getDeclaringType()
    {
        return declaringType;
    }

    public int compareTo( Object o2)
    {
        return compareSignature( ( BrowseRequest) o2);
    }

    private static char[] toXorChars( String string)
    {
        char[] xorChars = string.toCharArray();
        if( xorChars.length == 1)
        {
            xorChars[ 0] ^= 46;
        }
        return xorChars;
    }

    private static String unscramble( char[] chars)
    {
        char ch;
        for(int i= 0, length= chars.length; i<length; i++){
          ch= chars[i];
          int toXor;
          switch( i%5){
            case 0:
              toXor= 76;
              break;
            case 1:
              toXor= 55;
              break;
            case 2:
              toXor= 13;
              break;
            case 3:
              toXor= 17;
              break;
            default:
              toXor= 46;
              break;
          }
          chars[i]= (char)(ch ^ toXor);
        }
        return new String(chars).intern();
    }
}
