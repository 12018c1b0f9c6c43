package unnamed;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.VMCannotBeModifiedException;
import com.sun.jdi.Value;

class FieldValueSetter extends ValueHandler {
   private ReferenceType type;
   private Field field;
   final ExpressionEvaluator owner;

   public FieldValueSetter(ExpressionEvaluator owner, ReferenceType type, Field f) {
      super(owner);
      this.owner = owner;
      this.type = type;
      this.field = f;
   }

   @Override
   public void apply(Value onto) throws RemoteThrowable {
      try {
         try {
            ((ClassType)this.type).setValue(this.field, onto);
         } catch (ClassNotLoadedException e) {
            this.owner.runOnThread(JdiSafeAccess.safeFieldTypeName(this.field));
            ((ClassType)this.type).setValue(this.field, onto);
         }

      } catch (IllegalArgumentException e) {
         throw new ConfigException2("1");
      } catch (InvalidTypeException e) {
         throw new ConfigException2("2");
      } catch (ClassNotLoadedException e) {
         throw new ConfigException2("3");
      } catch (VMCannotBeModifiedException e) {
         throw new ConfigException2("4");
      }
   }
}
