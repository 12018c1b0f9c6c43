package unnamed;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;

import java.util.List;
import java.util.Objects;

/**
 * Value node used when a value needs to be displayed without a simple field
 * name.
 *
 * The node carries an optional label, fallback text and display flags.
 */
class ExpressionValueNode extends BaseValueNode {
   final BreakpointManager manager;
   private String fallbackText;
   private String label;
   private boolean parenthesized;
   private Type declaredType2;
   private boolean hidden2;

   public ExpressionValueNode(BreakpointManager manager, Value value, Type declaredType, String fallbackText, String label, boolean parenthesized) {
      super(manager);
      this.manager = manager;
      this.value = value;
      this.declaredType2 = declaredType;
      this.fallbackText = fallbackText;
      this.label = label;
      this.parenthesized = parenthesized;
      this.expandable = label != null;
   }

   @Override
   public DebugSymbol createModel(boolean showDeclaredType2, boolean showTruncatedValues, boolean placeholder, ApplicabilityKind applicabilityKind) {
      DebugSymbol model = super.createModel(showDeclaredType2, showTruncatedValues, placeholder, applicabilityKind);
      if (this.label != null) {
         if (!this.parenthesized) {
            model.setName(this.label);
         } else {
            model.setName("(" + this.label + ")");
         }
      } else {
         model.setName(this.fallbackText);
      }

      return model;
   }

   @Override
   public String getLabel() {
      return null;
   }

   @Override
   public String describeChildren(List path, List path2, ReferenceType rt) {
      StringBuilder b = new StringBuilder();
      Type t = this.resolveType();
      String name = null;
      if (t != null) {
         name = JdiSafeAccess.safeTypeName(t);
      }

      if (name == null && this.value != null) {
         name = JdiSafeAccess.safeValueTypeName(this.value);
      }

      String raw = this.getRawText();
      if (raw != null) {
         StringBuilder genericDecl = new StringBuilder();
         TypeSignatureParser.parseType(raw, 0, raw.length(), null, genericDecl, null, false, path, 1);
         b.append(genericDecl.toString());
      } else if (name != null) {
         b.append(name);
      }

      return b.toString();
   }

   @Override
   public void reset() {
      this.init(ApplicabilityKind.NOT_APPLICABLE, false, false, this.hidden2, null, null, null, null, null, false, null, this.declaredType, this.columnInfo);
   }

   @Override
   public Type declaredTypeOf() {
      if (this.declaredType2 != null) {
         return this.declaredType2;
      } else {
         return this.value == null ? null : JdiSafeAccess.safeValueType(this.value);
      }
   }

   @Override
   public void clearFields(List list, List list2, String text) {
   }

   @Override
   public String getRawText() {
      return null;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof ExpressionValueNode && ((ExpressionValueNode)obj).value == this.value
         && Objects.equals(((ExpressionValueNode)obj).label, this.label);
   }

   @Override
   public int hashCode() {
      int hash = 1456731;
      if (this.label != null) {
         hash += this.label.hashCode();
      }

      if (this.value == null) {
         return hash;
      } else {
         try {
            hash += 12791 * this.value.hashCode();
            return hash;
         } catch (ObjectCollectedException e) {
            return hash;
         } catch (VMDisconnectedException e) {
            return hash;
         } catch (VMOutOfMemoryException e) {
            return hash;
         }
      }
   }

   public void markHidden() {
      this.hidden2 = true;
   }

   @Override
   public void clear() {
      this.hidden2 = false;
   }
}
