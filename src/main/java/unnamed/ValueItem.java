package unnamed;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;

import java.util.List;

class ValueItem extends BaseValueNode {
   final BreakpointManager manager;
   private String signature;
   private boolean active;
   private Type type;
   String name;

   public ValueItem(BreakpointManager manager1, Value value1, Type type1, String name1) {
      super(manager1);
      this.manager = manager1;
      this.value = value1;
      this.type = type1;
      this.name = name1;
   }

   public ValueItem(BreakpointManager manager1, BaseValueNode node, String name1) {
      this(manager1, node.value, node.declaredTypeOf(), name1);
      this.children = node.children;
      this.signature = node.getRawText();
   }

   @Override
   public String getLabel() {
      return this.name;
   }

   @Override
   public String describeChildren(List classScope, List visibleAnnotations, ReferenceType context) {
      StringBuilder buf = new StringBuilder();
      Type resolvedType = this.resolveType();
      String objType = resolvedType != null?JdiSafeAccess.safeTypeName(resolvedType):null;
      if(objType == null && this.value != null) {
         objType = JdiSafeAccess.safeValueTypeName(this.value);
      }

      String chTypeSig = this.getRawText();
      if(chTypeSig != null) {
         StringBuilder collectBranchArgs = new StringBuilder();
         TypeSignatureParser.parseType(chTypeSig, 0, chTypeSig.length(), null, collectBranchArgs, null, false, classScope, 1);
         String sig = collectBranchArgs.toString();
         buf.append(sig);
      } else if(objType != null) {
         buf.append(objType);
      }

      return buf.toString();
   }

   @Override
   public void reset() {
      this.init(ApplicabilityKind.NOT_APPLICABLE, false, false, this.active, null, null, null, null, null, false, null, null, AccessLevel.CLASS);
   }

   @Override
   public Type declaredTypeOf() {
      return this.type != null?this.type:(this.value == null?null:JdiSafeAccess.safeValueType(this.value));
   }

   @Override
   public void clearFields(List classScope, List visibleAnnotations, String pkg) {
   }

   @Override
   public String getRawText() {
      return this.signature;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof ValueItem && ((ValueItem)obj).value == this.value;
   }

   @Override
   public int hashCode() {
      if(this.value == null) {
         return 1456730;
      } else {
         try {
            return this.value.hashCode();
         } catch (ObjectCollectedException e) {
            return 1456731;
         } catch (VMDisconnectedException e) {
            return 1456731;
         } catch (VMOutOfMemoryException e) {
            return 1456731;
         }
      }
   }

   public void activate() {
      this.active = true;
   }

   @Override
   public void clear() {
      this.active = false;
   }

   @Override
   public DebugSymbol createModel(boolean staticField, boolean publicField, boolean privateField, ApplicabilityKind active) {
      DebugSymbol model = super.createModel(staticField, publicField, privateField, active);
      model.setName(this.name);
      model.addFlag(WatchFlag.IS_WORKBENCH);
      return model;
   }
   
}
