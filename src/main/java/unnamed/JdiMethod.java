package unnamed;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NoSuchTypeException;
import solsavo.viewer.jgrdi.Type;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class JdiMethod implements Method {
   private com.sun.jdi.Method method;
   private String name;
   private List argumentTypes;
   private Type returnType;
   private Type declaringType;
   private boolean privateFlag;
   private boolean accessibleKnown;
   private boolean staticFlag;
   private boolean staticKnown;
   private boolean syntheticFlag;
   private boolean syntheticKnown;
   private int cachedHash = -1;
   private static final JoinPoint.StaticPart isPrivateCall;
   private static final JoinPoint.StaticPart isStaticCall;
   private static final JoinPoint.StaticPart declaringTypeCall;
   private static final JoinPoint.StaticPart returnTypeCall;
   private static final JoinPoint.StaticPart returnTypeNameCall;
   private static final JoinPoint.StaticPart argumentTypesCall;
   private static final JoinPoint.StaticPart argumentTypeNamesCall;
   private static final JoinPoint.StaticPart isSyntheticCall;

   public JdiMethod(com.sun.jdi.Method method1) {
      this.method = method1;
   }

   public Object getNativeMethod() {
      return this.method;
   }

   public boolean isAccessible(DebugContext context, Type methodContext) {
      Type declared = this.getDeclaringType(context);
      if(declared == null) {
         return false;
      } else if(methodContext.equals(declared)) {
         return true;
      } else if(this.accessibleKnown) {
         return !this.privateFlag;
      } else {
         com.sun.jdi.Method m = this.method;
         ThreadChecker checker = ThreadChecker.aspectOf();
         checker.ajc$before$ThreadChecker$2$2298172e(isPrivateCall);
         this.privateFlag = m.isPrivate();
         this.accessibleKnown = true;
         return !this.privateFlag;
      }
   }

   public String getName() {
      if(this.name != null) {
         return this.name;
      } else {
         this.name = JdiSafeAccess.safeComponentName(this.method);
         return this.name;
      }
   }

   public boolean isStatic() {
      if(this.staticKnown) {
         return this.staticFlag;
      } else {
         com.sun.jdi.Method m = this.method;
         ThreadChecker checker = ThreadChecker.aspectOf();
         checker.ajc$before$ThreadChecker$2$2298172e(isStaticCall);
         this.staticFlag = m.isStatic();
         this.staticKnown = true;
         return this.staticFlag;
      }
   }

   public Type getDeclaringType(DebugContext context) {
      if(this.declaringType != null) {
         return this.declaringType;
      } else {
         try {
            com.sun.jdi.Method m = this.method;
            ThreadChecker checker = ThreadChecker.aspectOf();
            checker.ajc$before$ThreadChecker$2$2298172e(declaringTypeCall);
            ReferenceType type = m.declaringType();
            this.declaringType = new NativeTypeWrapper(type);
            return this.declaringType;
         } catch (VMDisconnectedException e) {
            return null;
         } catch (VMOutOfMemoryException e) {
            return null;
         }
      }
   }

   public Type getReturnType(DebugContext context) {
      if(this.returnType != null) {
         return this.returnType;
      } else {
         try {
            com.sun.jdi.Method m = this.method;
            ThreadChecker checker = ThreadChecker.aspectOf();
            checker.ajc$before$ThreadChecker$2$2298172e(returnTypeCall);
            this.returnType = new NativeTypeWrapper(m.returnType());
            return this.returnType;
         } catch (ClassNotLoadedException e) {
            com.sun.jdi.Method m = this.method;
            ThreadChecker checker = ThreadChecker.aspectOf();
            checker.ajc$before$ThreadChecker$2$2298172e(returnTypeNameCall);
            String typeName = m.returnTypeName();

            try {
               this.returnType = context.getType(typeName);
               return this.returnType;
            } catch (NoSuchTypeException e1) {
               return null;
            }
         } catch (VMDisconnectedException e) {
            return null;
         } catch (VMOutOfMemoryException e) {
            return null;
         }
      }
   }

   public List getArgumentTypes(DebugContext context) {
      if(this.argumentTypes != null) {
         return this.argumentTypes;
      } else {
         try {
            com.sun.jdi.Method m = this.method;
            ThreadChecker checker = ThreadChecker.aspectOf();
            checker.ajc$before$ThreadChecker$2$2298172e(argumentTypesCall);
            List argumentTypes1 = m.argumentTypes();
            this.argumentTypes = new ArrayList(argumentTypes1.size());
            Iterator iterator = argumentTypes1.iterator();

            while(iterator.hasNext()) {
               com.sun.jdi.Type type = (com.sun.jdi.Type)iterator.next();
               this.argumentTypes.add(new NativeTypeWrapper(type));
            }

            return this.argumentTypes;
         } catch (ClassNotLoadedException e) {
            com.sun.jdi.Method m = this.method;
            ThreadChecker checker = ThreadChecker.aspectOf();
            checker.ajc$before$ThreadChecker$2$2298172e(argumentTypeNamesCall);
            List names = m.argumentTypeNames();
            this.argumentTypes = new ArrayList(names.size());
            Iterator iterator = names.iterator();

            while(iterator.hasNext()) {
               String typeName = (String)iterator.next();

               try {
                  this.argumentTypes.add(context.getType(typeName));
               } catch (NoSuchTypeException e1) {
                  this.argumentTypes = null;
                  return null;
               }
            }

            return this.argumentTypes;
         } catch (VMDisconnectedException e) {
            this.argumentTypes = null;
            return null;
         } catch (VMOutOfMemoryException e) {
            this.argumentTypes = null;
            return null;
         }
      }
   }

   public boolean isSynthetic() {
      if(this.syntheticKnown) {
         return this.syntheticFlag;
      } else {
         com.sun.jdi.Method m = this.method;
         ThreadChecker checker = ThreadChecker.aspectOf();
         checker.ajc$before$ThreadChecker$2$2298172e(isSyntheticCall);
         this.syntheticFlag = m.isSynthetic();
         this.syntheticKnown = true;
         return this.syntheticFlag;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if(!(obj instanceof JdiMethod)) {
         return false;
      } else {
         JdiMethod other = (JdiMethod)obj;
         if(this.hashCode() != other.hashCode()) {
            return false;
         } else if(other.method == null) {
            return this.method == null;
         } else if(this.method == other.method) {
            return true;
         } else {
            return JdiSafeAccess.safeEquals(other.method, this.method);
         }
      }
   }

   @Override
   public int hashCode() {
      if(this.cachedHash != -1) {
         return this.cachedHash;
      } else {
         if(this.method == null) {
            this.cachedHash = 0;
         } else {
            this.cachedHash = this.method.hashCode();
            // -1 marks the cache as unset
            if(this.cachedHash == -1) {
               this.cachedHash = -2;
            }
         }

         return this.cachedHash;
      }
   }

   public long getHash() {
      return (long)JdiSafeAccess.safeSignature(this.method).hashCode() + ((long)JdiSafeAccess.safeComponentName(this.method).hashCode() << 32) + (long)(this.isStatic()?123567347:0);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         Factory factory = new Factory("oo.java", JdiMethod.class);
         isPrivateCall = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Method----boolean-"), 9);
         isStaticCall = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 48);
         declaringTypeCall = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 90);
         returnTypeCall = factory.makeSJP("method-call", factory.makeMethodSig("601-returnType-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-com.sun.jdi.Type-"), 78);
         returnTypeNameCall = factory.makeSJP("method-call", factory.makeMethodSig("601-returnTypeName-com.sun.jdi.Method----java.lang.String-"), 28);
         argumentTypesCall = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 4);
         argumentTypeNamesCall = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 91);
         isSyntheticCall = factory.makeSJP("method-call", factory.makeMethodSig("601-isSynthetic-com.sun.jdi.Method----boolean-"), 22);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
   
}
