package solsavo.viewer.presentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NotArrayTypeException;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

class StructureOptionBuilder {
  public static List findStructureOptions(Value data, Type type,
                                                      String qualifiedName,
                                                      List fields,
                                                      DebugContext context) {
    List result = new ArrayList();
    double opthint = 0;
    boolean suggest = false;
    if (qualifiedName.indexOf(names[33]) >= 0) {
      opthint = 1.0; suggest = true;
    } else if (qualifiedName.indexOf(names[27]) >= 0) {
      opthint = 0.9; suggest = true;
    } else if (qualifiedName.indexOf(names[32]) >= 0) {
      opthint = 0.6;
    } else if (qualifiedName.indexOf(names[29]) >= 0) {
      opthint = 0.5;
    } else return result;

    List<WeightedField> weightedLengths = new ArrayList<WeightedField>();
    List<WeightedField> weightedArrays = new ArrayList<WeightedField>();
    List<WeightedField> weightedCollections = new ArrayList<WeightedField>();
    for (Object ofield : fields) {
      Field field = (Field)ofield;
      Type ftype = field.getType(context);
      if (ftype == null) continue; // a class not loaded yet: no length, array or list
      String typeName = ftype.getName(context);

      if (typeName.equals(names[22])) {
	weightedLengths.add(new WeightedField(field,
					      scoreName(field, context)));
      }
      if (ftype.isArray()) {
	double w = scoreArrayField(field, context);
	if (w < 0) {
	  if (!suggest) continue;
	  w = 0;
	}
	weightedArrays.add(new WeightedField(field, w));
      }
      if(typeName.equals(names[23]) || typeName.equals(names[36])) {
	double w = scoreListField(field, context);
	if (w < 0) {
	  if (!suggest) continue;
	  w = 0;
	}
	weightedCollections.add(new WeightedField(field, w));
      }
    }
    // Order of computation:
    // 1. If there is no length candidate or no array candidate, discard
    //    both kinds of candidates.
    // 2. Sort candidates by weight, descending.
    // 3. Compute array rules.
    // 4. Compute collection rules.
    if (weightedLengths.size() == 0 || weightedArrays.size() == 0) {
      weightedLengths.clear();
      weightedArrays.clear();
    }
    Collections.sort(weightedLengths, reverseWeight);
    Collections.sort(weightedArrays, reverseWeight);
    for (int i = 0; i < weightedArrays.size(); i++) {
      int arraylength = 0;
      boolean emptymember = false;
      WeightedField w_array = (WeightedField)weightedArrays.get(i);
      if (!data.isNull()) {
	try {
	  Value arrayvalue = data.getFieldValue(context,
						w_array.field);
	  arraylength = arrayvalue.getArrayLength(context);
	  if (arraylength > 0) {
	    emptymember = arrayvalue.getArrayElement(context, 0).isNull();
	  }
	} catch(ViewerException ve) {
	}
      }
      for (int j = 0; j < weightedLengths.size(); j++) {
	WeightedField w_count = (WeightedField)weightedLengths.get(j);
	int count = 0;

	try {
	  count = data.getFieldValue(context, 
				     w_count.field).toInt(context);
	} catch(ViewerException ve) {
	}
	double weight = (w_array.weight + w_count.weight + opthint)/3;
	int extra = emptymember && count > 0 ? 1 : 0;
	if (count >= arraylength + extra) weight -= 0.9;
	if (weight < 0.1) continue;
	
	String countName = w_count.field.getName();
	String thisAccess = GenericLinkedView.memberAccess(type,
							   w_count.field,
							   names[26],
							   context);
	String nextAccess = GenericLinkedView.memberAccess(type,
							   w_array.field,
							   names[26],
							   context);
	List<String> args = new ArrayList<String>(1);
	args.add(countName);
	if (emptymember || count == 0) {
	  GenericLinkedView.BinaryTreeStructureType btree = new
	    GenericLinkedView.BinaryTreeStructureType
	    (
	     thisAccess + names[28],
	     thisAccess + names[37],
	     thisAccess + names[31] + 
	     names[42],
	     nextAccess + names[34], "", "", "",
	     "", nextAccess + names[15],
	     names[13],
	     w_array.field.getName(), 
	     args);
	  result.add(new GenericLinkedView.StructureTypeOption(btree,
					     100*weight +
					     (count == 0 ? 1 : 0), null));
	}
	if (!emptymember || count == 0) {
	  GenericLinkedView.BinaryTreeStructureType btree = new
	    GenericLinkedView.BinaryTreeStructureType
	    (
	     thisAccess + names[17],
	     thisAccess + names[38] +
	     names[42],
	     thisAccess + names[21] + 
	     names[30],
	     nextAccess + names[34], "", "", "", "",
	     nextAccess + names[15],
	     names[13],
	     w_array.field.getName(), 
	     args);
	  result.add(new GenericLinkedView.StructureTypeOption(btree,
					     100*weight +
					     (count == 0 ? 0 : 1), null));
	}
      }
    }
    for (int j = 0; j < weightedCollections.size(); j++) {
      WeightedField w_coll = (WeightedField)weightedCollections.get(j);
      if (w_coll.weight == 0) continue;
      int count = 0;
      boolean emptymember = false;

      try {
	Value collvalue = data.getFieldValue(context, w_coll.field);
	Method sizefn = collvalue.getMethod(context, names[41], names[22], null);
	count = collvalue.invokeMethod(context, sizefn, null).toInt(context);	
	if(count > 0) {
	  Method getfn = collvalue.getMethod(context, names[19], names[25], new String[] {names[22]});
	  emptymember = (collvalue.invokeMethod(context, getfn, new Value[] {context.createPrimitiveValue(names[22], "")}).isNull());
	}
      } catch(ViewerException ve) {
	continue;
      }

      String thisAccess = GenericLinkedView.memberAccess(type,
							 w_coll.field,
							 names[26],
							 context);
      double weight = (w_coll.weight + opthint)/2;
      if (emptymember || count == 0) {
	GenericLinkedView.BinaryTreeStructureType btree = new
	  GenericLinkedView.BinaryTreeStructureType
	  (
	   thisAccess + names[24],
	   thisAccess + names[39],
	   thisAccess + names[40] +
	   names[42],
	   thisAccess + names[35], "", "", "", "",
	   thisAccess + names[20],
	   names[13],
	   w_coll.field.getName(), 
	   null);
	result.add(new GenericLinkedView.StructureTypeOption(btree,
					   50*weight +
					   (count == 0 ? 0 : 1), null));
      }
      if(!emptymember || count == 0) {
	GenericLinkedView.BinaryTreeStructureType btree = new
	  GenericLinkedView.BinaryTreeStructureType
	  (
	   thisAccess + names[16],
	   thisAccess + names[18] +
	   names[42],
	   thisAccess + names[14] + 
	   names[30],
	   thisAccess + names[35], "", "", "", "",
	   thisAccess + names[20],
	   names[13],
	   w_coll.field.getName(),
	   null);
	result.add(new GenericLinkedView.StructureTypeOption(btree,
					   50*weight +
					   (count == 0 ? 1 : 0), null));
      }
    }
    
    return result;
  }
  
  private static double scoreName(Field field, DebugContext context) {
      String name = field.getName().toLowerCase();
      if (name.equals(names[41]) || name.equals(names[47]) || name.equals(names[44]) || 
	  name.equals(names[48]) || name.equals(names[43])) return 1;
      if (name.equals(names[45])) return 0.7;
      if (name.indexOf(names[41]) >= 0 &&
	  !(name.indexOf(names[46]) >= 0)) return 0.6;
      if (name.indexOf(names[45]) >= 0 &&
	  !(name.indexOf(names[46]) >= 0)) return 0.1;
      return 0;
  }

  private static double scoreArrayField(Field field, DebugContext context) {
      String name = GenericLinkedView.stripAccessorPrefix(field.getName().toLowerCase());
      double w = 0;

      if (name.equals(names[1])) w = 0.5;
      else if (name.endsWith(names[4]) || name.endsWith(names[5])) w = -1;
      else if (name.indexOf(names[1]) >= 0) w = 0.4;
      else if (name.equals(names[7]) || name.equals(names[10]) ||
	       name.equals(names[11]) || name.equals(names[3]) ||
	       name.equals(names[6]) || name.equals(names[2]) ||
	       name.equals(names[9])) w = 0.3;
      else if (name.indexOf(names[7]) >= 0) w = 0.25;
      else if (name.indexOf(names[0]) >= 0 ||
	       name.indexOf(names[8]) >= 0 ||
	       name.indexOf(names[11]) >= 0 ||
	       name.indexOf(names[2]) >= 0 ||
	       name.indexOf(names[9]) >= 0) w = 0.2;

      try {
	Type etype = field.getType(context).getArrayElementType(context);
	if (etype != null && etype.isObject()) w += 0.5;
      } catch(NotArrayTypeException ae) {
      }
      
      return w;
  }

  private static double scoreListField(Field field, DebugContext context) {
      String name = GenericLinkedView.stripAccessorPrefix(field.getName().toLowerCase());
      double w = 0;

      if (name.equals(names[1])) w = 0.5;
      else if (name.endsWith(names[4]) || name.endsWith(names[5])) w = -1;
      else if (name.indexOf(names[1]) >= 0) w = 0.4;
      else if (name.equals(names[7]) || name.equals(names[10]) ||
	       name.equals(names[11]) || 
	       name.equals(names[6]) || name.equals(names[2]) ||
	       name.equals(names[9])) w = 0.35;
      else if (name.indexOf(names[7]) >= 0) w = 0.3;
      else if (name.indexOf(names[8]) >= 0 ||
	       name.indexOf(names[11]) >= 0 ||
	       name.indexOf(names[2]) >= 0 ||
	       name.indexOf(names[9]) >= 0 ||
	       name.indexOf(names[12]) >= 0) w = 0.25;

      return w;
  }

	private static char[] prepareChars(String s) {
	    char[] c = s.toCharArray();
	    // entries shorter than two characters get an extra mask on the first char
	    if(c.length == 1) {
		c[0] ^= 0x3a;
	    }
	    return c;
	}

	private static String decodeString(char[] chars) {
	    char[] cloaked = chars;
	    char uncloak[];
	    for (int i = 0; i < (uncloak = cloaked).length; i++) {
		char value = uncloak[i];
		int mask;
		switch (i % 5) {
		case 0: mask = 59; break;
		case 1: mask = 120; break;
		case 2: mask = 62; break;
		case 3: mask = 118; break;
		default: mask = 58; break;
		}
		cloaked[i] = ((char)(value ^ mask));
	    }
	    return new String(cloaked).intern();
	}

    private static Comparator reverseWeight = new ReverseWeightComparator();

private static String[] names = {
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
decodeString(prepareChars("")),
decodeString(prepareChars("")),
decodeString(prepareChars("")),
decodeString(prepareChars("")),
decodeString(prepareChars("")),
decodeString(prepareChars("")),
decodeString(prepareChars("")),
};
}
