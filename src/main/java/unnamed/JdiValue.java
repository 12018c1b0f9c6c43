package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.ByteValue;
import com.sun.jdi.CharValue;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleValue;
import com.sun.jdi.Field;
import com.sun.jdi.FloatValue;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.LongValue;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ShortValue;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.BadArgumentException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NoConversionException;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueIsNotAnArrayException;
import solsavo.viewer.jgrdi.ValueIsNotAnObjectException;
import solsavo.viewer.jgrdi.WrongStateException;

public class JdiValue implements Value {

   // Cached hash-code of this instance.  -1 means not yet computed.
   private int hashCache = -1;

   // Cached text representation of this instance.
   private String stringCache;

   // Cached value string of this instance.
   private String valueStringCache;

   // Cached type of the JDI value instance.
   private com.sun.jdi.Type nativeType;

   // Cached array component type.
   private Type componentType;

   // The wrapped JDI value instance.
   private com.sun.jdi.Value nativeValue;

   // Cached JGrDI representation of the type of this value.
   private Type type;

   // A unique ID for this value. 0 means it hasn't been calculated yet.
   private long uniqueId;

   // Empty argument list for the method invoked when formatting objects.
   private static List argList = new ArrayList();

   private static final int[] keys = {0x71,0x64,0x59,0x05,0x28};
private static final String[] strings;
static {
    strings = new String[]
        {
            decodeString(toCharBuffer("")),   // 0
            decodeString(toCharBuffer("")),   // 1
            decodeString(toCharBuffer("")),   // 2
            decodeString(toCharBuffer("")),   // 3
            decodeString(toCharBuffer("")),   // 4
            decodeString(toCharBuffer("")),   // 5
            decodeString(toCharBuffer("")),   // 6
            decodeString(toCharBuffer("")),   // 7
            decodeString(toCharBuffer("")),   // 8
            decodeString(toCharBuffer("")),   // 9
            decodeString(toCharBuffer("")),   // 10
            decodeString(toCharBuffer("")),   // 11
            decodeString(toCharBuffer("")),   // 12
            decodeString(toCharBuffer("")),   // 13
            decodeString(toCharBuffer("")),   // 14
            decodeString(toCharBuffer("")),   // 15
            decodeString(toCharBuffer("")),   // 16
            decodeString(toCharBuffer("")),   // 17
            decodeString(toCharBuffer("")),   // 18
            decodeString(toCharBuffer("")),   // 19
            decodeString(toCharBuffer("")),   // 20
            decodeString(toCharBuffer("")),   // 21
            decodeString(toCharBuffer("")),   // 22
            decodeString(toCharBuffer("")),   // 23
            decodeString(toCharBuffer("")),   // 24
            decodeString(toCharBuffer("")),   // 25
            decodeString(toCharBuffer("")),   // 26
            decodeString(toCharBuffer("")),   // 27
            decodeString(toCharBuffer("")),   // 28
            decodeString(toCharBuffer("")),   // 29
            decodeString(toCharBuffer("")),   // 30
            decodeString(toCharBuffer("")),   // 31
            decodeString(toCharBuffer("")),   // 32
            decodeString(toCharBuffer("")),   // 33
            decodeString(toCharBuffer("")),   // 34
        };
}

   /**
    * Creates an instance of JdiValue.
    * 
    * @param val the JDI value.
    */
   public JdiValue(com.sun.jdi.Value val) {
      nativeValue = val;
   }

   /**
    * @throws WrongStateException if invoking the object's formatting method
    * failed with that exception.
    */
   public static String formatValue(com.sun.jdi.Value jdiVal,
         DebugContext context, 
         boolean followReferences, boolean[] noTypeRef)
         throws ViewerException {
      String result;
      noTypeRef[0] = false;
      if (jdiVal == null) {
         noTypeRef[0] = true;
         result = strings[6];
      } else if (jdiVal instanceof StringReference) {
         noTypeRef[0] = true;
         result = JdiSafeAccess.safeStringValue((StringReference)jdiVal);
      } else if (jdiVal instanceof CharValue) {
         noTypeRef[0] = true;
         result = JdiSafeAccess.safeValueString(jdiVal);
         if (result.length() == 1) {
            char c = result.charAt(0);
            switch (c) {
               case 0x00:
                  result = strings[5];
                  break;
               case '\t':
                  result = strings[8];
                  break;
               case '\n':
                  result = strings[7];
                  break;
               case '\r':
                  result = strings[4];
                  break;
               case '\b':
                  result = strings[9];
                  break;
               case '\f':
                  result = strings[12];
                  break;
            }
         }
      } else if (jdiVal instanceof PrimitiveValue) {
         noTypeRef[0] = true;
         result = JdiSafeAccess.safeValueString(jdiVal);
      } else if (jdiVal instanceof ArrayReference && followReferences) {
         ArrayReference ar = (ArrayReference)jdiVal;
         StringBuilder sb = new StringBuilder("[");
         int len = JdiSafeAccess.safeArrayLength(ar);
         boolean[] noTypeRefFront = new boolean[1];
         for (int i = 0; i < len; i++) {
            com.sun.jdi.Value val = JdiSafeAccess.safeGetArrayValue(ar, i);
            if (i > 0) {
               sb.append(',');
            }
            sb.append(formatValue(val, context, false, noTypeRefFront));
            if (sb.length() > 200) {
               sb.setLength(197); // max length limit
               sb.append(strings[11]);
               break;
            }
         }
         sb.append("]");
         return sb.toString();
      } else {
         try {
            // Invoke a method on the object in the target VM to obtain its text.
            StringReference ret = (StringReference)DebugInvoker
                  .invokeOnThread(null, (ObjectReference)jdiVal,
                        DebugInvoker.lookupAndCacheMethod(context),
                        JdiValue.argList, context);
            result = ret.value();
         } catch (WrongStateException e) {
            throw e;
         } catch (Throwable e) {
            result = strings[10] + e;
         }
      }
      return result;
   }

   @Override
   public Object getNativeValue() {
      return nativeValue;
   }

   public com.sun.jdi.Value getJdiValue() {
      return nativeValue;
   }

   public int hashCode() {
      if (hashCache == -1) {
         if (nativeValue == null) {
            hashCache = 0;
         } else {
            try {
               hashCache = nativeValue.hashCode();
               hashCache = (hashCache == -1) ? -2 : hashCache;
            } catch (ObjectCollectedException e) {
               hashCache = 0;
            } catch (VMDisconnectedException e) {
               hashCache = 0;
            } catch (VMOutOfMemoryException e) {
               hashCache = 0;
            }
         }
      }
      return hashCache;
   }

   public boolean equals(Object obj) {
      if (!(obj instanceof JdiValue))
         return false;
      
      JdiValue that = (JdiValue)obj;
      if (that.hashCode() != hashCode()) {
         return false;
      } else if (that == this) {
         return true;
      } else if(that.nativeValue == null) {
         return nativeValue == null;
      } else if (that.nativeValue == nativeValue) {
         return true;
      }
      
      return JdiSafeAccess.safeEquals(that.nativeValue, nativeValue);
   }

   public String toString(DebugContext context) throws ViewerException {
      if (stringCache != null) {
         return stringCache;
      }

      boolean[] cacheIt = new boolean[1];
      String text = formatValue(nativeValue, context, true, cacheIt);
      if (cacheIt[0]) {
         stringCache = text;
      }
      
      return text;
   }

   @Override
   public String getValueString() {
      if (valueStringCache != null) return valueStringCache;
      valueStringCache = JdiTypeUtil.formatValue(nativeValue);
      return valueStringCache;
   }
   
   public Method getMethod(DebugContext context, String methodName,
         String returnTypeName, String[] argumentTypeNames)
         throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchMethodException {
      com.sun.jdi.Method m = findConcreteMethod(context, methodName,
            returnTypeName, argumentTypeNames);

      if (m == null) {
         StringBuilder b = new StringBuilder(strings[27] + returnTypeName + " " + methodName + "(");
         if (argumentTypeNames != null) {
            for (int i = 0; i < argumentTypeNames.length; ++i) {
               if (i > 0)
                  b.append(strings[26]);
               b.append(argumentTypeNames[i]);
            }
         }
         b.append(strings[25] + JdiSafeAccess.safeValueTypeName(nativeValue) + strings[15]);
         throw new solsavo.viewer.jgrdi.NoSuchMethodException(b.toString());
      }

      return new JdiMethod(m);
   }

   public com.sun.jdi.Method findConcreteMethod(DebugContext context, String methodName,
         String returnTypeName, String[] argumentTypeNames)
         throws ValueIsNotAnObjectException {

      if (nativeValue == null) {
         throw new ValueIsNotAnObjectException(strings[1]);
      } else if (!(nativeValue instanceof ObjectReference)) {
         throw new ValueIsNotAnObjectException(strings[16] + JdiSafeAccess.safeValueTypeName(nativeValue) + strings[13]);
      }

      ReferenceType t = null;
      if (nativeValue instanceof ArrayReference) {
         ThreadReference thread = ((DebugContextImpl) context).getThread();
         VirtualMachine vm = thread.virtualMachine();
         String className = strings[28];
         t = (ReferenceType) vm.classesByName(className).get(0);
      } else {
         ObjectReference ref = (ObjectReference) nativeValue;
         t = ref.referenceType();
      }

      ClassType cType = (ClassType) t;
      String signature = DebugInvoker.buildSignature(returnTypeName, argumentTypeNames);
      return cType.concreteMethodByName(methodName, signature);
   }

   public Value invokeMethod(DebugContext context, Method method, Value args[])
         throws ViewerException {
      
      if (this.nativeValue == null) {
         throw new ValueIsNotAnObjectException(strings[1]);
      } else if (!(this.nativeValue instanceof ObjectReference)) {
         throw new ValueIsNotAnObjectException(strings[16] + JdiSafeAccess.safeValueTypeName(this.nativeValue) + strings[13]);
      }

      com.sun.jdi.Value ret = DebugInvoker.invokeOnThread(null,
            (ObjectReference)this.nativeValue, (com.sun.jdi.Method)method
                  .getNativeMethod(), DebugInvoker.toNativeList(args), context);
      
      return new JdiValue(ret);
   }

   public Value getFieldValue(DebugContext context, String fieldName)
         throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException {

      if (this.nativeValue == null) {
         throw new ValueIsNotAnObjectException(strings[1]);
      } else if (!(this.nativeValue instanceof ObjectReference)
            || this.nativeValue instanceof ArrayReference) {
         throw new ValueIsNotAnObjectException(strings[16] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
               + strings[13]);
      }
      ObjectReference ref = (ObjectReference)this.nativeValue;
      ReferenceType type = ref.referenceType();
      Field f = type.fieldByName(fieldName);

      if (f == null) {
         // The referenced object doesn't have the field named by
         // fieldName.
         throw new solsavo.viewer.jgrdi.NoSuchFieldException(strings[0] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
                              + strings[2] + strings[32] + fieldName + strings[15]);
      }

      com.sun.jdi.Value val = ref.getValue(f);
      return new JdiValue(val);
   }

   public Value getFieldValue(DebugContext context, solsavo.viewer.jgrdi.Field field)
         throws ValueIsNotAnObjectException {
      if (this.nativeValue == null) {
         throw new ValueIsNotAnObjectException(strings[1]);
      } else if (!(this.nativeValue instanceof ObjectReference)
            || this.nativeValue instanceof ArrayReference) {
         throw new ValueIsNotAnObjectException(strings[16] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
               + strings[13]);
      }
      
      ObjectReference ref = (ObjectReference)this.nativeValue;
      com.sun.jdi.Field f = (com.sun.jdi.Field)(field.getNativeField());
      com.sun.jdi.Value val = ref.getValue(f);
      return new JdiValue(val);
   }

   public void setFieldValue(DebugContext context, String fieldName, Value value)
         throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException,
         BadArgumentException {

      if (this.nativeValue == null) {
         throw new ValueIsNotAnObjectException(strings[1]);
      } else if (!(this.nativeValue instanceof ObjectReference)) {
         throw new ValueIsNotAnObjectException(strings[16] + JdiSafeAccess.safeValueTypeName(this.nativeValue) + strings[13]);
      }
      ObjectReference ref = (ObjectReference)this.nativeValue;
      ReferenceType type = ref.referenceType();
      Field f = type.fieldByName(fieldName);

      if (f == null) {
         // The referenced object doesn't have the field named by fieldName.
         throw new solsavo.viewer.jgrdi.NoSuchFieldException(strings[0] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
               + strings[2] + strings[32] + fieldName + strings[15]);
      }

      com.sun.jdi.Value val;
      try {
         val = (com.sun.jdi.Value)value.getNativeValue();
         ref.setValue(f, val);
      } catch (InvalidTypeException e) {
         throw new BadArgumentException(strings[19] + e.getMessage());
      } catch (ClassNotLoadedException e) {
         // Other JDI failures leave the field unchanged.
         throw new BadArgumentException(strings[19] + e.getMessage());
      } catch (ObjectCollectedException e) {
         throw e;
      } catch (VMDisconnectedException e) {
         throw e;
      } catch (VMOutOfMemoryException e) {
         throw e;
      }
   }

   public void setFieldValue(DebugContext context, solsavo.viewer.jgrdi.Field field, Value value)
         throws ValueIsNotAnObjectException, solsavo.viewer.jgrdi.NoSuchFieldException, BadArgumentException {

      if (this.nativeValue == null) {
         throw new ValueIsNotAnObjectException(strings[1]);
      } else if ( !(this.nativeValue instanceof ObjectReference)) {
         throw new ValueIsNotAnObjectException(strings[16] + JdiSafeAccess.safeValueTypeName(this.nativeValue) + strings[13]);
      }
      ObjectReference ref = (ObjectReference)this.nativeValue;

      try {
         com.sun.jdi.Field f = (com.sun.jdi.Field)field.getNativeField();
         com.sun.jdi.Value val = (com.sun.jdi.Value)value.getNativeValue();
         ref.setValue(f, val);
      } catch (IllegalArgumentException e) {
         // The referenced object doesn't have a matching field.
         throw new solsavo.viewer.jgrdi.NoSuchFieldException(strings[18] + field.getName() + strings[14]
                               + strings[17] + JdiSafeAccess.safeValueTypeName(this.nativeValue) + strings[15]);
      } catch (InvalidTypeException e) {
         throw new BadArgumentException(strings[19] + e.getMessage());
      } catch (ClassNotLoadedException e) {
         // Other JDI failures leave the field unchanged.
         throw new BadArgumentException(strings[19] + e.getMessage());
      } catch (ObjectCollectedException e) {
         throw e;
      } catch (VMDisconnectedException e) {
         throw e;
      } catch (VMOutOfMemoryException e) {
         throw e;
      }
   }

   public boolean toBoolean(DebugContext context) throws NoConversionException {
      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (!(this.nativeValue instanceof BooleanValue)) {
         throw new NoConversionException(strings[0] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
               + strings[2] + strings[34]);
      }
      BooleanValue val = (BooleanValue)this.nativeValue;
      return val.value();
   }

   public long toLong(DebugContext context) throws NoConversionException {
      // Perform the expected conversion of int to long
      if (this.nativeValue instanceof LongValue) {
         LongValue jval = (LongValue)this.nativeValue;
         return jval.value();
      }
      return toIntFallback(context, strings[24]);
   }

   public int toInt(DebugContext context) throws NoConversionException {
      return toIntFallback(context, strings[23]);
   }

   private int toIntFallback(DebugContext context, String typeName) throws NoConversionException {
      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (this.nativeValue instanceof IntegerValue) {
         // Perform the expected conversion of char, byte and short 
         // to int.
         IntegerValue val = (IntegerValue)this.nativeValue;
         return val.value();
      } else if (this.nativeValue instanceof CharValue) {
         // A char widens to its code; through short it would come back negative.
         CharValue val = (CharValue)this.nativeValue;
         return val.value();
      }
      return toShortFallback(context, typeName);
   }

   public short toShort(DebugContext context) throws NoConversionException {
      return toShortFallback(context, strings[31]);
   }

   private short toShortFallback(DebugContext context, String typeName) throws NoConversionException {

      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (this.nativeValue instanceof ShortValue) {
         // Perform the expected conversion of char and byte to short.
         ShortValue val = (ShortValue)this.nativeValue;
         return val.value();
      } else if (this.nativeValue instanceof CharValue) {
         CharValue val = (CharValue)this.nativeValue;
         return (short)val.value();
      }
      // attempt byte now
      return toByteFallback(context, typeName);
   }

   public char toChar(DebugContext context) throws NoConversionException {
      return toCharFallback(context, strings[33]);
   }

   private char toCharFallback(DebugContext context, String typeName) throws NoConversionException {
      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (this.nativeValue instanceof ShortValue) {
         // Convert short values to char.
         ShortValue val = (ShortValue)this.nativeValue;
         return (char)val.value();
      } else if (this.nativeValue instanceof CharValue) {
         CharValue val = (CharValue)this.nativeValue;
         return val.value();
      }
      // attempt byte now
      return (char)toByteFallback(context, typeName);
   }

   public byte toByte(DebugContext context) throws NoConversionException {
      return toByteFallback(context, strings[21]);
   }

   private byte toByteFallback(DebugContext context, String typeName) throws NoConversionException {
      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (this.nativeValue instanceof ByteValue) {
         ByteValue val = (ByteValue)this.nativeValue;
         return val.value();
      }
      throw new NoConversionException(strings[0] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
            + strings[2] + strings[3]
            + typeName + ".");
   }

   public double toDouble(DebugContext context) throws NoConversionException {
      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (this.nativeValue instanceof DoubleValue) { 
         DoubleValue jval = (DoubleValue)this.nativeValue;
         return jval.value();
      } 
      return toFloatFallback(context, strings[29]);
   }

   public float toFloat(DebugContext context) throws NoConversionException {
      return toFloatFallback(context, strings[20]);
   }
   
   private float toFloatFallback(DebugContext context, String typeName) throws NoConversionException {
      if (this.nativeValue == null) {
         throw new NoConversionException(strings[1]);
      } else if (this.nativeValue instanceof FloatValue) {
         // Perform the expected conversions.
         FloatValue val = (FloatValue)this.nativeValue;
         return val.value();
      } 
      throw new NoConversionException(strings[0] + JdiSafeAccess.safeValueTypeName(this.nativeValue)
            + strings[2] + strings[3]
            + typeName + ".");
   }
   
   public boolean isObject() {
      return (nativeValue == null || nativeValue instanceof ObjectReference);
   }

   public boolean isNull() {
      return (nativeValue == null);
   }

   public boolean isPrimitive() {
      return (nativeValue != null && nativeValue instanceof PrimitiveValue);
   }

   public boolean isArray() {
      return (nativeValue != null) && (nativeValue instanceof ArrayReference);
   }

   public int getArrayLength(DebugContext context) throws ValueIsNotAnArrayException {
      if (nativeValue == null) {
         throw new ValueIsNotAnArrayException(strings[1]);
      } else if (! (nativeValue instanceof ArrayReference)) {
         throw new ValueIsNotAnArrayException(strings[16] + JdiSafeAccess.safeValueTypeName(nativeValue) + strings[22]);
      }
      return JdiSafeAccess.safeArrayLength((ArrayReference)nativeValue);
   }

   public Value getArrayElement(DebugContext context, int index) throws ValueIsNotAnArrayException {
      if (! (nativeValue instanceof ArrayReference)) {
         throw new ValueIsNotAnArrayException(strings[16] + JdiSafeAccess.safeValueTypeName(nativeValue) + strings[22]);
      }
      com.sun.jdi.Value value = JdiSafeAccess.safeGetArrayValue((ArrayReference)nativeValue, index);
      return new JdiValue(value);
   }

   public List getArrayElements(DebugContext context) throws ValueIsNotAnArrayException {
      int length = getArrayLength(context);
      
      try {
         return getArrayElements(context,0,length);
      } catch (IndexOutOfBoundsException e) {
         // A length that does not match the elements is reported as
         // ValueIsNotAnArrayException.
         throw new ValueIsNotAnArrayException(strings[30]);
      }
      
   }

   public List getArrayElements(DebugContext context, int index, int length) throws ValueIsNotAnArrayException {
      if (! (nativeValue instanceof ArrayReference)) {
         throw new ValueIsNotAnArrayException(strings[16] + JdiSafeAccess.safeValueTypeName(nativeValue) + strings[22]);
      }
      ArrayReference nArray = (ArrayReference)nativeValue;
      List values = nArray.getValues(index, length);
      List elements = new ArrayList();
      for (int i = 0; i < length; ++i) {
         com.sun.jdi.Value element = (values == null) ? null : (com.sun.jdi.Value) values.get(i);
         elements.add(new JdiValue(element));
      }
      return elements;
   }

   public Type getArrayComponentType(DebugContext context) throws ValueIsNotAnArrayException {
      if (componentType != null) {
         return componentType;
      }

      com.sun.jdi.Type nType = getNativeType();
      if (! (nType instanceof ArrayType)) {
         throw new ValueIsNotAnArrayException(strings[16] + JdiSafeAccess.safeValueTypeName(nativeValue) + strings[22]);
      }

      componentType = new NativeTypeWrapper(JdiSafeAccess.safeComponentType((ArrayType)nType));
      return componentType;
   }

   public Type getType(DebugContext context) {
      if (type != null) {
         return type;
      }

      if (nativeValue == null) {
         type = new NativeTypeWrapper(null);
      } else {
         type = new NativeTypeWrapper(getNativeType());
      }

      return type;
   }

   public boolean isInstanceOf(DebugContext context, String typeName) {
      if (nativeValue == null) {
         return false;
      }
      
      // Fetch the type of this value.
      getNativeType();

      return NativeTypeWrapper.hasSupertypeNamed(context, getNativeType(), typeName);
   }

   public long getUniqueID() {
      if (uniqueId != 0) {
         return uniqueId;
      }

      if (!(nativeValue instanceof ObjectReference)) {
         return 0;
      }

      uniqueId = JdiSafeAccess.safeUniqueId((ObjectReference)nativeValue);
      if (uniqueId == -1) {
         uniqueId = 0;
         return -1;
      }

      return uniqueId;
   }

   public boolean isSame(Value other) {
      if (other == null) return false;
      if (nativeValue == null) {
         return ((JdiValue)other).nativeValue == null;
      } else {
         return JdiSafeAccess.safeEquals(nativeValue, ((JdiValue)other).nativeValue);
      }
   }

   public void disableCollection() {
      if (nativeValue == null || !(nativeValue instanceof ObjectReference)) {
         return;
      }

      JdiSafeAccess.safeDisableCollection((ObjectReference)nativeValue);
   }

   public void enableCollection() {
      if (nativeValue == null || !(nativeValue instanceof ObjectReference)) {
         return;
      }
      
      JdiSafeAccess.safeEnableCollection((ObjectReference)nativeValue);
   }

   private com.sun.jdi.Type getNativeType() {
      if (nativeType != null) {
         return nativeType;
      }
      
      nativeType = JdiSafeAccess.safeValueType(nativeValue);

      return nativeType;
   }

   public String getDescription(String title, Type declaredType, String suffix) {
      NativeTypeWrapper t = (NativeTypeWrapper)declaredType;
      String typeString = JdiSafeAccess.safeTypeName((t == null) ? null : t.getRawType());
      String description = JdiTypeUtil.describeValue(nativeValue);
      return JdiTypeUtil.formatLabeledValue(title, nativeValue, description, (suffix == null) ? typeString : suffix + typeString);
   }

   public boolean isSameNaN(Value other) {
      com.sun.jdi.Value ovalue = ((JdiValue)other).nativeValue;

      if (nativeValue == null) {
         return ovalue == null;
      }

      if (ovalue == null) {
         return false;
      }

      return JdiSafeAccess.safeNanAwareEquals(nativeValue, ovalue);
   }

   private static String decodeString(char[] theChars)
      {
          var theCharsLen= theChars.length;
         for(int i= 0 ; ((theCharsLen= theCharsLen) > i ); ++i)
         {
            theChars[i]^= keys[i%5];
         }
         return new String(theChars).intern();
       }


      private static char[] toCharBuffer(String theString)
      {
          char[] stringBuffer= theString.toCharArray();
         if( stringBuffer.length == 1)
         {
            stringBuffer[0]^= 0x28;
         }
         return stringBuffer;
       }



}
