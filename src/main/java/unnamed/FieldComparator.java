package unnamed;

import com.sun.jdi.Field;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class FieldComparator implements Comparator {

	public static final int DECLARING_TYPE = 0;
	public static final int DECLARING_TYPE_NAME = 1;
	public static final int NAME = 2;
	public static final int TYPE_NAME = 3;

	private static final int EXTRA_MODE = 4;
	private static String[] names = new String[EXTRA_MODE];
	private static Map instancesByName;

    static 
    {    	
        names[0] = unscrambleToString(scrambleToChars(""));
        names[1] = unscrambleToString(scrambleToChars(""));
        names[2] = unscrambleToString(scrambleToChars(""));
        names[3] = unscrambleToString(scrambleToChars(""));
 
		instancesByName = new HashMap();
		for (int i = 0; i < EXTRA_MODE; i++) {
			instancesByName.put(names[i], new FieldComparator(i));
		}
    }

	private int mode;

	public FieldComparator(int mode) 
	{
		this.mode = mode;
	}

	public static int count() {
		return names.length;
	}

	public static String nameOf(int i) {
		return names[i];
	}

	public static FieldComparator forName(String name) {
		return (FieldComparator) instancesByName.get(name);
	}

	public int compareFields(final Field f1, final Field f2)
	{
		try 
		{
			return compareByMode(f1, f2);
		} 
		catch (VMDisconnectedException e) 
		{
			return 0;
		} catch (VMOutOfMemoryException e) 
		{
			return 0;
		} catch (ObjectCollectedException e) 
		{
			return 0;
		}
	}

	private int compareByMode(Field f1, Field f2) 
	{
		int result;
		if (mode == DECLARING_TYPE) 
		{
			result = JdiTypeUtil.compareTypes(f1.declaringType(), f2.declaringType());
			if (result != 0) {
				return result;
			}
		} else if (mode == DECLARING_TYPE_NAME)
		{
			result = f1.declaringType().name().compareToIgnoreCase(
					f2.declaringType().name());
			if (result != 0) {
				return result;
			}
		} else if (mode == TYPE_NAME)
		{
			result = f1.typeName().compareToIgnoreCase(f2.typeName());
			if (result != 0) {
				return result;
			}
		}
		
		if (mode == DECLARING_TYPE) 
		{
			result = f1.compareTo(f2);
			return result;
		}			
		else 
		{
			result = f1.name().compareToIgnoreCase(f2.name());
			if (result != 0) {
				return result;
			} else {
				return f1.compareTo(f2);
			}
		}
	}

	public int compare(Object o1, Object o2) {
		return compareFields((Field)o1, (Field)o2);
	}

    private static char[] scrambleToChars(String text)
    {
       char[] chars = text.toCharArray();
       if (chars.length == 1)
          chars[0] ^= 48;// a one-character input gets an extra xor with 48
       return chars;
    }

    private static String unscrambleToString(char[] chars)
    {
       for (int i=0,e=chars.length; i < e; i++)
       {
    	   chars[i] = (char)(chars[i]^(i%5==0?63:(i%5==1?49:(i%5==2?29:(i%5==3?30:48)))));
       }      
       return new String(chars).intern();
    }

}
