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

    public boolean isParamOptional(int index)
    {
        if(paramOptional == null)
            return true;
        else
            return paramOptional[index];
    }

    public boolean isParamMandatory(int index)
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

    public String getReturnType()
    {
        return returnType;
    }

    public ApplicabilityKind getParamAnnotation(int index)
    {
        return paramAnnotations[index];
    }

    public String getName()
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
    
    public int getThrownTypeCount()
    {
        return thrownTypes == null ? 0 : thrownTypes.length;
    }

    public DisplayEntry getThrownType(int idx)
    {
        return thrownTypes[idx];
    }
    
    public String getDescriptor()
    {
        return descriptor;
    }

    public String getGenericSignature()
    {
        return genericSignature;
    }

    public String getDeclaringClassName()
    {
        return declaringClassName;
    }
    
    public String getSourceFile()
    {
        return sourceFile;
    }
    
    public String getJavadoc()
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

    public void setVisited(boolean visited)
    {
        this.visited = visited;
    }

    public boolean isVisited()
    {
        return visited;
    }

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
