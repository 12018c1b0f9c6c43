package unnamed;

import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

public class ValueData
    implements ViewerValueData {
    
    public ValueData(Value value, Type declaredType,
  Type effectiveDeclaredType)
    {
        this.value = value;
        this.declaredType = declaredType;
        this.effectiveDeclaredType = effectiveDeclaredType;
    }
    
    public Value getValue()
    {
        return this.value;
    }
    
    public Type getDeclaredType()
    {
        return this.declaredType;
    }
    
    public Type getEffectiveDeclaredType()
    {
        return this.effectiveDeclaredType;
    }
    
    private Value value;
    private Type declaredType;
    private Type effectiveDeclaredType;
    
}
