package solsavo.viewer.presentation;

import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.NameToValue;
import solsavo.viewer.jgrdi.Value;

class BinaryTreeExpressionView extends SimpleBinaryTreeView {
    public BinaryTreeExpressionView(
            GenericLinkedView.BinaryTreeStructureType structure,
            String globalKey, String nodeType, List displayFields) {
        
        super(structure.valueExpression.length);
        
        this.structure = structure;
        
        this.globalKey = globalKey;
        
        this.nodeType = nodeType;
        
        this.displayFields = displayFields;
        
    }
    
    
    /** @return this layout view's global settings map key */
    public String getGlobalSettingsKey() {
        return super.getGlobalSettingsKey() + "" + this.globalKey;
    }

    
    public List getDisplayFields() {
        return this.displayFields;
    }
    
    
    public Value getRoot(Value nodeValue, DebugContext context) throws ViewerException {
        // if there is no root wrapper, root is the object itself
        if (GenericLinkedView.isBlank(this.structure.wrapperExpression)) {
            return nodeValue;
        }
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
                
                new NameToValue(encodedTexts[1], nodeValue),
        };
        
        
        try {
            return context.evaluate(
                    this.structure.wrapperExpression, null, evaluationContext).getValue();
            
        } catch (ViewerException e) {
            this.setError( encodedTexts[6] + e.getMessage() );
            
            return context.createNullValue();
        }        
    }
    
    
    public Value getLeft(Value nodeValue, Value containerValue,
            DebugContext context) throws ViewerException {
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
                
                new NameToValue(encodedTexts[1], nodeValue),
                
                new NameToValue(encodedTexts[0], containerValue),
        };
        
        
        try {
            return context.evaluate(
                    this.structure.leftLinkExpression, null, evaluationContext).getValue();
            
        } catch (ViewerException e) {
            this.setError( encodedTexts[12] + e.getMessage() );
            
            return context.createNullValue();
        }        
    }
    
    
    public Value getRight(Value nodeValue, Value containerValue,
            DebugContext context) throws ViewerException {
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
                
                new NameToValue(encodedTexts[1], nodeValue),
                
                new NameToValue(encodedTexts[0], containerValue),
        };
        
        
        try {
            return context.evaluate(
                    this.structure.rightLinkExpression, null, evaluationContext).getValue();
            
        } catch (ViewerException e) {
            this.setError( encodedTexts[4] + e.getMessage() );
            
            return context.createNullValue();
        }        
    }
    
    
    public Value getNodeValue(Value nodeValue, Value containerValue,
            int valueIndex, DebugContext context) throws ViewerException {
        
        if (GenericLinkedView.isBlank(this.structure.valueExpression[valueIndex])) {
            return context.createPrimitiveValue(encodedTexts[11], "");
        }
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
                
                new NameToValue(encodedTexts[1], nodeValue),
                
                new NameToValue(encodedTexts[0], containerValue),
        };
        
        
        // get node value
        try {
            return context.evaluate(
                    this.structure.valueExpression[valueIndex], 
                    null, 
                    evaluationContext).getValue();
            
        } catch (ViewerException e) {
            this.setError( encodedTexts[10] + e.getMessage() );
        }
        
        return context.createPrimitiveValue(encodedTexts[11], "");
    }
    
    
    public String getNodeValueText(Value nodeValue, Value containerValue,
            Value nodeValueValue, int valueIndex, DebugContext context)
            throws ViewerException {
                
        if (this.structure.textExpression.length <= valueIndex ||
                GenericLinkedView.isBlank(this.structure.textExpression[valueIndex])) {
            
            return super.getNodeValueText(nodeValue, containerValue, nodeValueValue,
                    valueIndex, context);
        }
        
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
                
                new NameToValue(encodedTexts[1], nodeValue),
                
                new NameToValue(encodedTexts[0], containerValue),
                
                new NameToValue(encodedTexts[3], nodeValueValue),
        };
        
        
        // get override node value text, if any
        try {
            return context.evaluate(
                    this.structure.textExpression[valueIndex],
                    null, 
                    evaluationContext).getValue().toString(context);
            
        } catch (ViewerException e) {
            this.setError( encodedTexts[5] + e.getMessage() );
        }

        
        // hmm, error. just use default string representation
        return super.getNodeValueText(nodeValue, containerValue, nodeValueValue,
                valueIndex, context);
    }
    
    
    public Value getDummyNode(Value containerValue, DebugContext context)
            throws ViewerException {
        
        if (GenericLinkedView.isBlank(this.structure.dummyNodeExpression)) {
            return null;
        }
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
        
                new NameToValue(encodedTexts[1], containerValue),
        };
        
        
        // get node value
        try {
            return context.evaluate(this.structure.dummyNodeExpression, null,
                    evaluationContext).getValue();
            
        } catch (ViewerException e) {
            setError( encodedTexts[13] + e.getMessage());
        }
        
        return super.getDummyNode(containerValue, context);
    }
    
    
    public Integer getNodeColor(Value nodeValue, Value containerValue,
            Value[] nodeValues, DebugContext context) throws ViewerException {
        
        if (GenericLinkedView.isBlank(this.structure.colorExpression)) {
            return null;
        }
        
        
        // get expression evaluation context
        final NameToValue[] evaluationContext = {
                
                new NameToValue(encodedTexts[1], nodeValue),
                
                new NameToValue(encodedTexts[0], containerValue),
                
                new NameToValue(encodedTexts[3], (nodeValues != null && nodeValues.length > 0)
                        ? nodeValues[0] : context.createNullValue()),
        };
        
        
        // derive color integer by evaluating the expression
        try {
            return context.evaluate(this.structure.colorExpression, null,
                    evaluationContext).getValue().toInt(context);
        } catch (ViewerException e) {
            setError( encodedTexts[2] + e.getMessage());
        }
        
        return null;
    }

    
    public String getRootNodeField() {
        return this.structure.getWrapperField();
    }

    
    public ArrayData getArrayData(Value containerValue, ViewerUpdateData updateData,
            DebugContext context) throws ViewerException {
        
        if (this.structure.arrayElementExpression.length() == 0) {
            return null;
        }
        
        final ArrayData result = new ArrayData();
        
        if (this.structure.arrayFieldName.length() > 0) {
            // access the specified array field, array or list in the parent object
            final solsavo.viewer.jgrdi.Type containerType = containerValue.getType(context);
            
            final Field allElementsField = containerType.getField(this.structure.arrayFieldName);
            
            if (allElementsField != null) {
                result.fieldName = this.structure.arrayFieldName;
                
                result.fieldValue = containerValue.getFieldValue(context, allElementsField);
                
                final solsavo.viewer.jgrdi.Type fieldArrayType = allElementsField.getType(context);
                if (! fieldArrayType.isArray()) {
                    result.type = 2;
                    
                } else {
                    final solsavo.viewer.jgrdi.Type elementType = fieldArrayType.getArrayElementType(context);
                    if (elementType == null || elementType.isObject()) {
                        result.type = 0;
                        
                    } else {
                        result.type = 1;
                    }
                }
            }
        }
        
        // get array length
        final NameToValue[] arrayLengthContext = {
                
                new NameToValue(encodedTexts[1], containerValue),
        };
        
        
        int arrayLen;

        try {
            arrayLen = context.evaluate(
                    this.structure.arraySizeExpression, null, 
                    arrayLengthContext).getValue().toInt(context);
                        
        } catch (ViewerException e) {
            // error, show no extra elements
            result.elementData = new ArrayElementData[0];
                
            return result;
        }

        
        // evaluate array contents; the second slot is filled per element
        final NameToValue[] arrayElementContext = {
                
                new NameToValue(encodedTexts[1], containerValue),
                
                null,
        };
        
                
        final int maxElementCount = this.getSizeLimit() + 10;
        
        if (maxElementCount < arrayLen) {
            result.continued = true;
        }
        
        final int elementCount = Math.max(0, Math.min(arrayLen, maxElementCount+1));
        
        final ArrayElementData[] elementData = new ArrayElementData[elementCount];
        
        for (int i = 0; i < elementCount; i++) {
            if (i == maxElementCount) {
                elementData[i] = new ArrayElementData(null, null, null);
                
                continue;
            }
            
            try {
                // get array element by evaluating the array element access expression
                arrayElementContext[1] = new NameToValue(encodedTexts[9],
                        context.createPrimitiveValue(encodedTexts[8],
                                String.valueOf(i)));
                
                final Value nodeValue = context.evaluate(
                        this.structure.arrayElementExpression, null, 
                        arrayElementContext).getValue();
                                
                arrayElementContext[1] = new NameToValue(encodedTexts[0], nodeValue);
                                
                // get array node value by evaluating the value expression
                final Value nodeNameValue = context.evaluate(
                        this.structure.valueExpression[0], null, 
                        arrayElementContext).getValue();

                final String nodeValueText =
                        (nodeNameValue.isNull()) ? null : nodeNameValue.toString(context);

                elementData[i] = new ArrayElementData(nodeValueText, nodeNameValue,
                        nodeValue);
            
            } catch (ViewerException e) {
                elementData[i] = new ArrayElementData(encodedTexts[7], null, null);
            }
        }
        
        result.elementData = elementData;
            
        return result;
    }

    
    public String getNodeType() throws ViewerException {
        return this.nodeType;
    }

    
    public void getInfo(ViewerInfo info) {
        // nothing to do
    }


    /** Converts a stored text to chars, adjusting single-character texts. */
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x56;
        }
        return chars;
    }


    /** XORs the chars with a repeating five-value key and interns the result. */
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    
    
    private GenericLinkedView.BinaryTreeStructureType structure;
    
    
    private String globalKey;
    
    
    private String nodeType;
    
    
    private List displayFields;

    
    private static String[] encodedTexts = {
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
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
    };
}
