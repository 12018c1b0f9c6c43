package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.BadArgumentException;
import solsavo.viewer.jgrdi.Constructor;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NoSuchConstructorException;
import solsavo.viewer.jgrdi.NoSuchTypeException;
import solsavo.viewer.jgrdi.NotArrayTypeException;
import solsavo.viewer.jgrdi.NotReferenceTypeException;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueIsNotAClassObjectException;
import solsavo.viewer.jgrdi.ValueIsNotAnObjectException;

public class NativeTypeWrapper
  implements Type
{

  private com.sun.jdi.Type nativeType;

  private String typeName;

  private int cachedHash = -1;

  private List fieldsCache;

  private List staticFieldsCache;

  private List instanceFieldsCache;

  private List methodsCache;

  private List allMethodsCache;

  private Map fieldByNameCache;

  private Type arrayElementTypeCache;

  private List superclassCache;

  private boolean superclassLoaded;

  private VisibleMethodFilter typeInfoCache;

  private boolean validated;


  public NativeTypeWrapper(com.sun.jdi.Type nativeType)
  {
    this.nativeType = nativeType;
  }


  public static boolean hasSupertypeNamed(
      DebugContext debugContext, com.sun.jdi.Type nativeType, String typeName)
  {
    if (nativeType == null) {
      return false;
    }
    else if (nativeType instanceof ClassType) {
      ClassType classType = (ClassType)nativeType;
      while (classType != null) {
        if (JdiSafeAccess.safeTypeName((com.sun.jdi.Type)classType).equals(typeName)) {
          return true;
        }
        classType = classType.superclass();
      }

      classType = (ClassType)nativeType;
      List allInterfaces = classType.allInterfaces();
      for (int i = 0; i < allInterfaces.size(); i++) {
        InterfaceType interfaceType = (InterfaceType)allInterfaces.get(i);
        if (JdiSafeAccess.safeTypeName((com.sun.jdi.Type)interfaceType).equals(typeName)) {
          return true;
        }
      }
      return false;
    }
    else if (nativeType instanceof InterfaceType) {
      return hasSuperinterfaceNamed((InterfaceType)nativeType, typeName);
    }
    else {
      return false;
    }
  }


  private static boolean hasSuperinterfaceNamed(
      InterfaceType interfaceType, String typeName)
  {
    if (JdiSafeAccess.safeTypeName((com.sun.jdi.Type)interfaceType).equals(typeName)) {
      return true;
    }
    List superinterfaces = interfaceType.superinterfaces();
    for (int i = 0; i < superinterfaces.size(); i++) {
      InterfaceType superinterface = (InterfaceType)superinterfaces.get(i);
      if (hasSuperinterfaceNamed(superinterface, typeName)) {
        return true;
      }
    }
    return false;
  }


  public Object getNativeType() {
    return this.nativeType;
  }


  public Method getMethod(
      DebugContext debugContext, String methodName, String methodType, String[] args)
    throws NotReferenceTypeException, solsavo.viewer.jgrdi.NoSuchMethodException
  {
    com.sun.jdi.Method nativeMethod =
        findNativeMethod(debugContext, methodName, methodType, args);
    if (nativeMethod == null) {
      StringBuilder message = new StringBuilder(stringTable[21]
          + methodType + " " + methodName + "(");
      if (args != null) {
        for (int i = 0; i < args.length; i++) {
          if (i > 0) {
            message.append(stringTable[22]);
          }
          message.append(args[i]);
        }
      }
      message.append(stringTable[23]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[3]);
      throw new solsavo.viewer.jgrdi.NoSuchMethodException(message.toString());
    }
    else {
      return new JdiMethod(nativeMethod);
    }
  }


  private com.sun.jdi.Method findNativeMethod(
      DebugContext debugContext, String methodName, String methodType, String[] args)
    throws NotReferenceTypeException
  {
    if (! (this.nativeType instanceof ReferenceType)) {
      throw new NotReferenceTypeException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[10]);
    }

    ReferenceType nativeInvokeType = null;
    if (this.nativeType instanceof ArrayType) {
      ThreadReference t = ((DebugContextImpl)debugContext).getThread();
      VirtualMachine vm = t.virtualMachine();
      nativeInvokeType = (ReferenceType)vm.classesByName(stringTable[11]).get(0);
    }
    else {
      nativeInvokeType = (ReferenceType)this.nativeType;
    }
    String fullMethodType =
        DebugInvoker.buildSignature(methodType, args);
    if (! (nativeInvokeType instanceof ClassType)) {
      List found = nativeInvokeType.methodsByName(methodName, fullMethodType);
      return found.isEmpty() ? null : (com.sun.jdi.Method)found.get(0);
    }
    ClassType classType = (ClassType)nativeInvokeType;

    return classType.concreteMethodByName(methodName, fullMethodType);
  }


  public String getName(DebugContext debugContext) {
    if (this.typeName != null) {
      return this.typeName;
    }
    this.typeName = JdiSafeAccess.safeTypeName(this.nativeType);
    return this.typeName;
  }


  public Constructor getConstructor(DebugContext debugContext, String[] args)
    throws NotReferenceTypeException, NoSuchConstructorException
  {
    String className = getName(debugContext);
    com.sun.jdi.Method nativeConstructor =
        findNativeConstructor(debugContext, args);
    if (nativeConstructor == null) {
      StringBuilder message = new StringBuilder(stringTable[25]
          + className + "(");
      if (args != null) {
        for (int i = 0; i < args.length; i++) {
          if (i > 0) {
            message.append(stringTable[22]);
          }
          message.append(args[i]);
        }
      }
      message.append(stringTable[24]);
      throw new NoSuchConstructorException(message.toString());
    }
    else {
      return new MethodConstructor(nativeConstructor);
    }
  }


  private com.sun.jdi.Method findNativeConstructor(
      DebugContext debugContext, String[] args)
    throws NotReferenceTypeException
  {
    if (! (this.nativeType instanceof ClassType)) {
      throw new NotReferenceTypeException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[9]);
    }
    ClassType classType = (ClassType)this.nativeType;
    String fullMethodType =
        DebugInvoker.buildSignature(stringTable[8], args);

    return classType.concreteMethodByName(stringTable[7], fullMethodType);
  }


  public Value invokeMethod(
      DebugContext debugContext, Method method, Value[] args)
    throws ViewerException
  {
    if (! (this.nativeType instanceof ClassType)) {
      throw new NotReferenceTypeException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[6]);
    }
    com.sun.jdi.Value nativeValue = DebugInvoker.invokeOnThread(
        (ClassType)this.nativeType, null, (com.sun.jdi.Method)method.getNativeMethod(),
        DebugInvoker.toNativeList(args), debugContext);
    if (nativeValue == null) {
      return null;
    }
    return new JdiValue(nativeValue);
  }


  public Value createArray(int length)
    throws NotArrayTypeException
  {
    if (! (this.nativeType instanceof ArrayType)) {
      throw new NotArrayTypeException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[26]);
    }
    ArrayType arrayType = (ArrayType)this.nativeType;
    ArrayReference nativeValue = arrayType.newInstance(length);
    return new JdiValue(nativeValue);
  }


  public Value createInstance(
      DebugContext debugContext, Constructor constructor, Value[] args)
    throws ViewerException
  {
    if (! (this.nativeType instanceof ClassType)) {
      throw new NotReferenceTypeException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[6]);
    }
    com.sun.jdi.Value nativeValue = DebugInvoker.invokeOnThread(
        (ClassType)this.nativeType, null,
        (com.sun.jdi.Method)constructor.getNativeConstructor(),
        DebugInvoker.toNativeList(args), debugContext);
    if (nativeValue == null) {
      return null;
    }
    return new JdiValue(nativeValue);
  }


  public boolean isObject()
  {
    return (this.nativeType instanceof ReferenceType);
  }


  public boolean isClassObject()
  {
    return (this.nativeType instanceof ClassType);
  }


  public boolean isInterface()
  {
    return (this.nativeType instanceof InterfaceType);
  }


  public boolean isArray()
  {
    return (this.nativeType instanceof ArrayType);
  }


  @Override
  public boolean equals(Object obj) {
    if (! (obj instanceof NativeTypeWrapper)) {
      return false;
    }

    NativeTypeWrapper cmp = (NativeTypeWrapper)obj;
    if (cmp.hashCode() != this.hashCode()) {
      return false;
    }

    if (obj == this) {
      return true;
    }

    if (this.nativeType == null) {
      return (cmp.nativeType == null);
    }

    if (this.nativeType == cmp.nativeType) {
      return true;
    }

    return JdiSafeAccess.safeEquals(this.nativeType, cmp.nativeType);
  }


  @Override
  public int hashCode() {
    if (this.cachedHash != -1) {
      return this.cachedHash;
    }

    if (this.nativeType == null) {
      this.cachedHash = 0;
    }
    else {
      this.cachedHash = this.nativeType.hashCode();
      if (this.cachedHash == -1) {
        this.cachedHash = -2;
      }
    }
    return this.cachedHash;
  }


  public com.sun.jdi.Type getRawType() {
    return this.nativeType;
  }


  public List getFields() {
    if (this.fieldsCache != null) {
      return this.fieldsCache;
    }

    if (this.nativeType != null && this.nativeType instanceof ReferenceType) {
      ReferenceType referenceType = (ReferenceType)this.nativeType;
      List nativeFields = null;
      try {
        nativeFields = referenceType.visibleFields();
      }
      catch (ClassNotPreparedException exception) {
        return emptyFields;
      }
      catch (ObjectCollectedException exception) {
        this.fieldsCache = emptyFields;
        return this.fieldsCache;
      }
      List fields = new ArrayList(nativeFields.size());
      for (Iterator iter = nativeFields.iterator(); iter.hasNext(); ) {
        Field nativeField = (Field)iter.next();
        fields.add(new JdiField(nativeField));
      }
      this.fieldsCache = Collections.unmodifiableList(fields);
    }
    else {
      this.fieldsCache = emptyFields;
    }
    return this.fieldsCache;
  }


  public List getFields(int fieldTypeMask) {
    // Bit 2 selects static fields, bit 1 instance fields.
    boolean getStaticFields = (fieldTypeMask & 2) != 0;
    boolean getInstanceFields = (fieldTypeMask & 1) != 0;
    if (getStaticFields == getInstanceFields) {
      if (getStaticFields == true) {
        return this.getFields();
      }
      else {
        return emptyFields;
      }
    }

    if ((getStaticFields && this.staticFieldsCache == null) ||
        (getInstanceFields && this.instanceFieldsCache == null)) {
      List fields = this.getFields();
      if (this.fieldsCache == null) {
        return emptyFields;
      }

      int outputCount = 0;
      for (Iterator iter = fields.iterator(); iter.hasNext(); ) {
        solsavo.viewer.jgrdi.Field field = (solsavo.viewer.jgrdi.Field)iter.next();
        if ((field.isStatic() && getStaticFields) ||
            (field.isStatic() == false && getInstanceFields)) {
          outputCount++;
        }
      }

      List outputFields = fields;
      if (outputCount != this.fieldsCache.size()) {
        outputFields = new ArrayList(outputCount);
        outputCount = 0;
        for (Iterator iter = fields.iterator(); iter.hasNext(); ) {
          solsavo.viewer.jgrdi.Field field = (solsavo.viewer.jgrdi.Field)iter.next();
          if ((field.isStatic() && getStaticFields) ||
              (field.isStatic() == false && getInstanceFields)) {
            outputFields.add(field);
          }
        }
      }

      if (getStaticFields) {
        this.staticFieldsCache = Collections.unmodifiableList(outputFields);
      }
      else {
        this.instanceFieldsCache = Collections.unmodifiableList(outputFields);
      }
    }

    if (getStaticFields) {
      return this.staticFieldsCache;
    }
    else {
      return this.instanceFieldsCache;
    }
  }


  public List getMethods() {
    if (this.methodsCache != null) {
      return this.methodsCache;
    }

    if (this.nativeType == null || (this.nativeType instanceof ReferenceType == false)) {
      this.methodsCache = emptyMethods;
      return this.methodsCache;
    }

    ReferenceType referenceType = (ReferenceType)this.nativeType;
    List nativeMethods = null;
    try {
      nativeMethods = referenceType.visibleMethods();
    }
    catch (ClassNotPreparedException exception) {
      return emptyMethods;
    }
    catch (ObjectCollectedException exception) {
      this.methodsCache = emptyMethods;
      return this.methodsCache;
    }

    List methods = new ArrayList(nativeMethods.size());
    for (Iterator iter = nativeMethods.iterator(); iter.hasNext(); ) {
      com.sun.jdi.Method nativeMethod = (com.sun.jdi.Method)iter.next();
      methods.add(new JdiMethod(nativeMethod));
    }
    this.methodsCache = Collections.unmodifiableList(methods);
    return this.methodsCache;
  }


  public List getAllMethods() {
    if (this.allMethodsCache != null) {
      return this.allMethodsCache;
    }

    if (this.nativeType == null || (this.nativeType instanceof ReferenceType == false)) {
      this.allMethodsCache = emptyMethods;
      return this.allMethodsCache;
    }

    ReferenceType referenceType = (ReferenceType)this.nativeType;
    List nativeMethods = null;
    try {
      nativeMethods = referenceType.allMethods();
    }
    catch (ClassNotPreparedException exception) {
      return emptyMethods;
    }
    catch (ObjectCollectedException exception) {
      this.allMethodsCache = emptyMethods;
      return this.allMethodsCache;
    }

    List allMethods = new ArrayList(nativeMethods.size());
    for (Iterator iter = nativeMethods.iterator(); iter.hasNext(); ) {
      com.sun.jdi.Method nativeMethod = (com.sun.jdi.Method)iter.next();
      allMethods.add(new JdiMethod(nativeMethod));
    }
    this.allMethodsCache = Collections.unmodifiableList(allMethods);
    return this.allMethodsCache;
  }


  public List getMethods(int methodTypeMask) {
    if (this.nativeType == null || (this.nativeType instanceof ReferenceType == false)) {
      return emptyMethods;
    }

    // Bit 2 selects static methods, bit 1 instance methods, bit 4 inherited methods.
    boolean getStaticMethods = (methodTypeMask & 2) != 0;
    boolean getInstanceMethods = (methodTypeMask & 1) != 0;
    if (getStaticMethods == false && getInstanceMethods == false) {
      return emptyMethods;
    }

    if (getStaticMethods == true && getInstanceMethods == true &&
        (methodTypeMask & 4) == 0) {
      return this.getMethods();
    }

    List methods;
    if ((methodTypeMask & 4) != 0) {
      methods = this.getAllMethods();
    }
    else {
      methods = this.getMethods();
    }

    int outputCount = 0;
    for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
      Method method = (Method)iter.next();
      if ((method.isStatic() && getStaticMethods) ||
          (method.isStatic() == false && getInstanceMethods)) {
        outputCount++;
      }
    }


    List outputMethods = methods;
    if (outputCount != methods.size()) {
      outputMethods = new ArrayList(outputCount);
      outputCount = 0;
      for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
        Method method = (Method)iter.next();
        if ((method.isStatic() && getStaticMethods) ||
            (method.isStatic() == false && getInstanceMethods)) {
          outputMethods.add(method);
        }
      }
    }
    return outputMethods;
  }


  public solsavo.viewer.jgrdi.Field getField(String fieldName) {
    if (this.nativeType == null || (this.nativeType instanceof ReferenceType == false)) {
      return null;
    }
    else if (this.fieldByNameCache == null) {
      this.fieldByNameCache = new HashMap();
    }
    else {
      solsavo.viewer.jgrdi.Field field = (solsavo.viewer.jgrdi.Field)fieldByNameCache.get(fieldName);
      if (field != null || fieldByNameCache.containsKey(fieldName)) {
        return field;
      }
    }

    ReferenceType referenceType = (ReferenceType)this.nativeType;
    Field nativeField = referenceType.fieldByName(fieldName);
    if (nativeField == null) {
      this.fieldByNameCache.put(fieldName, null);
      return null;
    }
    else {
      solsavo.viewer.jgrdi.Field field = new JdiField(nativeField);
      this.fieldByNameCache.put(fieldName, field);
      return field;
    }
  }


  public Type getArrayElementType(DebugContext debugContext)
    throws NotArrayTypeException
  {
    if (this.arrayElementTypeCache != null) {
      return this.arrayElementTypeCache;
    }
    if (! (this.nativeType instanceof ArrayType)) {
      throw new NotArrayTypeException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[26]);
    }

    com.sun.jdi.Type element = JdiSafeAccess.safeComponentType((ArrayType)nativeType);
    if (element == null) {
      try {
        this.arrayElementTypeCache = debugContext.getType(
            JdiSafeAccess.safeComponentTypeName((ArrayType)nativeType));
        return this.arrayElementTypeCache;
      }
      catch (NoSuchTypeException exception) {
        return null;
      }
    }

    this.arrayElementTypeCache = new NativeTypeWrapper(element);
    return this.arrayElementTypeCache;
  }


  public Value getFieldValue(DebugContext debugContext, String fieldName)
    throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException
  {
    solsavo.viewer.jgrdi.Field field = this.getField(fieldName);
    if (field == null) {
      throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[5]
          + fieldName + stringTable[2]
          + stringTable[4]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[3]);
    }
    return this.getFieldValue(debugContext, field);
  }


  public Value getFieldValue(DebugContext debugContext, solsavo.viewer.jgrdi.Field field)
    throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException
  {
    if (! field.isStatic()) {
      throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[15]
          + field.getName() + stringTable[27]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[18]);
    }
    else if (this.nativeType != null && (this.nativeType instanceof ReferenceType)) {
      ReferenceType referenceType = (ReferenceType)this.nativeType;
      try {
        com.sun.jdi.Value value =
            referenceType.getValue((Field)field.getNativeField());
        return new JdiValue(value);
      }
      catch (IllegalArgumentException exception) {
        throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[15]
            + field.getName() + stringTable[14]
            + stringTable[12]
            + JdiSafeAccess.safeTypeName(this.nativeType)
            + stringTable[3]);
      }
      catch (VMDisconnectedException exception) {
        return new JdiValue(null);
      }
      catch (VMOutOfMemoryException exception) {
        return new JdiValue(null);
      }
      catch (ClassNotPreparedException exception) {
        return new JdiValue(null);
      }
      catch (ObjectCollectedException exception) {
        return new JdiValue(null);
      }
    }
    else {
      throw new ValueIsNotAnObjectException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[10]);
    }
  }


  public void setFieldValue(DebugContext debugContext, String fieldName, Value value)
    throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException, BadArgumentException
  {
    solsavo.viewer.jgrdi.Field field = this.getField(fieldName);
    if (field == null) {
      throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[5]
          + fieldName + stringTable[2]
          + stringTable[4]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[3]);
    }
    this.setFieldValue(debugContext, field, value);
  }


  public void setFieldValue(DebugContext debugContext, solsavo.viewer.jgrdi.Field field,
                            Value value)
    throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException, BadArgumentException
  {
    if (! field.isStatic()) {
      throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[15]
          + field.getName() + stringTable[16]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[18]);
    }
    else if (((Field)field.getNativeField()).isFinal()) {
      throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[15]
          + field.getName() + stringTable[16]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[13]);
    }
    else if (this.nativeType != null && (this.nativeType instanceof ReferenceType)) {
      ClassType referenceType = (ClassType)this.nativeType;
      try {
        referenceType.setValue((Field)field.getNativeField(),
                               (com.sun.jdi.Value)value.getNativeValue());
      }
      catch (IllegalArgumentException exception) {
        throw new solsavo.viewer.jgrdi.NoSuchFieldException(stringTable[15]
            + field.getName() + stringTable[14]
            + stringTable[12]
            + JdiSafeAccess.safeTypeName(this.nativeType)
            + stringTable[3]);
      }
      catch (InvalidTypeException exception) {
        throw new BadArgumentException(stringTable[17]
            + exception.getMessage());
      }
      catch (ClassNotLoadedException exception) {
        throw new BadArgumentException(stringTable[17]
            + exception.getMessage());
      }
      catch (VMDisconnectedException exception) {
        throw exception;
      }
      catch (VMOutOfMemoryException exception) {
        throw exception;
      }
      catch (ObjectCollectedException exception) {
        throw exception;
      }
    }
    else {
      throw new ValueIsNotAnObjectException(stringTable[20]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[19]);
    }
  }


  public List getSuperclassType(DebugContext debugContext)
    throws ValueIsNotAClassObjectException
  {
    if (this.superclassLoaded) {
      return this.superclassCache;
    }
    if (this.nativeType == null || (this.nativeType instanceof ClassType == false)) {
      throw new ValueIsNotAClassObjectException(stringTable[0]
          + JdiSafeAccess.safeTypeName(this.nativeType)
          + stringTable[1]);
    }
    ClassType base = null;
    try {
      ClassType nativeReferenceType = (ClassType)this.nativeType;
      base = nativeReferenceType.superclass();
    }
    catch (ClassNotPreparedException e) {
      return null;
    }
    catch (ObjectCollectedException e) {
    }
    catch (VMDisconnectedException e) {
    }
    catch (VMOutOfMemoryException e) {
    }

    this.superclassLoaded = true;
    if (base == null) {
      this.superclassCache = null;
    }
    else {
      this.superclassCache = new ArrayList();
      this.superclassCache.add(new NativeTypeWrapper(base));
    }
    return this.superclassCache;
  }


  public void validate(DebugContext debugContext) {
    if (this.validated) {
      return;
    }

    validated = true;
    if (! (this.nativeType instanceof ReferenceType)) {
      return;
    }

    ReferenceType referenceType = (ReferenceType)this.nativeType;
    if (referenceType.isPrepared()) {
      return;
    }
    DebugContextImpl contextImpl = (DebugContextImpl)debugContext;
    BreakpointManager typeResolver = contextImpl.getTypeResolver();
    typeResolver.loadClassByName(referenceType.name(), contextImpl.getThread());
  }


  public VisibleMethodFilter getTypeInfo() {
    if (this.typeInfoCache != null) {
      return this.typeInfoCache;
    }
    this.typeInfoCache = new VisibleMethodFilter(this.nativeType);
    return this.typeInfoCache;
  }


  public long getHash() {
    long hash = 0;

    List methods = this.getAllMethods();
    for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
      Method method = (Method)iter.next();
      hash += method.getHash();
    }

    // 3 selects both static and instance fields.
    List fields = getFields(3);
    for (Iterator iter = fields.iterator(); iter.hasNext(); ) {
      solsavo.viewer.jgrdi.Field field = (solsavo.viewer.jgrdi.Field)iter.next();
      hash += 127L + field.getHash();
    }

    return hash;
  }


  public boolean isInstanceOf(DebugContext debugContext, String typeName) {
    return hasSupertypeNamed(debugContext, this.nativeType, typeName);
  }


  private static List emptyFields = Collections.unmodifiableList(new ArrayList());


  private static List emptyMethods = Collections.unmodifiableList(new ArrayList());

  private static String[] stringTable = {
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
      decryptString(stringToChars(""))};


  // XOR-decodes a string table entry with a repeating five-value key.
  private static String decryptString(char[] chars)
  {
    for (int index = 0; index < chars.length; index++)
    {
      int key;
      switch (index % 5) {
      case 0:
        key = 92;
        break;
      case 1:
        key = 43;
        break;
      case 2:
        key = 85;
        break;
      case 3:
        key = 2;
        break;
      case 4:
        key = 110;
        break;
      default:
         key = 0;
      }
      chars[index] = ((char)(chars[index] ^ key));
    }
    return new String(chars).intern();
  }


  private static char[] stringToChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length == 1) {
      chars[0] = ((char)(chars[0] ^ 0x6e));
    }
    return chars;
  }

}
