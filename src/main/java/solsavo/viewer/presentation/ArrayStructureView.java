package solsavo.viewer.presentation;

import java.util.ArrayList;
import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.Value;

class ArrayStructureView extends SimplePresentationArrayView {

	public GenericLinkedView.ArrayStructureType structure;

    private String settingsId;

	private List displayFields;

	public ArrayStructureView(GenericLinkedView.ArrayStructureType pStructure, 
	                            String pSettingsId, List pDisplayFields) {
        super(false);
		structure = pStructure;
		settingsId = pSettingsId;
		displayFields = pDisplayFields;
    }
    
    public String getGlobalSettingsKey() {
        return super.getGlobalSettingsKey() + "" + settingsId;
    }
	
	public List getDisplayFields() { return displayFields; }

    public boolean elementUsed(Value array, Value indexes, int count, DebugContext debugContext) throws ViewerException {
		if(GenericLinkedView.isBlank(structure.elementUsedExpression))
			return true;
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(arrayStrings[1], array);
		locals[1] = new NameToValue(arrayStrings[2], debugContext.createPrimitiveValue(arrayStrings[3], String.valueOf(count)));
        try {
			return debugContext.evaluate(structure.elementUsedExpression, null, locals).getValue().toBoolean(debugContext);
		} catch(ViewerException e) {
			setError(arrayStrings[8] + e.getMessage());
			return true;
		}
    }

    public int getSize(Value array, DebugContext debugContext) throws ViewerException {
		NameToValue[] locals = new NameToValue[1];
		locals[0] = new NameToValue(arrayStrings[1], array);
        try {
			return debugContext.evaluate(structure.sizeExpression, null, locals).getValue().toInt(debugContext);
		} catch(ViewerException e) {
			setError(arrayStrings[6] + e.getMessage());
			return 0;
		}
	}
	
	public Value getValue(Value array, int count, DebugContext debugContext) throws ViewerException {
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(arrayStrings[1], array);
		locals[1] = new NameToValue(arrayStrings[2], debugContext.createPrimitiveValue(arrayStrings[3], String.valueOf(count)));
        try {
			return debugContext.evaluate(structure.elementExpression, null, locals).getValue();
		} catch(ViewerException e) {
		    setError(arrayStrings[7] + e.getMessage());
			return debugContext.createNullValue();
		}
	}

    public String getElementText(Value array, Value indexes, int count, DebugContext debugContext) throws ViewerException {
        if (GenericLinkedView.isBlank(structure.elementTextExpression)) {
            return super.getElementText(array, indexes, count, debugContext);
        }
        NameToValue[] locals = new NameToValue[3];
        locals[0] = new NameToValue(arrayStrings[1], array);
        locals[1] = new NameToValue(arrayStrings[2], debugContext.createPrimitiveValue(arrayStrings[3], String.valueOf(count)));
        locals[2] = new NameToValue(arrayStrings[5], indexes);
        try {
            return debugContext.evaluate(structure.elementTextExpression, null, locals).getValue().toString(debugContext);
        } catch(ViewerException e) {
            setError(arrayStrings[4] + e.getMessage());
            return super.getElementText(array, indexes, count, debugContext);
        }
    }

    public List getIndexes(Value array, DebugContext debugContext) throws ViewerException {
		String expressions = structure.indexExpressions;
		if (expressions.length()==0) return null;
		NameToValue[] locals = new NameToValue[1];
		locals[0] = new NameToValue(arrayStrings[1], array);
		String[] exprs = expressions.split("");
		List result = new ArrayList();
		for (String expr : exprs) {
			try {
				int bound = debugContext.evaluate(expr, null, locals).getValue().toInt(debugContext);
				String name = expr;
				if (name.startsWith(arrayStrings[0])) name = name.substring(9);
				result.add(new IndexItem(name, bound));
			} catch (ViewerException e) {
				//Ignore invalid entries.
			}
        }
		return result;
    }

    public void getInfo(ViewerInfo viewerInfo) {
    }
    
	private static char[] prepareChars(String s){
		char[] a = s.toCharArray();
		if(a.length == 1){
			a[0] ^= 51;
		}
		return a;
	}
	
	private static String decodeString(char[] a)
	{
		int v1 = a.length;
		for (int c=0; c<v1; ++c){
			int cc = 0;
			switch(c%5){
				case 0: {
					cc = 32;
					break;
				}
				case 1: {
					cc = 84 - 23;
					break;
				}
				case 2: {
					cc = 40;
					break;
				}
				case 3: {
					cc = 54;
					break;
				}
				default: {
					cc = 51;
					break;
				}
			}
			a[c] ^= cc;
		}
		return new String(a).intern();
	}

    static private String[] arrayStrings = {
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    };
    
}
