package solsavo.viewer.presentation;

import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.Value;

class HashTableView extends SimpleLinkedHashView {
	
	public GenericLinkedView.HashTableStructureType structure;
	
	private String settingsId;
	
	private String nodeType;
	
	private List displayFields;

	public HashTableView(GenericLinkedView.HashTableStructureType pStructure, String pSettingsId, 
	                        String pNodeType, List pDisplayFields) {
		super(pStructure.valueExpression.length, pStructure.nextExpression!=null && !pStructure.nextExpression.equals(""), 
		        pStructure.wrappers);
		structure = pStructure;
		settingsId = pSettingsId;
		nodeType = pNodeType;
		displayFields = pDisplayFields;
	}

	public String getGlobalSettingsKey() {
		return super.getGlobalSettingsKey() + "" + settingsId;
	}

	public List getDisplayFields() {return displayFields;}

	public int getElementCount(Value table, DebugContext debugContext) throws ViewerException {
		NameToValue[] locals = new NameToValue[1];
		locals[0] = new NameToValue(hashTableStrings[0], table);
		try {
			return debugContext.evaluate(structure.sizeExpression, null, locals).getValue().toInt(debugContext);
		} catch(ViewerException e) {
			setError(hashTableStrings[1] + e.getMessage());
			return 0;
		}
	}

	public Value getElement(Value table, int index, DebugContext debugContext) throws ViewerException {
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(hashTableStrings[0], table);
		locals[1] = new NameToValue(hashTableStrings[7], debugContext.createPrimitiveValue(hashTableStrings[5], 
		        String.valueOf(index)));
		try {
			return debugContext.evaluate(structure.elementExpression, null, locals).getValue();
		} catch(ViewerException e) {
			setError(hashTableStrings[6] + e.getMessage());
			return debugContext.createNullValue();
		}
	}

	public Value getFirstNode(Value table, Value element, DebugContext debugContext) throws ViewerException {
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(hashTableStrings[0], table);
		locals[1] = new NameToValue(hashTableStrings[11], element);
		try {
			return debugContext.evaluate(structure.firstExpression, null, locals).getValue();
		} catch(ViewerException e) {
			setError(hashTableStrings[10] + e.getMessage());
			return debugContext.createNullValue();
		}
	}

	public Value getNextNode(Value table, Value node, DebugContext debugContext) throws ViewerException {
		if (structure.nextExpression.length() == 0)	return debugContext.createNullValue();
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(hashTableStrings[0], table);
		locals[1] = new NameToValue(hashTableStrings[4], node);
		try {
			return debugContext.evaluate(structure.nextExpression, null, locals).getValue();
		} catch(ViewerException e) {
			setError(hashTableStrings[12] + e.getMessage());
			return debugContext.createNullValue();
		}
	}

	public Value getNodeValue(Value table, Value node, int fieldNum, DebugContext debugContext) throws ViewerException {
		if (GenericLinkedView.isBlank(structure.valueExpression[fieldNum])) {
			return debugContext.createPrimitiveValue(hashTableStrings[8], "");
		}
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(hashTableStrings[0], table);
		locals[1] = new NameToValue(hashTableStrings[4], node);
		try {
			return debugContext.evaluate(structure.valueExpression[fieldNum], null, locals).getValue();
		} catch(ViewerException e) {
			setError(hashTableStrings[9] + e.getMessage());
			return debugContext.createPrimitiveValue(hashTableStrings[8], "");
		}
	}

	public String getNodeValueText(Value table, Value node, Value key, int fieldNum, DebugContext debugContext) throws ViewerException {
		if (structure.textExpression.length <= fieldNum || GenericLinkedView.isBlank(structure.textExpression[fieldNum])) {
			return super.getNodeValueText(table, node, key, fieldNum, debugContext);
		}
		NameToValue[] locals = new NameToValue[3];
		locals[0] = new NameToValue(hashTableStrings[0], table);
		locals[1] = new NameToValue(hashTableStrings[4], node);
		locals[2] = new NameToValue(hashTableStrings[3], key);
		try {
			return debugContext.evaluate(structure.textExpression[fieldNum], null, locals).getValue().toString(debugContext);
		} catch(ViewerException e) {
			setError(hashTableStrings[2] + e.getMessage());
			return super.getNodeValueText(table, node, key, fieldNum, debugContext);
		}
	}

	public String getNodeType() throws ViewerException {return nodeType;}

	public String getNodeArrayField() {return structure.nodeArrayField;}

	public void getInfo(ViewerInfo viewerInfo) {
	}
	
	private static char[] prepareChars(String s){
		char[] a = s.toCharArray();
		if(a.length == 1){
			a[0] ^= 25 ^ 6;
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
					cc = 20 * 2;
					break;
				}
				case 1: {
					cc = 41 * 2;
					break;
				}
				case 2: {
					cc = 9;
					break;
				}
				case 3: {
					cc = (38-12) *2;
					break;
				}
				default: {
					cc = 25 + 6;
					break;
				}
			}
			a[c] ^= cc;
		}
		return new String(a).intern();
	}

    static private String[] hashTableStrings = {
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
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
