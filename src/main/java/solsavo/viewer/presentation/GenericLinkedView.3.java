package solsavo.viewer.presentation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JButton;

import solsavo.Viewer;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Member;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NotArrayTypeException;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

import unnamed.XmlUtil;
import unnamed.ConfigException;

/**
 * Viewer that detects linked, array and hash table structures.
 */
public class GenericLinkedView implements Viewer {
  private static final boolean enabled = false;

  private static Map cache;

  private static Map nameMap;

  private static String[] attributeNames;

  private static String[] knownSuffixes;

  private static Set exactNames;

  private static Set excludedNames;

  /** Field count above which detection confidence is heavily reduced. */
  private static final int LIMIT = 50;

  /** Extracted initial data. */
  ViewerInitData initData;
  private Element domElement;

  /** Modify button. */
  JButton button;

  private static String[] strings;

  /**
   * Option object.
   */
  public static class StructureTypeOption {
    /** Structure type. */
    public StructureType structureType;

    /** Confidence in option. */
    public double confidence;

    /** Creates a structure type option with a given confidence. */
    public StructureTypeOption(StructureType structureType,
                               double confidence, ConfidenceEQ.Node node) {
      this.structureType = structureType;
      this.confidence = confidence;
    }
  }

  /**
   * Finds options that view the given type as a structure held in an
   * array field.
   *
   * @param type the type of the structure
   * @param value value of the structure, or null.
   * @param name name of the structure type
   * @param skipcopy options whose sub-structures are not reported
   * @return the list of structure type options
   */
  private static List findArrayStructures(Type type, Value value,
                                          String name, DebugContext dc,
                                          List skipcopy) {
    List fields = type.getFields(1);
    List rv = new ArrayList();

    double boost = 0.0;

    // With more than LIMIT fields, every option from this type gets a -1000 boost. For example, 51
    // fields turn a score of 100 into -900, so such options rank below any unpenalized option.
    if (fields.size() > LIMIT) boost = -1000;

    String lname = name.toLowerCase();

    // Only the text after the last '$' is matched, so a nested class such as Outer$Inner is judged
    // by its own simple name.
    int dollar = lname.lastIndexOf('$');
    if (dollar >= 0) lname = lname.substring(dollar + 1);

    boolean listHint = false;
    if (lname.indexOf(strings[55]) >= 0 ||
        lname.indexOf(strings[64]) >= 0 ||
        lname.indexOf(strings[51]) >= 0 ||
        lname.indexOf(strings[98]) >= 0 ||
        lname.indexOf(strings[86]) >= 0) {
      listHint = true;
    }

    boolean secondHint = false;
    if (lname.indexOf(strings[64]) >= 0) {
      secondHint = true;
    }

    boolean boundsHint = false;
    if (lname.indexOf(strings[100]) >= 0 ||
        lname.indexOf(strings[101]) >= 0) {
      boundsHint = true;
    }

    boolean indexHint = false;
    if (lname.indexOf(strings[80]) >= 0) {
      indexHint = true;
    }

    // A type name with none of the list, bounds or index hints gets the same -1000 penalty as a
    // type with too many fields.
    if (!listHint && !boundsHint && !indexHint) boost = -1000;

    List arrayNames = new ArrayList();
    Map accessorFields = new HashMap();

    // Collect the fields whose names match a known prefix or suffix.
    for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
      Field field = (Field)iterator.next();
      String tn = field.getType(dc).getName(dc);
      String fn = field.getName();
      String mangle = fn.toLowerCase();
      // Accessor roles come only from fields whose type name equals strings[31]. A prefix match is
      // tried before a suffix match. If two fields give the same accessor key, the later one
      // replaces the earlier in the map, while arrayNames keeps both.
      if (tn.equals(strings[31])) {
        String accessor = findPrefixIn(mangle, attributeNames);
        if (accessor == null) accessor = findSuffixIn(mangle, knownSuffixes);
        if (accessor != null) {
          arrayNames.add(fn);
          accessorFields.put(accessor, field);
        }
      }
    }

    // Find the best scoring array field.
    String arrayExpr = null;
    double confidence = 0.0;
    for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
      Field field = (Field)iterator.next();
      String tn = field.getType(dc).getName(dc);
      String fn = field.getName();
      if (!tn.equals(strings[50])) continue;

      int points = 0;
      String lfname = fn.toLowerCase();

      if (isKnownName(exactNames, excludedNames, lfname)) {
        points = 50;
      }
      else if (lfname.indexOf(strings[7]) >= 0 ||
               lfname.indexOf(strings[90]) >= 0 ||
               lfname.indexOf(strings[64]) >= 0 ||
               lfname.indexOf(strings[51]) >= 0 ||
               lfname.indexOf(strings[100]) >= 0 ||
               lfname.indexOf(strings[80]) >= 0 ||
               lfname.indexOf(strings[74]) >= 0) {
        points = 25;
      }

      // A field replaces the current pick only when it scores strictly more, so the first field to
      // reach the top score is kept. Fields scoring 0 are never picked, because confidence starts
      // at 0.
      if (points > confidence) {
        arrayExpr = memberAccess(type, field, strings[66], dc);
        confidence = points;
      }
    }

    // This second pass runs only when no field of type strings[50] scored. It accepts type names
    // ending in strings[20] but not in strings[78].
    if (arrayExpr == null) {
      for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
        Field field = (Field)iterator.next();
        String tn = field.getType(dc).getName(dc);
        String fn = field.getName();
        if (!tn.endsWith(strings[20]) || tn.endsWith(strings[78])) continue;
        int points = 0;
        String afname = fn.toLowerCase();

        if (isKnownName(exactNames, excludedNames, afname)) {
          points = 50;
        }
        else if (afname.indexOf(strings[7]) >= 0 ||
                 afname.indexOf(strings[90]) >= 0 ||
                 afname.indexOf(strings[64]) >= 0 ||
                 afname.indexOf(strings[51]) >= 0 ||
                 afname.indexOf(strings[100]) >= 0 ||
                 afname.indexOf(strings[80]) >= 0 ||
                 afname.indexOf(strings[74]) >= 0) {
          points = 25;
        }

        if (points > confidence) {
          arrayExpr = memberAccess(type, field, strings[66], dc);
          confidence = points;
        }
      }
    }

    // No array field found: look for structures inside the fields.
    if (arrayExpr == null) {
      for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
        Field field = (Field)iterator.next();
        String fn = field.getName();
        List copy = collectStructuresFromFields(field.getType(dc),
                                                null,
                                                strings[77] + fn, arrayNames,
                                                dc, 1);
        if (copy.size() > 0) rv.addAll(copy);

        // The runtime type of the field's value is tried only when the declared type yields
        // nothing. A field whose value cannot be read is skipped.
        if (copy.size() == 0 && value != null) try {
          Value fv = value.getFieldValue(dc, field);
          if (fv.isNull()) continue;

          Type ft = fv.getType(dc);

          List valueCopy = collectStructuresFromFields(ft,
                                             null,
                                             strings[19] + ft.getName(dc) + strings[71] + fn + ")", arrayNames,
                                             dc, 1);
          if (valueCopy.size() > 0) rv.addAll(valueCopy);
        } catch (ViewerException exc) {
        }
      }
      // Options that are possible sub-structures of those in skipcopy are dropped. If nothing is
      // left, detection falls through to the accessor-based forms below.
      rv = removeSubStructures(rv, skipcopy);
      if (rv.size() > 0)
        return rv;
    }

    boolean altForm = false;
    String sizeSuffix = strings[76];
    String elementSuffix = strings[97];

    if (arrayExpr == null) {
      for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
        Field field = (Field)iterator.next();
        String tn = field.getType(dc).getName(dc);
        String fn = field.getName();
        if (!tn.equals(strings[53])) continue;
        int points = 0;
        String mfname = stripAccessorPrefix(fn.toLowerCase());

        if (isKnownName(exactNames, excludedNames, mfname)) {
          points = 50;
        }
        else if (mfname.indexOf(strings[7]) >= 0 ||
                 mfname.indexOf(strings[90]) >= 0 ||
                 mfname.indexOf(strings[64]) >= 0 ||
                 mfname.indexOf(strings[51]) >= 0 ||
                 mfname.indexOf(strings[100]) >= 0 ||
                 mfname.indexOf(strings[80]) >= 0 ||
                 mfname.indexOf(strings[74]) >= 0) {
          points = 25;
        }

        if (points > confidence) {
          arrayExpr = memberAccess(type, field, strings[66], dc);
          confidence = points;
        }
      }

      // A match in this third pass switches to the alternate size and element suffixes. The limit
      // can then fall back to the array's own size.
      if (arrayExpr != null) {
        altForm = true;
        sizeSuffix = strings[96];
        elementSuffix = strings[102];
      }
    }

    // rv is always empty at this point. Any non-empty result from the nested-structure search has
    // already been returned.
    if (arrayExpr == null) return rv;

    if (boundsHint || indexHint) {
      String startExpr = null;
      String endExpr = null;
      String countExpr = null;
      // wraps stays true here, so upperOp is always strings[67], and rangeOp is strings[103]
      // exactly when reversed.
      boolean wraps = true;
      boolean reversed = false;
      // This tests the name as given, not lname, so the prefix match is case-sensitive and
      // includes any outer-class part.
      if (name.startsWith(strings[91])) {
        reversed = true;
      }

      // The start/end key pairs are tried in a fixed order, and the first pair with both keys
      // present wins.
      if (accessorFields.containsKey(strings[93]) && accessorFields.containsKey(strings[75])) {
        startExpr = memberAccess(type, (Member)accessorFields.get(strings[93]), strings[66], dc);
        endExpr = memberAccess(type, (Member)accessorFields.get(strings[75]), strings[66], dc);
      }
      else if (accessorFields.containsKey(strings[93]) && accessorFields.containsKey(strings[81])) {
        startExpr = memberAccess(type, (Member)accessorFields.get(strings[93]), strings[66], dc);
        endExpr = memberAccess(type, (Member)accessorFields.get(strings[81]), strings[66], dc);
      }
      else if (accessorFields.containsKey(strings[68]) && accessorFields.containsKey(strings[60])) {
        startExpr = memberAccess(type, (Member)accessorFields.get(strings[68]), strings[66], dc);
        endExpr = memberAccess(type, (Member)accessorFields.get(strings[60]), strings[66], dc);
      }
      else if (accessorFields.containsKey(strings[87]) && accessorFields.containsKey(strings[95])) {
        startExpr = memberAccess(type, (Member)accessorFields.get(strings[87]), strings[66], dc);
        endExpr = memberAccess(type, (Member)accessorFields.get(strings[95]), strings[66], dc);
      }
      else if (accessorFields.containsKey(strings[56]) && accessorFields.containsKey(strings[70])) {
        startExpr = memberAccess(type, (Member)accessorFields.get(strings[56]), strings[66], dc);
        endExpr = memberAccess(type, (Member)accessorFields.get(strings[70]), strings[66], dc);
      }
      else {
        // Fallback scan for start and end fields. A later matching field overwrites an earlier
        // one. Because of the continue, a field that matches the start prefix is never also taken
        // as the end.
        for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
          Field field = (Field)iterator.next();
          String fn = field.getName();
          if (fn.startsWith(strings[88])) {
            startExpr = memberAccess(type, field, strings[66], dc);
            continue;
          }
          if (fn.startsWith(strings[65])) {
            endExpr = memberAccess(type, field, strings[66], dc);
          }
        }
      }

      // && binds tighter than ||, so the null check applies only to the strings[56] term. If
      // strings[93], strings[68] or strings[87] is present together with a count key, startExpr is
      // reassigned even after a start/end pair was found.
      if (((startExpr == null || endExpr == null) && accessorFields.containsKey(strings[56]) ||
           accessorFields.containsKey(strings[93]) ||
           accessorFields.containsKey(strings[68]) ||
           accessorFields.containsKey(strings[87])) &&
          (accessorFields.containsKey(strings[72]) ||
           accessorFields.containsKey(strings[73]) ||
           accessorFields.containsKey(strings[58]) ||
           accessorFields.containsKey(strings[62]))) {
        if (accessorFields.containsKey(strings[56])) {
          startExpr = memberAccess(type, (Member)accessorFields.get(strings[56]), strings[66], dc);
        }
        else if (accessorFields.containsKey(strings[93])) {
          startExpr = memberAccess(type, (Member)accessorFields.get(strings[93]), strings[66], dc);
        }
        else if (accessorFields.containsKey(strings[68])) {
          startExpr = memberAccess(type, (Member)accessorFields.get(strings[68]), strings[66], dc);
        }
        else if (accessorFields.containsKey(strings[87])) {
          startExpr = memberAccess(type, (Member)accessorFields.get(strings[87]), strings[66], dc);
        }

        if (accessorFields.containsKey(strings[72])) {
          countExpr = memberAccess(type, (Member)accessorFields.get(strings[72]), strings[66], dc);
        }
        else if (accessorFields.containsKey(strings[73])) {
          countExpr = memberAccess(type, (Member)accessorFields.get(strings[73]), strings[66], dc);
        }
        else if (accessorFields.containsKey(strings[58])) {
          countExpr = memberAccess(type, (Member)accessorFields.get(strings[58]), strings[66], dc);
        }
        else if (accessorFields.containsKey(strings[62])) {
          countExpr = memberAccess(type, (Member)accessorFields.get(strings[62]), strings[66], dc);
        }
      }

      if (startExpr != null && endExpr != null) {
        // For example, an array field that scored 50 gives rangeConf 75, and the option is stored
        // at 100 plus boost.
        double rangeConf = confidence + 25.0;
        String upperOp = wraps ? strings[67] : ">";
        String lowerOp = reversed ? strings[103] : "<";
        String rangeOp = wraps && reversed ? strings[103] : "<";
        ArrayStructureType ast = new ArrayStructureType(
            "(" + arrayExpr + strings[85] + arrayExpr + sizeSuffix,
            "(" + startExpr + strings[99] + endExpr + strings[84] + "(" + startExpr + " " + rangeOp + " "
            + endExpr + strings[57] + upperOp + " " + startExpr + strings[57] + lowerOp + " " + endExpr
            + strings[54] + startExpr + strings[61] + endExpr + strings[59] + upperOp + " " + startExpr
            + strings[79] + lowerOp + " " + endExpr + strings[83],
            arrayExpr + elementSuffix, "", arrayNames);
        rv.add(new StructureTypeOption(ast, rangeConf + 25.0 + boost, null));
        return rv;
      }

      // This is reached only when no end expression was found, because the start/end case has
      // already returned.
      if (startExpr != null && countExpr != null) {
        double rangeConf = confidence + 25.0;
        String upperOp = wraps ? strings[67] : ">";
        String lowerOp = reversed ? strings[103] : "<";
        String rangeOp = wraps && reversed ? strings[103] : "<";
        ArrayStructureType ast = new ArrayStructureType(
            "(" + arrayExpr + strings[85] + arrayExpr + sizeSuffix,
            startExpr + strings[99] + countExpr + strings[99] + strings[92] + upperOp + " " + startExpr
            + strings[57] + lowerOp + " " + startExpr + strings[82] + countExpr + strings[104] + startExpr
            + strings[82] + countExpr + strings[63] + arrayExpr + sizeSuffix + strings[89],
            arrayExpr + elementSuffix, "", arrayNames);
        rv.add(new StructureTypeOption(ast, rangeConf + 25.0 + boost, null));
        return rv;
      }
    }

    // Limit keys are tried in priority order. Only strings[69] switches the comparison to
    // strings[103].
    String limitExpr = null;
    boolean altCompare = false;
    if (accessorFields.containsKey(strings[69])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[69]), strings[66], dc);
      altCompare = true;
    }
    else if (accessorFields.containsKey(strings[62])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[62]), strings[66], dc);
    }
    else if (accessorFields.containsKey(strings[58])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[58]), strings[66], dc);
    }
    else if (accessorFields.containsKey(strings[72])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[72]), strings[66], dc);
    }
    else if (accessorFields.containsKey(strings[73])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[73]), strings[66], dc);
    }
    else if (accessorFields.containsKey(strings[3])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[3]), strings[66], dc);
    }
    else if (accessorFields.containsKey(strings[52])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[52]), strings[66], dc);
    }
    else if (accessorFields.containsKey(strings[75])) {
      limitExpr = memberAccess(type, (Member)accessorFields.get(strings[75]), strings[66], dc);
    }

    if (limitExpr == null && altForm) {
      limitExpr = strings[19] + arrayExpr + strings[85] + arrayExpr + sizeSuffix + ")";
    }

    if (limitExpr == null) return rv;

    String compareOp = altCompare ? strings[103] : "<";
    ArrayStructureType ast = new ArrayStructureType("(" + arrayExpr + strings[85] + arrayExpr + sizeSuffix,
                                                    strings[94] + compareOp + " " + limitExpr,
                                                    arrayExpr + elementSuffix, "", arrayNames);
    // For example, 25 name points give 50 plus boost.
    rv.add(new StructureTypeOption(ast, confidence + 25.0 + boost, null));

    return rv;
  }

  /**
   * Returns an array structure option if the type is an array type.
   */
  private static List findArrayTypeOptions(Type type, Value value, String name, DebugContext dc) {
    List rv = new ArrayList();

    if (!type.isArray()) return rv;

    StructureType nst = new ArrayStructureType(strings[26], "",
                                               strings[25],
                                               "", Collections.EMPTY_LIST);
    // The confidence is fixed at 40, whatever the name or value.
    rv.add(new StructureTypeOption(nst, 40.0D, null));

    return rv;
  }

  /**
    * Tries to find a structure corresponding to a hash table using the given
    * type, starting from its array fields.
    */
  private static List findHashTableOptions(Type type, Value value,
                                           String hint, DebugContext dc) {
    List fields = type.getFields(1);

    List rv = new ArrayList();

    if (fields.size() == 0) return rv;

    double boost = 0.0;

    if (fields.size() > LIMIT) boost = -1000;

    double confidence = 0.0;
    hint = hint.toLowerCase();

    int dollar = hint.lastIndexOf('$');
    if (dollar >= 0) hint = hint.substring(dollar + 1);

    // The hint adds 1.0 for a strong match, 0.5 for only strings[118], and otherwise nothing.
    if (hint.indexOf(strings[123]) >= 0 || hint.indexOf(strings[117]) >= 0 ||
        hint.indexOf(strings[119]) >= 0) {
      confidence += 1.0;
    } else {
      if (hint.indexOf(strings[118]) >= 0)  confidence += 0.5;
    }

    // Arrays whose elements are the heads of linked chains.
    for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
      Field field = (Field)iterator.next();
      Type arrayType = field.getType(dc);
      String arrayName = field.getName();

      if (arrayType != null && arrayType.isArray()) {
        Type elementType;
        try {
          elementType = arrayType.getArrayElementType(dc);
         } catch (NotArrayTypeException nate) {
           continue;
         }

        if (elementType == null || !elementType.isClassObject()) continue;

        List copy = findLinkedStructures(elementType, elementType, null,
                                         strings[10], null, dc, 1);
        // The first directCount options come from the element type itself and get no wrapper
        // expression. Options added after that were found through the element's fields and keep
        // their wrapper expression.
        int directCount = copy.size();

        // Field-derived options that are possible sub-structures of the direct ones are dropped,
        // so the same chain is not reported twice.
        copy.addAll(removeSubStructures(collectStructuresFromFields(elementType, null, strings[122],
                                                                    null, dc, 1), copy));


        for (int i = 0; i < copy.size(); i++) {
          StructureTypeOption sto = (StructureTypeOption)copy.get(i);
          // Both producers above must yield ListStructureType options, or this cast fails.
          ListStructureType cont = (ListStructureType)sto.structureType;
          double ns = 0.0;

          // Only chains with no backward link are used as buckets.
          if (!"".equals(cont.backwardLinkExpression)) continue;


          String lowerName = stripAccessorPrefix(arrayName.toLowerCase());

          // A match at the start of the name outranks the same word later in the name. A name
          // matching none of these scores ns = 0.
          if      (lowerName.startsWith(strings[4])) ns = 1.0;
          else if (lowerName.startsWith(strings[5])) ns = 0.99;
          else if (lowerName.startsWith(strings[3])) ns = 0.98;
          else if (lowerName.indexOf(strings[4]) > 0) ns = 0.9;
          else if (lowerName.indexOf(strings[5]) > 0) ns = 0.89;
          else if (lowerName.indexOf(strings[3]) > 0) ns = 0.88;

          String ne = memberAccess(type, field, strings[120], dc);
          String sizeExpr = "(" + ne + strings[121] + ne + strings[76];

          StructureType nst = new HashTableStructureType(sizeExpr, ne + strings[97],
                                                         i < directCount ? "" : cont.wrapperExpression,
                                                         cont.forwardLinkExpression,
                                                         cont.valueExpressions, "",
                                                         cont.nodeTypeName,
                                                         Collections.EMPTY_LIST);

          // For example, confidence 1.0, sto.confidence 0.5 and ns 0.9 give 1.0 + 0.15 + 0.18 =
          // 1.33, stored as 133 plus boost.
          double finalConf = confidence + 0.3 * sto.confidence + 0.2 * ns;

          rv.add(new StructureTypeOption(nst, 100.0 * finalConf + boost, null));
        }
      }
    }

    // Arrays whose elements hold a key and a value.
    String tableExpr = null;
    String tableTypeName = null;
    String keyExpr = null;
    String valueExpr = null;
    double bestConf = 0.0;

    for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
      Field field = (Field)iterator.next();
      Type arrayType = field.getType(dc);
      double nameConf = tableNameScore(field.getName());

      if (arrayType != null && arrayType.isArray()) {
        Type elementType;
        try {
          elementType = arrayType.getArrayElementType(dc);
        } catch (NotArrayTypeException nate) {
          continue;
        }

        if (elementType == null || !elementType.isClassObject()) continue;

        String entryKey = null;
        String entryValue = null;
        double keyConf = 0.0;
        double valueConf = 0.0;

        // For each role, the first element field with the highest name score is kept.
        for (Iterator elementIterator = elementType.getFields(1).iterator();
             elementIterator.hasNext();) {
          Field elementField = (Field)elementIterator.next();
          String efname = elementField.getName().toLowerCase();
          double kc = keyNameScore(efname);
          if (kc > keyConf) {
            keyConf = kc;
            entryKey = memberAccess(elementType, elementField, strings[10], dc);
          }
          double vc = valueNameScore(efname);
          if (vc > valueConf) {
            entryValue = memberAccess(elementType, elementField, strings[10], dc);
            valueConf = vc;
          }
        }

        String tn = arrayType.getName(dc);
        if (tn.toLowerCase().indexOf(strings[118]) >= 0) nameConf += 1.0;

        // For example, keyConf 1, valueConf 1 and nameConf 1 give 0.3 + 0.25 = 0.55.
        double conf = (keyConf + valueConf) * 0.15 + nameConf * 0.25;
        // The key and value must resolve to different expressions, so one field cannot serve as
        // both.
        if (conf > bestConf && entryValue != null && entryKey != null && !entryKey.equals(entryValue)) {
          tableExpr = memberAccess(type, field, strings[120], dc);
          tableTypeName = tn;
          keyExpr = entryKey;
          valueExpr = entryValue;
          bestConf = confidence + conf;
        }
      }
    }

    if (valueExpr != null) {
      String values = valueExpr;
      if (keyExpr != null) values = keyExpr + strings[9] + values;
      StructureType nst = new HashTableStructureType("(" + tableExpr + strings[121] + tableExpr + strings[76],
                                                     tableExpr + strings[97], "", "", values, "",
                                                     tableTypeName, Collections.EMPTY_LIST);
      rv.add(new StructureTypeOption(nst, bestConf * 100.0 + boost, null));
    }

    return rv;
  }

  /** Returns the options that are not possible sub-structures of any option in skipcopy. */
  private static List removeSubStructures(List rv, List skipcopy) {
    // The order of rv is preserved. An empty skipcopy keeps every option.
    List nlst = new ArrayList();
    for (Iterator mapIterator = rv.iterator(); mapIterator.hasNext();) {
      StructureTypeOption sto = (StructureTypeOption)mapIterator.next();
      StructureType ark = (StructureType)sto.structureType;
      boolean skip = false;
      for (Iterator ct = skipcopy.iterator(); ct.hasNext();) {
        StructureTypeOption sdo = (StructureTypeOption)ct.next();
        if (ark.isPossibleSub(sdo.structureType)) {
          skip = true;
          break;
        }
      }
      if (!skip) nlst.add(sto);
    }
    return nlst;
  }

  /**
   * Builds the source text for reading member m of a value written as valParen. Methods get
   * strings[18] appended. Static members are qualified by their declaring type, or by t when that
   * is unknown. An inaccessible member is reached through a cast to its declaring type.
   */
  public static String memberAccess(Type t, Member m,
                                    String valParen, DebugContext dc) {
    String v = (m instanceof Method ? strings[18] : "");

    if (m.isStatic()) {
      Type mt = m.getDeclaringType(dc);
      if (mt == null) return t.getName(dc) + "." + m.getName() + v;
      return mt.getName(dc) + "." + m.getName() + v;
    }

    if (m.isAccessible(dc, t)) return valParen + "." + m.getName() + v;

    Type mt = m.getDeclaringType(dc);

    if (mt == null) return valParen + "." + m.getName() + v;

    return strings[19] + mt.getName(dc) + ")" + valParen + strings[2] + m.getName() + v;
  }

  /**
   * Reverses the two non-static shapes built by memberAccess: the direct form and the cast form.
   * The offset 3 covers the ")" plus the separator strings[2], so it must stay in step with that
   * separator's length.
   */
  private static String memberNameAfter(String expr, String prefix) {
    if (expr == null) return null;

    int start = -1;
    if (expr.startsWith(prefix + ".")) start = prefix.length() + 1;
    if (start < 0) {
      int end = expr.indexOf(")" + prefix + strings[2]);
      if (end < 0) return null;
      start = end + (prefix.length() + 3);
    }

    String rv = expr.substring(start);
    if (rv.length() == 0) return null;
    // Anything other than a plain Java identifier after the prefix gives null. That includes
    // method calls and chained accesses.
    if (!Character.isJavaIdentifierStart(rv.charAt(0))) return null;

    for (int i = 1; i < rv.length(); i++) {
      if (!Character.isJavaIdentifierPart(rv.charAt(i))) return null;
    }

    return rv;
  }
  
  private static String getAttributeOrEmpty(Element e, String childName)
  	throws ConfigException {

  	// A missing child element reads as "", so callers never see null.
  	String rv = XmlUtil.getChildText(e, childName, false);

    return rv == null ? "" : rv;
  }
  
  
  private static boolean listsDiffer(List l1, List l2) {
    // Null and empty lists count as equal.
    if (l1 == null || l1.size() == 0) return (l2 != null && l2.size() != 0);
    
    if (l2 == null || l1.size() != l2.size()) return true;
    
    // The lists are compared as sets after a size check, so duplicates are ignored. For example,
    // [a, a, b] and [a, b, b] are not reported as different.
    Set s2 = new HashSet();
    for (Iterator iter = l1.iterator(); iter.hasNext();) {
      s2.add(iter.next());
    }
    for (Iterator iter = l2.iterator(); iter.hasNext();) {
      if (!s2.contains(iter.next())) {
        return true;
      }
    }
    return false;
  }

  public void build(ViewerInitData initData, Element domElement) {
    this.initData = initData;
    this.domElement = domElement;
  }

  public void createModifyButton() {
    // Repeated calls keep the first button, so only one listener is ever attached.
    if (button != null) return;
    button = new SmallButton(strings[0], strings[1]);
    button.addActionListener(new UpdateActionListener(this));
  }

}
