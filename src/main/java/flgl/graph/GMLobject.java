package flgl.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * One key-value entry of a GML (graph modelling language) text. The value has a type: 0 an
 * Integer, 1 a Double, 2 a String, 3 a list of entries and 6 a Long. Setting a value replaces
 * the value of an entry with the same key and type, or puts a new entry at the front of the list;
 * values without a key are all kept.
 */
public class GMLobject {
    private final String key;
    private final int type;
    private Object value;
    private final List entries = new ArrayList();
    // position, key and type of the last sub-object found
    private int cursor = -1;
    private String cursorKey;
    private int cursorType;
    // position and type of the last value read without a key
    private int valueCursor = -1;
    private int valueType = -1;

    public GMLobject(String key, int type) {
	this.key = key;
	this.type = type;
    }

    /** Returns the value of this entry, null for a list. */
    public Object getValue() {
	return value;
    }

    /**
     * Returns the value of the first entry with the key and type, or null if there is none. Values
     * without a key (such as a point's coordinates) are read in turn: each read of the empty key
     * goes on after the value of the last one of the same type.
     */
    public Object getValue(String key, int type) {
	boolean keyless = key.length() == 0;
	int from = keyless && type == valueType ? valueCursor + 1 : 0;
	if(keyless) {
	    valueType = type;
	    valueCursor = entries.size();
	}
	for(int i = from; i < entries.size(); i++) {
	    GMLobject entry = (GMLobject)entries.get(i);
	    if(entry.key.equals(key) && entry.value != null) {
		Object value = null;
		if(entry.type == type) {
		    value = entry.value;
		}
		// whole numbers read from text come as Integers
		else if(entry.type == 0 && type == 6) {
		    value = Long.valueOf(((Integer)entry.value).longValue());
		}
		else if((entry.type == 0 || entry.type == 6) && type == 1) {
		    value = Double.valueOf(((Number)entry.value).doubleValue());
		}
		if(value != null) {
		    if(keyless) {
			valueCursor = i;
		    }
		    return value;
		}
	    }
	}
	return null;
    }

    public void setValue(String key, int type, Object value) {
	if(value instanceof Number) {
	    Number number = (Number)value;
	    if(type == 0) {
		value = Integer.valueOf(number.intValue());
	    }
	    else if(type == 1) {
		value = Double.valueOf(number.doubleValue());
	    }
	    else if(type == 6) {
		value = Long.valueOf(number.longValue());
	    }
	}
	// values without a key are all kept
	for(int i = 0; key.length() > 0 && i < entries.size(); i++) {
	    GMLobject entry = (GMLobject)entries.get(i);
	    if(entry.key.equals(key) && entry.type == type) {
		entry.value = value;
		return;
	    }
	}
	GMLobject entry = new GMLobject(key, type);
	entry.value = value;
	entries.add(0, entry);
    }

    public void addObjectToEnd(GMLobject object) {
	entries.add(object);
    }

    /**
     * Returns the first entry with the key and type, and starts getNextGMLSubObject there. With
     * create set, a missing entry is added at the end.
     */
    public GMLobject getGMLSubObject(String key, int type, boolean create) {
	cursorKey = key;
	cursorType = type;
	cursor = -1;
	GMLobject found = getNextGMLSubObject();
	if(found == null && create) {
	    found = new GMLobject(key, type);
	    addObjectToEnd(found);
	    cursor = entries.size() - 1;
	}
	return found;
    }

    /** Returns the next entry with the key and type of the last getGMLSubObject, or null. */
    public GMLobject getNextGMLSubObject() {
	if(cursorKey == null) {
	    return null;
	}
	for(int i = cursor + 1; i < entries.size(); i++) {
	    GMLobject entry = (GMLobject)entries.get(i);
	    if(entry.key.equals(cursorKey) && entry.type == cursorType) {
		cursor = i;
		entry.valueCursor = -1;
		return entry;
	    }
	}
	cursor = entries.size();
	return null;
    }

    /**
     * Returns this entry as GML text; the entries of a list are indented by the given number of
     * levels. Entries without a value are left out.
     */
    public String valueString(int indent) {
	StringBuilder text = new StringBuilder();
	write(text, indent);
	return text.toString();
    }

    private void write(StringBuilder text, int indent) {
	if(type != 3 && value == null) {
	    return;
	}
	for(int i = 1; i < indent; i++) {
	    text.append("  ");
	}
	if(key.length() > 0) {
	    text.append(key).append(' ');
	}
	if(type == 3) {
	    text.append("[\n");
	    for(int i = 0; i < entries.size(); i++) {
		((GMLobject)entries.get(i)).write(text, indent + 1);
	    }
	    for(int i = 1; i < indent; i++) {
		text.append("  ");
	    }
	    text.append("]\n");
	}
	else if(type == 2) {
	    String s = (String)value;
	    text.append('"');
	    for(int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		// GML has no escapes: a quote and an ampersand are written as character entities
		text.append(c == '"' ? "&quot;" : c == '&' ? "&amp;" : String.valueOf(c));
	    }
	    text.append("\"\n");
	}
	else {
	    text.append(value).append('\n');
	}
    }

    /**
     * Reads GML text, a sequence of entries, into a list entry with an empty key. A value without
     * a key before it gets an empty key.
     */
    public static GMLobject parse(String text) throws ParseError {
	GMLobject root = new GMLobject("", 3);
	int end = root.parseEntries(text, 0);
	if(end < text.length()) {
	    throw new ParseError(text.substring(end, Math.min(text.length(), end + 20)));
	}
	return root;
    }

    // reads entries into this list up to a closing bracket or the end; returns the position reached
    private int parseEntries(String text, int pos) throws ParseError {
	while(true) {
	    pos = skipSpace(text, pos);
	    if(pos >= text.length() || text.charAt(pos) == ']') {
		return pos;
	    }
	    String entryKey = "";
	    char c = text.charAt(pos);
	    if(Character.isLetter(c) || c == '_') {
		int start = pos;
		while(pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
		    pos++;
		}
		entryKey = text.substring(start, pos);
		pos = skipSpace(text, pos);
		if(pos >= text.length()) {
		    throw new ParseError(entryKey);
		}
		c = text.charAt(pos);
	    }
	    if(c == '[') {
		GMLobject list = new GMLobject(entryKey, 3);
		pos = list.parseEntries(text, pos + 1);
		if(pos >= text.length()) {
		    throw new ParseError(entryKey);
		}
		entries.add(list);
		pos++;
	    }
	    else if(c == '"') {
		StringBuilder s = new StringBuilder();
		pos++;
		while(pos < text.length() && text.charAt(pos) != '"') {
		    s.append(text.charAt(pos++));
		}
		if(pos >= text.length()) {
		    throw new ParseError(entryKey);
		}
		pos++;
		GMLobject entry = new GMLobject(entryKey, 2);
		entry.value = s.toString().replace("&quot;", "\"").replace("&amp;", "&");
		entries.add(entry);
	    }
	    else {
		int start = pos;
		while(pos < text.length() && "+-.0123456789eE".indexOf(text.charAt(pos)) >= 0) {
		    pos++;
		}
		String number = text.substring(start, pos);
		GMLobject entry;
		try {
		    if(number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0) {
			entry = new GMLobject(entryKey, 1);
			entry.value = Double.valueOf(number);
		    }
		    else {
			long whole = Long.parseLong(number);
			if(whole == (int)whole) {
			    entry = new GMLobject(entryKey, 0);
			    entry.value = Integer.valueOf((int)whole);
			}
			else {
			    entry = new GMLobject(entryKey, 6);
			    entry.value = Long.valueOf(whole);
			}
		    }
		}
		catch(NumberFormatException e) {
		    throw new ParseError(entryKey + " " + number);
		}
		entries.add(entry);
	    }
	}
    }

    // skips white space and comment lines (a '#' at a line's start, up to the line's end)
    private static int skipSpace(String text, int pos) {
	while(pos < text.length()) {
	    if(text.charAt(pos) == '#' && (pos == 0 || text.charAt(pos - 1) == '\n' || text.charAt(pos - 1) == '\r')) {
		while(pos < text.length() && text.charAt(pos) != '\n' && text.charAt(pos) != '\r') {
		    pos++;
		}
	    }
	    else if(!Character.isWhitespace(text.charAt(pos))) {
		break;
	    }
	    else {
		pos++;
	    }
	}
	return pos;
    }
}
