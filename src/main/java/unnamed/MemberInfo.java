package unnamed;

import java.util.EnumSet;

public abstract class MemberInfo
    implements BrowseRequest
{

    public MemberInfo()
    {
    }

    public void initialize(String name, DisplayEntry parameters[], DisplayEntry thrownTypes[], String descriptor, String genericSignature, String declaringClassName, String sourceFile, String javadoc, String annotations, 
            boolean paramOptional[], boolean paramMandatory[], ApplicabilityKind paramAnnotations[], String returnType, EnumSet modifiers)
    {
        this.name = name;
        this.parameters = parameters;
        this.thrownTypes = thrownTypes;
        this.descriptor = descriptor;
        this.genericSignature = genericSignature;
        this.declaringClassName = declaringClassName;
        this.sourceFile = sourceFile;
        this.javadoc = javadoc;
        this.annotations = annotations;
        this.paramOptional = paramOptional != null ? (boolean[])paramOptional.clone() : null;
        this.paramMandatory = (boolean[])paramMandatory.clone();
        this.paramAnnotations = (ApplicabilityKind[])paramAnnotations.clone();
        this.returnType = returnType;
        this.modifiers = (EnumSet)modifiers.clone();
    }

    public boolean isAvailable(int index)
    {
        if(paramOptional == null)
            return true;
        else
            return paramOptional[index];
    }

    public boolean isAccessibleAt(int index)
    {
        return paramMandatory[index];
    }

    public boolean isConstructor()
    {
        return modifiers.contains(MethodFlag.CONSTRUCTOR);
    }

    public boolean isSynthetic()
    {
        return modifiers.contains(MethodFlag.SYNTHETIC);
    }

    public boolean isStatic()
    {
        return modifiers.contains(MethodFlag.STATIC);
    }

    public boolean isAbstract()
    {
        return modifiers.contains(MethodFlag.ABSTRACT);
    }
    
    public boolean isEntryPoint()
    {
        return modifiers.contains(MethodFlag.ENTRY_POINT);
    }
    
    public boolean canInvokeNonVirtual()
    {
        return modifiers.contains(MethodFlag.CAN_INVOKE_NONVIRTUAL);
    }
    
    public boolean isVarargs()
    {
        return modifiers.contains(MethodFlag.VARARGS);
    }

    public String getDeclaringClassName()
    {
        return returnType;
    }

    public ApplicabilityKind kindOf(int index)
    {
        return paramAnnotations[index];
    }

    public String getDisplayName()
    {
        return name;
    }
    
    public int getParameterCount()
    {
        return parameters.length;
    }

    public DisplayEntry getParameter(int idx)
    {
        return parameters[idx];
    }
    
    public int getTypeParamCount()
    {
        return thrownTypes == null ? 0 : thrownTypes.length;
    }

    public DisplayEntry getTypeParam(int idx)
    {
        return thrownTypes[idx];
    }
    
    public String getSignature()
    {
        return descriptor;
    }

    public String getDescriptor()
    {
        return genericSignature;
    }

    public String getReturnType()
    {
        return declaringClassName;
    }
    
    public String getPrimaryKey()
    {
        return sourceFile;
    }
    
    public String getSecondaryKey()
    {
        return javadoc;
    }

    public String getAnnotations()
    {
        return annotations;
    }

    public int comparePrimary(BrowseRequest obj)
    {
        MemberInfo member = (MemberInfo)obj;
        if(returnType != null && member.returnType != null)
            return returnType.compareToIgnoreCase(member.returnType);
        if(returnType == null && member.returnType == null)
            return 0;
        else
            return returnType == null ? -1 : 1;
    }

    public void setOverridden(boolean visited)
    {
        this.visited = visited;
    }

    public boolean isOverridden()
    {
        return visited;
    }

    // As MethodSignature fills them: thrownTypes holds the class's type parameters (constructors),
    // descriptor the name with the parameter descriptor, genericSignature the method descriptor,
    // declaringClassName the return type, sourceFile/javadoc its simple and generic forms, the three
    // param arrays one entry per context of the picker's combos, returnType the declaring class.
    private String name;
    private DisplayEntry parameters[];
    private DisplayEntry thrownTypes[];
    private String descriptor;
    private String genericSignature;
    private String declaringClassName;
    private String sourceFile;
    private String javadoc;
    private String annotations;
    private boolean paramOptional[];
    private boolean paramMandatory[];
    private ApplicabilityKind paramAnnotations[];
    private String returnType;
    private EnumSet modifiers;
    private boolean visited;
}
