package solsavo.viewer.presentation;

import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.Value;

class ListStructureView extends SimpleLinkedListView {
	
	public GenericLinkedView.ListStructureType structure;
	private String settingsId;
	private String nodeType;
	private List displayFields;

	public ListStructureView(GenericLinkedView.ListStructureType pStructure, String pSettingsId, 
	                            String pNodeType, List pDisplayFields) {
		super((pStructure.backwardLinkExpression!=null && !pStructure.backwardLinkExpression.equals("") ? 
						1 : 0) |
		       (pStructure.firstNodeLinksToLast ? 8 : 0) |
		       (pStructure.lastNodeLinksToFirst ? 4 : 0), 
					pStructure.labels, pStructure.valueExpression.length);
		structure = pStructure;
		settingsId = pSettingsId;
		nodeType = pNodeType;
		displayFields = pDisplayFields;
	}

	public String getGlobalSettingsKey() {
		return super.getGlobalSettingsKey() + "" + settingsId;
	}

	public List getDisplayFields() {return displayFields;}

	public Value getFirst(Value root, DebugContext debugContext) throws ViewerException {
		if (GenericLinkedView.isBlank(structure.wrapperExpression)) {
			return root;
		}
		NameToValue[] locals = new NameToValue[1];
		locals[0] = new NameToValue(listStrings[0], root);
		try {
			return debugContext.evaluate(structure.wrapperExpression, null, locals).getValue();
		} catch(ViewerException e) {
			setError(listStrings[4] + e.getMessage());
			return debugContext.createNullValue();
		}
		
	}

	public Value getNext(Value list, Value node, DebugContext debugContext) 
	                    throws ViewerException {
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(listStrings[0], list);
		locals[1] = new NameToValue(listStrings[1], node);
		try {
			return debugContext.evaluate(structure.forwardLinkExpression, null, locals).getValue();
		} catch(ViewerException e) {
			setError(listStrings[3] + e.getMessage());
			return debugContext.createNullValue();
		}
	}

	public Value getPrevious(Value list, Value node, DebugContext debugContext) 
	                    throws ViewerException {
		if (GenericLinkedView.isBlank(structure.backwardLinkExpression)) return null;
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(listStrings[0], list);
		locals[1] = new NameToValue(listStrings[1], node);
		try {
			return debugContext.evaluate(structure.backwardLinkExpression, null, locals).getValue();
		} catch(ViewerException e) {
			setError(listStrings[2] + e.getMessage());
			return debugContext.createNullValue();
		}
	}

	public Value getNodeValue(Value list, Value node, int fieldNum, DebugContext debugContext) throws ViewerException {
		if (GenericLinkedView.isBlank(structure.valueExpression[fieldNum])) {
			return debugContext.createPrimitiveValue(listStrings[6], "");
		}
		NameToValue[] locals = new NameToValue[2];
		locals[0] = new NameToValue(listStrings[0], list);
		locals[1] = new NameToValue(listStrings[1], node);
		try {
			return debugContext.evaluate(structure.valueExpression[fieldNum], null, locals).getValue();
		} catch(ViewerException e) {
			setError(listStrings[5] + e.getMessage());
			return debugContext.createPrimitiveValue(listStrings[6], "");
		}
	}

	public String getNodeValueText(Value array, Value nodeValue, Value nodeValueValue, int fieldNum, DebugContext debugContext) throws ViewerException {
		if (structure.textExpression.length <= fieldNum || GenericLinkedView.isBlank(structure.textExpression[fieldNum])) {
			return super.getNodeValueText(array, nodeValue, nodeValueValue, fieldNum, debugContext);
		}
		NameToValue[] locals = new NameToValue[3];
		locals[0] = new NameToValue(listStrings[0], array);
		locals[1] = new NameToValue(listStrings[1], nodeValue);
		locals[2] = new NameToValue(listStrings[7], nodeValueValue);
		try {
			return debugContext.evaluate(structure.textExpression[fieldNum], null, locals).getValue().toString(debugContext);
		} catch(ViewerException e) {
			setError(listStrings[8] + e.getMessage());
			return super.getNodeValueText(array, nodeValue, nodeValueValue, fieldNum, debugContext);
		}
	}

	public String getFirstNodeField() {
		return structure.getWrapperField();
	}
	
	public String getNodeType() throws ViewerException {
		return nodeType;
	}

	public void getInfo(ViewerInfo viewerInfo) {
	}
	
	private static char[] prepareChars(String s){
		char[] a = s.toCharArray();
		if(a.length == 1){
			a[0] ^= 92;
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
					cc = 9;
					break;
				}
				case 1: {
					cc = 124;
					break;
				}
				case 2: {
					cc = (25 + 15) * 2;
					break;
				}
				case 3: {
					cc = 118;
					break;
				}
				default: {
					cc = 92;
					break;
				}
			}
			a[c] ^= cc;
		}
		return new String(a).intern();
	}

	static private String[] listStrings = {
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
