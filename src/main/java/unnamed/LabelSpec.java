package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

class LabelSpec {
	
	ValueWatch content;
	Rectangle bounds;	
	Point location;
	LabelHorzPosition horzPosition;
	LabelVertPosition vertPosition;
	boolean visible;
	boolean enabled;
	boolean locked;
	
	final MainPanel mainPanel;
	
    public LabelSpec(MainPanel mainPanel,
    				Element elem, 
    				Map stmtMap,
                    ExpressionOptions expressionOptions,
                    Value clear, 
                    String text) throws ConfigException {
        this.mainPanel=mainPanel;
        
    	visible = true;	// shown unless the info element says otherwise
    	
        Boolean locked_;
        locked_ = XmlUtil.getChildBoolean(elem, strings[7], false);
        locked = (locked_ == null) ? false : locked_;
        
        //--
        // bounds
        //--
        Element boundsElement = XmlUtil.getChild(elem, strings[1], true);
        enabled = XmlUtil.getChildBoolean(boundsElement, strings[3], true);
        bounds = new Rectangle();
        bounds.x = XmlUtil.getChildInteger(boundsElement, "", true);
        bounds.y = XmlUtil.getChildInteger(boundsElement, "", true);
        bounds.width = XmlUtil.getChildInteger(boundsElement, "", true);
        bounds.height = XmlUtil.getChildInteger(boundsElement, "", true);
        
        Element infoElement = XmlUtil.getChild(elem, strings[0], false);
        if (infoElement != null) {
            Integer locX = XmlUtil.getChildInteger(infoElement, "", false);
            Integer locY = XmlUtil.getChildInteger(infoElement, "", false);
            if (locX != null && locY != null)
                location = new Point(locX, locY);

            String horzText = XmlUtil.getChildText(infoElement, "", false);
            if (horzText != null) {
                try {
                    horzPosition = LabelHorzPosition.valueOf(horzText);
                } catch (IllegalArgumentException ex) {
                }
            }

            String vertText = XmlUtil.getChildText(infoElement, "", false);
            if (vertText != null) {
                try {
                    vertPosition = LabelVertPosition.valueOf(vertText);
                } catch (IllegalArgumentException ex) {
                }
            }

            Boolean visible_ = XmlUtil.getChildBoolean(infoElement, strings[6], false);
            if (visible_ != null)
                visible = visible_;
        }
        
        Element valueWatchElement = XmlUtil.getChild(elem, strings[5], true);
        String elementName = XmlUtil.getChildText(elem, strings[4], false);
        Scope.Test test = null;
        if (elementName != null)
            test = (Scope.Test) MainPanel.cacheMap.get(elementName);
        String outputFormatString = XmlUtil.getChildText(elem, strings[2], false); 

        content =
        new ValueWatch(
            mainPanel.scene,
            valueWatchElement,
            stmtMap,
            mainPanel.settings,
            test,
            expressionOptions,
            clear,
            text,
            outputFormatString);
    }
    
    
    private static String[] strings;

    static {
        strings = new String[]{ decode(toChars("")),
        	 					decode(toChars("")),
        	 					decode(toChars("")),
        	 					decode(toChars("")),
        	 					decode(toChars("")),
        	 					decode(toChars("")),
        	 					decode(toChars("")),
        	 					decode(toChars(""))
        							};
    }

    // First step of decoding an obfuscated string table entry.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x4a;
        }
        return chars;
    }

    // Second step: XOR with a repeating five-value key.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

}
