package unnamed;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.VMCannotBeModifiedException;
import com.sun.jdi.Value;

class FieldValueSetter2 extends ValueHandler {

    private JdiObjectValue target;
    private Field field;
    final ExpressionEvaluator evaluator;
    
    public FieldValueSetter2(ExpressionEvaluator evaluator, JdiObjectValue objectValue, Field field) 
    {
        super(evaluator);
        this.evaluator = evaluator;
        this.target = objectValue;
        this.field = field;
    }
    
    @Override
    public void apply(Value value) throws RemoteThrowable
    {
        if (JdiObjectValue.getReference(target) == null) {
          throw new RemoteThrowable(evaluator, evaluator.createInstance());
        }
        try 
        {
          try 
          {
            JdiObjectValue.getReference(target).setValue(field, value);
          }
          catch (ClassNotLoadedException e) 
          {
            String typeName = JdiSafeAccess.safeFieldTypeName(field);
            evaluator.runOnThread(typeName);
            JdiObjectValue.getReference(target).setValue(field, value);
          }
        }
        catch (IllegalArgumentException e) {
          throw new ConfigException2("1");
        }
        catch (InvalidTypeException e) {
          throw new ConfigException2("2");
        }
        catch (ClassNotLoadedException e) {
          throw new ConfigException2("3");
        }
        catch (VMCannotBeModifiedException e) {
          throw new ConfigException2("4");
        }
    }
    
}
