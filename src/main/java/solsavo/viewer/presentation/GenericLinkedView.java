package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solsavo.Viewer;
import solsavo.viewer.ViewerCreateData;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Member;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.NotArrayTypeException;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ConfigException;
import unnamed.JdiTypeUtil;
import unnamed.ReadOnlyTextArea;
import unnamed.TextUtils2;
import unnamed.ThreadChecker;
import unnamed.TwoGenerationCache;
import unnamed.UndoComboBox;
import unnamed.XmlUtil;

/**
 * Generic viewer for linked object structures.  An object has a linked structure if it "points"
 * to other instances of the same (or compatible) class through a few of its fields or properties.
 * In particular, the following are supported:
 *
 * <ul style="line-height:150%">
 * <li> Linked-lists
 * <li> Binary-trees
 * </ul>
 *
 * Determines the type of the structure, then passes control to the matching
 * StructureType and its presentation view.  Also flips between the user specified and
 * the automatically determined structures.
 *
 * Viewer that detects linked, array and hash table structures.
 */
public class GenericLinkedView implements Viewer {

	//--------------------------------------------------------------------------
	//  Class Fields
	//--------------------------------------------------------------------------

    private static final boolean enabled = false;

	/** Cache of type name->type hash mappings. */
		private static Map cache;

	/** Cache of the structures associated with type names. */
		private static Map nameMap;

    private static Set filterSet;
    private static Comparator comparator;

	/**
	 * Kind flags are bit masks. KIND_FIRST requests list shapes and KIND_SECOND tree shapes, and
	 * BOTH_FLAGS is 1 | 2.
	 */
    private static final int KIND_FIRST = 1;
    private static final int KIND_SECOND = 2;

    private static final int BOTH_FLAGS = KIND_FIRST | KIND_SECOND;

    private static String[] attributeNames;


    private static String[] knownSuffixes;

    private static Set exactNames;

    private static Set excludedNames;

    private static String[] suffixes;

    private static Map nameWeights;



    private static Set excludedMethodNames;


	/** Cache of type->priority mappings */
		private static TwoGenerationCache pool;

	/** Cache of user-modified StructureTypes keyed by type name and detected structure,
		so user modifications are kept for the type */
		private static TwoGenerationCache fallbackPool;

  /** Field count above which detection confidence is heavily reduced. */
  private static final int LIMIT = 50;

	/** Scrambled string table. */
		private static String[] strings;

	//============================================================================
	// Instance members
	//============================================================================
	/** Handler for list structures. */
		StructureHolder fieldFinder = new ListStructureProvider(this);

	/** Handler for binary tree structures. */
		StructureHolder binaryTreeHandler = new BinaryTreeStructureProvider(this);

	/** Handler for hash table structures. */
		StructureHolder hashTableHandler = new HashTableStructureTypeHolder(this);

	/** Handler for array structures. */
		StructureHolder arrayHandler = new ArrayStructureTypeHolder(this);

	/** Current viewer used to display the data. */
		PresentationView presentationView;

	/** Initialization data for the view used to display the data. */
		ViewerInitData initData;

	/** Configuration restored from a saved state. */
		private Element domElement;

	/** Button used to display user configuration interface. */
		JButton button;

	/** Flag to indicate if the field list should be updated. */
		boolean listFieldsRequested;

	/** Set once the structure type has been established. */
		private boolean busy;

	/** Panel used to display messages. */
		private GBLPanel panel;

	/** Text area used to display messages. */
		private ReadOnlyTextArea dataModel;

	/** Structure type to use for the next view. */
		StructureType candidateType;

	/** Currently active type of the structure. */
		private StructureType activeType;

	/** Type of structure auto detected. */
		private StructureType detectedType;

	/** Settings dialog for choosing the structure type and fields. */
		private StructureSettingsDialog linkState;

	/** List of possible structure options. */
		List items;

	/** Created by the viewer loader; the structure is detected on the first update. */
	public GenericLinkedView(ViewerCreateData createData)
	{
	}

	//--------------------------------------------------------------------------
	//  Inner Class Definitions
	//--------------------------------------------------------------------------
	/**
	 * Encompasses a possible structure type along with a confidence score.
	 */
	public static class StructureTypeOption {

		//--------------------------------------------------------------------------
		//  Instance Fields
		//--------------------------------------------------------------------------

		/** The option for a possible structure interpretation. */
		public StructureType structureType;

		/** Higher values mean a more likely interpretation. */
		public double confidence;

		//--------------------------------------------------------------------------
		//  Constructors
		//--------------------------------------------------------------------------

		public StructureTypeOption(StructureType structureType, double confidence, ConfidenceEQ.Node node) {
			this.structureType = structureType;
			this.confidence = confidence;
		}

	} // end class StructureTypeOption

    // Encoded string table and the name lookup tables built from it.
    static {
        strings = new String[]{unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars("")), unscramble(scrambledChars("")),
                unscramble(scrambledChars(""))};
        cache = new HashMap<>();
        nameMap = new HashMap<>();
        filterSet = new HashSet<>();
        filterSet.add(strings[72]);
        filterSet.add(strings[73]);
        filterSet.add(unscramble(scrambledChars("")));
        filterSet.add(unscramble(scrambledChars("")));
        filterSet.add(strings[62]);
        filterSet.add(strings[58]);
        filterSet.add(unscramble(scrambledChars("")));
        comparator = new ConfidenceComparator();
        attributeNames = new String[]{strings[69], strings[75], strings[93], strings[81], strings[68], strings[60],
                strings[87], strings[95], strings[56], strings[70]};
        knownSuffixes = new String[]{strings[72], strings[73], strings[58], strings[62], strings[52], strings[3]};
        exactNames = new HashSet<>();
        exactNames.add(unscramble(scrambledChars("")));
        exactNames.add(unscramble(scrambledChars("")));
        exactNames.add(strings[64]);
        exactNames.add(strings[51]);
        exactNames.add(strings[100]);
        exactNames.add(strings[80]);
        exactNames.add(unscramble(scrambledChars("")));
        exactNames.add(unscramble(scrambledChars("")));
        exactNames.add(unscramble(scrambledChars("")));
        exactNames.add(strings[3]);
        exactNames.add(strings[52]);
        excludedNames = new HashSet<>();
        excludedNames.add(strings[7]);
        excludedNames.add(strings[3]);
        excludedNames.add(strings[64]);
        excludedNames.add(strings[51]);
        excludedNames.add(strings[100]);
        excludedNames.add(strings[80]);
        excludedNames.add(unscramble(scrambledChars("")));
        excludedNames.add(strings[47]);
        excludedNames.add(unscramble(scrambledChars("")));
        excludedNames.add(unscramble(scrambledChars("")));
        excludedNames.add(strings[90]);
        excludedNames.add(strings[52]);
        suffixes = new String[]{strings[74], unscramble(scrambledChars("")), strings[52], strings[3]};
        nameWeights = new HashMap<>();
        nameWeights.put(strings[47], 1.0);
        nameWeights.put(strings[7], 0.99);
        nameWeights.put(unscramble(scrambledChars("")), 0.9);
        nameWeights.put(strings[11], 0.7);
        nameWeights.put(strings[22], 0.5);
        nameWeights.put(unscramble(scrambledChars("")), 0.4);
        nameWeights.put(unscramble(scrambledChars("")), 0.4);
        nameWeights.put(unscramble(scrambledChars("")), 0.37);
        nameWeights.put(unscramble(scrambledChars("")), 0.35);
        nameWeights.put(strings[90], 0.15);
        excludedMethodNames = new HashSet<>();
        excludedMethodNames.add(unscramble(scrambledChars("")));
        excludedMethodNames.add(unscramble(scrambledChars("")));
        excludedMethodNames.add(unscramble(scrambledChars("")));
        excludedMethodNames.add(unscramble(scrambledChars("")));
        pool = new TwoGenerationCache(10, 1000);
        fallbackPool = new TwoGenerationCache(10, 1000);
    }

    // A name is known if it, or the name without its accessor prefix, is in names,
    // or if the stripped name is a base name followed by one of the suffixes.
    private static boolean isKnownName(Set names, Set baseNames, String name) {
        String direct = name;
        if (names.contains(direct)) {
            return true;
        }
        String stripped = stripAccessorPrefix(direct);
        if (names.contains(stripped)) {
            return true;
        }
        for (int idx = 0; idx < suffixes.length; idx++) {
            if (stripped.endsWith(suffixes[idx])) {
                return baseNames.contains(stripped.substring(0,
                        stripped.length() - suffixes[idx].length()));
            }
        }
        return false;
    }

    static String stripAccessorPrefix(String name) {
        if (name.startsWith(strings[48])) {
            return name.substring(2);
        }
        if (name.startsWith(strings[49])) {
            return name.substring(3);
        }
        return name;
    }

    private static String chooseMemberAccess(Type type, Set names, DebugContext context) {
        String bestAccess = null;
        String bestName = null;
        double bestNameScore = 0.0;
        int fromMethods = 0;
        List members;
        if (type.isInterface()) {
            List zeroArgMethods = new ArrayList();
            for (Method method : (List<Method>) type.getMethods(KIND_FIRST)) {
                List argumentTypes = method.getArgumentTypes(context);
                if (argumentTypes != null && argumentTypes.size() == 0) {
                    zeroArgMethods.add(method);
                }
            }
            members = zeroArgMethods;
            fromMethods = 1;
        } else if (type.isClassObject()) {
            members = type.getFields(KIND_FIRST);
        } else {
            return "";
        }

        Type commonOwner = null;
        for (Member member : (List<Member>) members) {
            if (!names.contains(member.getName())) {
                continue;
            }
            Type declaringType = member.getDeclaringType(context);
            if (commonOwner != null && !commonOwner.equals(declaringType)) {
                commonOwner = null;
                break;
            }
            commonOwner = declaringType;
        }

        String bestValueAccess = null;
        double bestValueScore = 0.0;
        List objectAccesses = new ArrayList();
        List primitiveAccesses = new ArrayList();
        List sameTypeObjects = null;
        List sameTypePrimitives = null;
        if (commonOwner != null) {
            sameTypeObjects = new ArrayList();
            sameTypePrimitives = new ArrayList();
        }

        for (Member member : (List<Member>) members) {
            if (member == null) {
                continue;
            }
            String name = member.getName();
            if (names.contains(name)) {
                continue;
            }
            String lowerName = name.toLowerCase();
            if (fromMethods != 0 && lowerName.startsWith(strings[8])) {
                lowerName = lowerName.substring(3);
            }
            String access = memberAccess(type, member, strings[10], context);
            double valueScore = scoreValueName(lowerName);
            if (valueScore > bestValueScore) {
                bestValueAccess = access;
                bestValueScore = valueScore;
            }
            double nameScore = scoreWeightedName(lowerName);
            if (nameScore > bestNameScore) {
                bestAccess = access;
                bestName = name;
                bestNameScore = nameScore;
            } else {
                Type memberType;
                if (member instanceof Field) {
                    memberType = ((Field) member).getType(context);
                } else {
                    memberType = ((Method) member).getReturnType(context);
                }
                if (memberType == null) {
                    continue;
                }
                if (memberType.isObject()) {
                    objectAccesses.add(access);
                } else {
                    primitiveAccesses.add(access);
                }
                if (commonOwner != null && commonOwner.equals(member.getDeclaringType(context))) {
                    if (memberType.isObject()) {
                        sameTypeObjects.add(access);
                    } else {
                        sameTypePrimitives.add(access);
                    }
                }
            }
        }

        if (bestAccess == null) {
            if (objectAccesses.size() == 1) {
                return (String) objectAccesses.get(0);
            } else if (objectAccesses.size() == 0 && primitiveAccesses.size() == 1) {
                return (String) primitiveAccesses.get(0);
            } else if (sameTypeObjects != null && sameTypeObjects.size() == 1) {
                return (String) sameTypeObjects.get(0);
            } else if (sameTypeObjects != null && sameTypeObjects.size() == 0
                    && sameTypePrimitives.size() == 1) {
                return (String) sameTypePrimitives.get(0);
            } else {
                return "";
            }
        }

        String lowerBest = bestName.toLowerCase();
        if (fromMethods != 0 && lowerBest.startsWith(strings[8])) {
            lowerBest = lowerBest.substring(3);
        }
        if ((lowerBest.startsWith(strings[11]) || lowerBest.startsWith(strings[7])) && bestValueAccess != null) {
            return bestValueAccess + strings[9] + bestAccess;
        }
        return bestAccess;
    }

    private static double scoreValueName(String name) {
        String lower = name.toLowerCase();
        if (lower.equals(strings[22])) {
            return 1.0;
        }
        if (lower.startsWith(strings[22])) {
            return 0.6;
        }
        if (lower.indexOf(strings[22]) > 0) {
            return 0.3;
        }
        return 0.0;
    }

    private static double scoreWeightedName(String name) {
        String lower = name.toLowerCase();
        Double weight = (Double) nameWeights.get(lower);
        if (weight != null) {
            return weight.doubleValue();
        }
        if (lower.startsWith(strings[47])) {
            return 0.6;
        }
        if (lower.indexOf(strings[47]) > 0) {
            return 0.55;
        }
        if (lower.startsWith(strings[7])) {
            return 0.5;
        }
        if (lower.indexOf(strings[7]) > 0) {
            return 0.25;
        }
        return 0.0;
    }

    private static double scoreSuffixName(String name) {
        String normalized = stripAccessorPrefix(name.toLowerCase());
        if (normalized.startsWith(strings[4])) {
            return 1.0;
        }
        if (normalized.startsWith(strings[5])) {
            return 0.99;
        }
        if (normalized.startsWith(strings[3])) {
            return 0.98;
        }
        if (normalized.indexOf(strings[4]) > 0) {
            return 0.9;
        }
        if (normalized.indexOf(strings[5]) > 0) {
            return 0.89;
        }
        if (normalized.indexOf(strings[3]) > 0) {
            return 0.88;
        }
        return 0.0;
    }

    private static String findLabelAccess(Type target, Type source, DebugContext context) {
        if (target.getName(context).toLowerCase().indexOf(strings[42]) < 0) {
            return "";
        }

        String labelAccess = null;
        List fields = source.getFields(KIND_FIRST);
        String fallbackAccess = null;

        for (Field field : (List<Field>) fields) {
            Type fieldType = field.getType(context);
            String fieldName = field.getName().toLowerCase();

            if (fieldName.equals(strings[46]) && labelAccess == null) {
                labelAccess = memberAccess(target, field, strings[10], context);
            } else if (fieldName.equals(strings[43])) {
                labelAccess = memberAccess(target, field, strings[10], context);
            } else if (fieldName.indexOf(strings[43]) >= 0 && fieldName.indexOf(strings[44]) >= 0) {
                labelAccess = memberAccess(target, field, strings[10], context);
            } else if (fieldName.equals(strings[22])) {
                String typeName = fieldType.getName(context);
                if (typeName.equals(strings[31]) || typeName.equals(strings[41])) {
                    fallbackAccess = memberAccess(target, field, strings[10], context);
                }
            }
        }

        if (labelAccess == null) {
            labelAccess = fallbackAccess;
        }
        if (labelAccess == null) {
            return "";
        }
        return strings[45] + labelAccess;
    }

    private static String findBackReferenceAccess(Type holder, Type nodeType,
                                                  DebugContext context) {
        Field match = null;
        for (Field candidate : (List<Field>) holder.getFields(BOTH_FLAGS)) {
            Type candidateType = candidate.getType(context);
            if (candidateType == null || !candidateType.equals(nodeType)) {
                continue;
            }
            String lowerName = candidate.getName().toLowerCase();
            if (lowerName.indexOf(strings[13]) >= 0 || lowerName.indexOf(strings[14]) >= 0
                    || lowerName.indexOf(strings[12]) >= 0) {
                match = candidate;
            }
        }
        if (match != null) {
            return memberAccess(holder, match, strings[15], context);
        }

        for (Field candidate : (List<Field>) nodeType.getFields(KIND_SECOND)) {
            if (candidate.getType(context) == null || !candidate.getType(context).equals(nodeType)) {
                continue;
            }
            String lowerName = candidate.getName().toLowerCase();
            if (lowerName.indexOf(strings[13]) >= 0 || lowerName.indexOf(strings[14]) >= 0
                    || lowerName.indexOf(strings[12]) >= 0) {
                match = candidate;
            }
        }
        if (match != null) {
            return memberAccess(holder, match, strings[10], context);
        }

        return "";
    }

    /**
     * Builds a condition expression, evaluated against the linked node, from marker fields on the
     * owning type. Field names are matched against strings[32] and strings[37] ignoring case.
     * Returns an empty string when no marker pattern or no matching field in cType is found.
     */
    private static String buildLinkCondition(Type type, Type cType, DebugContext context) throws ViewerException {

        boolean hasCGenderField = false;
        boolean hasCNegGenderField = false;

        boolean hasCRefField = false;
        boolean hasCToRefField = false;

        boolean cGender = false;
        String refType = null;
        int offset = 0;

        // Scan the gender fields and set up the gender and offset conditions

        List cFields = type.getFields(2);

        for(Iterator iter = cFields.iterator(); iter.hasNext(); ) {
            Field f = (Field)iter.next();
            Type fType = f.getType(context);
            String fName = f.getName();

            boolean isGender = fName.equalsIgnoreCase(strings[32]);
            boolean isNegGender = fName.equalsIgnoreCase(strings[37]);

            if(!isGender && !isNegGender) {
                continue;
            }

            String fTypeName = fType.getName(context);

            if(fTypeName.equals(strings[29])) {
                if(isGender) {
                    hasCGenderField = true;
                    cGender = type.getFieldValue(context, f).toBoolean(context);
                } else if(isNegGender) {
                    hasCNegGenderField = true;
                }
            } else if(fTypeName.equals(strings[30])
            ||  fTypeName.equals(strings[38])
            ||  fTypeName.equals(strings[31])) {
                if(isGender) {
                    // Once one of the three accepted reference types is fixed, marker fields of a
                    // different type are skipped, so both reference markers must share a single
                    // type.
                    if(refType != null && !refType.equals(fTypeName)) {
                        continue;
                    }
                    refType = fTypeName;
                    hasCRefField = true;
                    // If several fields match, the offset comes from the last accepted one.
                    offset = type.getFieldValue(context, f).toInt(context);
                } else if(isNegGender) {
                    if((refType == null) || refType.equals(fTypeName)) {
                        refType = fTypeName;
                        hasCToRefField = true;
                        type.getFieldValue(context, f).toInt(context);
                    }
                }
            }
        }

        // Locate the matching field in the linked type

        if(hasCGenderField && hasCNegGenderField) {

            List sFieldsList = cType.getFields(1);
            for(Iterator piter = sFieldsList.iterator(); piter.hasNext(); ) {
                Field f = (Field)piter.next();
                Type sfType = f.getType(context);
                String sfTypeName = sfType.getName(context);

                if(!sfTypeName.equals(strings[29])) {
                    continue;
                }

                if(f.getName().toLowerCase().endsWith(strings[35])) {
                    String sTargetName = memberAccess(type, f, strings[10], context);
                    return cGender
                        ?   sTargetName + strings[34]
                        :   sTargetName + strings[40];
                }
            }

        } else if(hasCRefField && hasCToRefField) {

            List sFieldsList = cType.getFields(1);
            for(Iterator piter = sFieldsList.iterator(); piter.hasNext(); ) {
                Field f = (Field)piter.next();
                Type sfType = f.getType(context);
                String sfTypeName = sfType.getName(context);

                if(!sfTypeName.equals(refType)) {
                    continue;
                }

                if(f.getName().toLowerCase().endsWith(strings[35])) {
                    String sTargetName = memberAccess(type, f, strings[10], context);
                    // The offset is spliced in as decimal text. With offset 3 this yields "(" +
                    // access + strings[36] + "3" + strings[28].
                    return "(" + sTargetName + strings[36] + offset + strings[28];
                }
            }

        } else {

            // Without a complete marker pair, only cType fields of type strings[29] whose
            // lowercased name is exactly strings[33] or strings[39] qualify. The first such field
            // decides.
            List sFieldsList = cType.getFields(1);
            for(Iterator piter = sFieldsList.iterator(); piter.hasNext(); ) {
                Field f = (Field)piter.next();
                Type sfType = f.getType(context);
                if (sfType == null) continue;
                String sfTypeName = sfType.getName(context);

                if(!sfTypeName.equals(strings[29])) {
                    continue;
                }

                String sfName = f.getName().toLowerCase();
                if(sfName.equals(strings[33])) {
                    String sTargetName = memberAccess(type, f, strings[10], context);
                    return sTargetName + strings[34];
                } else if(sfName.equals(strings[39])) {
                    String sTargetName = memberAccess(type, f, strings[10], context);
                    return sTargetName + strings[40];
                }
            }

        }

        // An empty result is distinct from the null that callers use when this method throws. Both
        // reach the tree model unchanged.
        return "";
    }

	//--------------------------------------------------------------------------
	//  Helper Methods
	//--------------------------------------------------------------------------

	private static List collectTraversableMembers(Type type, DebugContext context, boolean fromAggregation) {
		// Returns the members that lead to another node. Interfaces and aggregation use
		// zero-argument methods, and other class objects use fields. Any other type yields an
		// empty list.
		type.validate(context);

		List members = new ArrayList();

		if(type.isInterface() || fromAggregation) {
			for(Iterator iter = type.getMethods(5).iterator(); iter.hasNext();) {
				Method m = (Method)iter.next();

				/* Methods must take zero arguments. */
				List argumentTypes = m.getArgumentTypes(context);
				// A null argument list is treated like a method that takes arguments and is
				// skipped.
				if(argumentTypes == null || argumentTypes.size() > 0) {
					continue;
				}

				/* Skip methods of the excluded declaring type and methods with excluded names. */
				Type declaringType = m.getDeclaringType(context);
				String methodName = m.getName();
				if(declaringType.getName(context).equals(strings[23])
				|| excludedMethodNames.contains(methodName)) {
					continue;
				}

				/* Methods must return values of the target object type or of the declaring type. */
				Type referenceType = m.getReturnType(context);
				// A member is kept when its type equals the target type, or is non-null and equals
				// the member's declaring type.
				if(!type.equals(referenceType) && (referenceType == null || !referenceType.equals(declaringType))) {
					continue;
				}

				members.add(m);
			}
		} else if(type.isClassObject()) {
			for(Iterator iter = type.getFields(1).iterator(); iter.hasNext();) {
				Field f = (Field)iter.next();
				Type referenceType = f.getType(context);

				/* Field types must be the target type or the field's declaring type. */
				Type declaringType = f.getDeclaringType(context);
				if(!type.equals(referenceType) && (referenceType == null || !referenceType.equals(declaringType))) {
					continue;
				}

				members.add(f);
			}
		}

		return members;
	}

	public static JComboBox createLabelAndCombo(GBLPanel gblPanel, String label, String note, boolean wide) {
		gblPanel.addLabel(label, 0x8401 | (wide ? 512 : 0));

		if(note != null) {
			gblPanel.addLabel(note, 33793);
		}

		JComboBox combo = new UndoComboBox();
		// Editable so an expression not in the list can be typed in.
		combo.setEditable(true);

		gblPanel.add(combo, 3);

		return combo;
	}

	/**
	 * The first entry in list order wins, so a longer prefix must precede a shorter one that
	 * starts it. Returns null when nothing matches.
	 */
	private static String findPrefixIn(String name, String [] prefixList) {
		for(int i = 0; i < prefixList.length; i++) {
			if(name.startsWith(prefixList[i])) {
				return prefixList[i];
			}
		}
		return null;
	}

	/**
	 * The first suffix in list order wins. Returns null when nothing matches.
	 */
	private static String findSuffixIn(String name, String [] suffixList) {
		for(int i = 0; i < suffixList.length; i++) {
			if(name.endsWith(suffixList[i])) {
				return suffixList[i];
			}
		}
		return null;
	}

	/**
	 * The value must not be null. Whitespace-only strings count as blank.
	 */
	static boolean isBlank(String value) {
		return value.length() == 0 || value.trim().length() == 0;
	}

	private static String [] splitOnHash(String value) {
		String [] tokens = TextUtils2.tokenizeWithDelimiters(value, "#");
		// Callers always get at least one token, an empty string when the input produced none.
		if(tokens.length == 0) {
			tokens = new String [] {""};
		}
		return tokens;
	}

	//--------------------------------------------------------------------------
	//  Potential Structure Finder
	//--------------------------------------------------------------------------

	public static List findPossibleStructures(
		Value value, DebugContext context, boolean [] structureFoundRef) throws ViewerException {
		List foundStructures = new ArrayList();

		// The flag is only ever set to true, never cleared, so the caller must initialise it.
		if(structureFoundRef != null) {
			if(value.isInstanceOf(context, strings[27])) {
				structureFoundRef[0] = true;
			}
		}

		Type type = value.getType(context);
		String typeName = type.getName(context);

		/* Structure finders */

		foundStructures.addAll(StructureOptionBuilder.findStructureOptions(value,
			type, typeName, type.getFields(1), context));

		/* Check for links that reference objects of this class. */

		List linkedStructureList = collectStructuresForField(
			type, type, null, null, null, context, BOTH_FLAGS);
		foundStructures.addAll(linkedStructureList);

		/* Check for linked structures referenced by any fields of this class */

		List fieldStructureList = collectStructuresFromFields(
			type, null, null, null, context, BOTH_FLAGS);
		// Field-based structures that duplicate the self-linked ones are removed before merging,
		// and this must happen before line 355 extends the linked list.
		fieldStructureList = removeSubStructures(fieldStructureList, linkedStructureList);
		foundStructures.addAll(fieldStructureList);

		// The array finder receives both linked and field-based structures.
		linkedStructureList.addAll(fieldStructureList);

		/* Structures in Collections */

		foundStructures.addAll(findArrayStructures(type, value, typeName, context, linkedStructureList));

		foundStructures.addAll(findHashTableOptions(type, value, typeName, context));
		foundStructures.addAll(findArrayTypeOptions(type, value, typeName, context));

		/* Sort the list by confidence. */

		Collections.sort(foundStructures, comparator);

		return foundStructures;
	}

	private static List collectStructuresFromFields(
		Type type, String objRef, String objPath, List excludeNames, DebugContext context,
		int kindFlags) {
		List fields = type.getFields(1);

		List structures = new ArrayList();
		for(Iterator iter = fields.iterator(); iter.hasNext();) {
			Field f = (Field)iter.next();
			Type fieldType = f.getType(context);
			// Fields whose type cannot be resolved are skipped rather than failing the search.
			if(fieldType == null) {
				continue;
			}

			String fldPath = null;
			if(objPath != null) {
				// Nested paths are built only under an existing path. Otherwise the field is
				// reached through memberAccess later.
				fldPath = objPath + "." + f.getName();
			}


			structures.addAll(collectStructuresForField(type,
				fieldType, f, fldPath, excludeNames, context, kindFlags));
		}

		return structures;
	}

	private static List collectStructuresForField(
		Type type, Type fieldType, Field f, String objPath, List excludeNames, DebugContext context,
		int kindFlags) {
		List structures = buildStructureOptions(type, fieldType, f,
			objPath, excludeNames, context, kindFlags, false);
		// Class-object field types are tried both through fields and through zero-argument
		// methods, so both interpretations compete in the ranking.
		if(fieldType.isClassObject()) {
			List aggregationStructures = buildStructureOptions(type, fieldType, f,
				objPath, excludeNames, context, kindFlags, true);
			structures.addAll(aggregationStructures);
		}
		return structures;
	}

	private static List buildStructureOptions(
		Type type, Type fieldType, Field f, String objPath, List excludeNames, DebugContext context,
		int kindFlags, boolean fromAggregation) {
		String fName = (f == null ? null : f.getName());
		// fName2 is the field name with its accessor prefix stripped, used only for hint matching.
		// It stays null when no field is given.
		String fName2 = fName;	// Alternate field name for comparisons
		if(fName2 != null) {
			fName2 = stripAccessorPrefix(fName2);
		}

		List fieldStructureList = new ArrayList();

		// The object path uses '#' as a placeholder for the root, which differs for list and tree
		// models. Without a path or field, the bare root is used.
		String containerAccess = null;	// Root path used by list structures
		String containerAccess2 = null;	// Root path used by tree structures
		if(objPath != null) {
			containerAccess = TextUtils2.replaceChar(objPath, '#', strings[116]);
			containerAccess2 = TextUtils2.replaceChar(objPath, '#', strings[15]);
		} else if(fName == null) {
			containerAccess = strings[116];
			containerAccess2 = strings[15];
		} else {
			containerAccess = memberAccess(type, f, strings[116], context);
			containerAccess2 = memberAccess(type, f, strings[15], context);
		}

		/* Calculate an initial confidence penalty for large classes. */

		List fieldList = type.getFields();
		int basePenalty = 0;
		// Types with more than 50 fields get -1000 on every option built here, pushing them below
		// ordinary candidates after sorting.
		if(fieldList.size() > 50) {
			basePenalty = -1000;
		}

		/* Determine which kinds of structures are requested. */

		boolean hasListLinks = ((kindFlags & KIND_FIRST) != 0);
		boolean hasTreeLinks = ((kindFlags & KIND_SECOND) != 0);

		/* Gather the members that link to objects of the field type. */

		List memberList = collectTraversableMembers(fieldType, context, fromAggregation);
		boolean isAggregateStructure = fromAggregation || fieldType.isInterface();
		// The exclusion list is computed only when the caller passes null. The same list object is
		// then shared by every model built in this call.
		if(excludeNames == null) {
			excludeNames = new ArrayList();
			for(Iterator valueIter = fieldList.iterator(); valueIter.hasNext();) {
				Field f2 = (Field)valueIter.next();
				Type type2 = f2.getType(context);
				if(type2 == null) continue;
				String type2Name = type2.getName(context);
				String fieldName2 = f2.getName();
				String lowercaseFieldName2 = fieldName2.toLowerCase();

				/* Exclude fields of the filtered type whose names are in the filter set. */

				if(type2Name.equals(strings[31]) && filterSet.contains(lowercaseFieldName2)) {
					excludeNames.add(fieldName2);
				}
			}
		}
		String typeName = fieldType.getName(context);
		String typeName2 = typeName.toLowerCase();

		// Only some member counts produce options. One member only when list kinds are requested,
		// exactly two, or exactly three only when tree kinds are requested. Zero or four or more
		// members produce an empty list.
		if(memberList.size() == 0) {
			/* No links to consider */
		} else if(memberList.size() == 1	/* Single Link L1 */
		&& hasListLinks) {
			double listConfidence = 10*LinkNameHints.baseWeights[0];

			int index = TestAndIndex.getMatch(LinkNameHints.linkNames, fName2);
			if(index >= 0) {
				listConfidence += 20*LinkNameHints.matchWeights[index];
			}

			Member m1 = (Member)memberList.get(0);
			String m1Text = m1.getName();
			String m1Text2 = m1Text.toLowerCase();
			if(isAggregateStructure && m1Text2.startsWith(LinkNameHints.accessorPrefix)) {
				m1Text2 = m1Text2.substring(3);
			}

			index = TestAndIndex.getMatch(LinkNameHints.pointerNames, m1Text2);
			if(index >= 0) {
				listConfidence += 20*LinkNameHints.matchWeights[index];
			} else {
				if(typeName2.indexOf(strings[115]) >= 0
				&& m1Text2.startsWith(strings[70])) {
					listConfidence += 20*LinkNameHints.baseWeights[1];
				}
			}

			Set m1Names = new HashSet();
			m1Names.add(m1Text);
			String containerName = chooseMemberAccess(
				fieldType, m1Names, context);
			String nextAccess = memberAccess(fieldType, m1, strings[10],
				context);

			ListStructureType model =
				new ListStructureType(containerAccess, nextAccess, "",
					containerName, "", typeName, excludeNames);

			fieldStructureList.add(new StructureTypeOption(
				model, listConfidence + basePenalty, null));
		} else if(memberList.size() == 2) {	/* Two Links L1, L2 */
			double listFConfidence = -10*LinkNameHints.baseWeights[2];
			double listBConfidence = 0.0;
			double treeFConfidence = 0.0;

			if(fName2 == null) {
				listFConfidence += 10*LinkNameHints.baseWeights[3];
				listBConfidence += 10*LinkNameHints.baseWeights[3];
				treeFConfidence += 10*LinkNameHints.baseWeights[3];
			} else {
				int index = TestAndIndex.getMatch(LinkNameHints.linkNames, fName2);
				if(index >= 0) {
					listFConfidence += 40*LinkNameHints.matchWeights[index];
					listBConfidence += 40*LinkNameHints.matchWeights[index];
				}
			}

			int index = TestAndIndex.getMatch(LinkNameHints.excludeNames, fName2);
			if(index >= 0) {
				listBConfidence -= 100*LinkNameHints.matchWeights[index];
			}

			index = TestAndIndex.getMatch(LinkNameHints.valueNames, fName2);
			if(index >= 0) {
				treeFConfidence += 10*LinkNameHints.matchWeights[index];
			}

			Member m1 = (Member)memberList.get(0);
			String m1Text = m1.getName();
			String m1Text2 = m1Text.toLowerCase();
			if(isAggregateStructure && m1Text2.startsWith(LinkNameHints.accessorPrefix)) {
				m1Text2 = m1Text2.substring(3);
			}

			Member m2 = (Member)memberList.get(1);
			String m2Text = m2.getName();
			String m2Text2 = m2Text.toLowerCase();
			if(isAggregateStructure && m2Text2.startsWith(LinkNameHints.accessorPrefix)) {
				m2Text2 = m2Text2.substring(3);
			}

			// split_confidence orders the two tree links the same way. Forward names on the first
			// member or backward names on the second raise it, which favours the first member as
			// the left link. The reversed tree model subtracts it.
			double split_confidence = 0.0;
			index = TestAndIndex.getMatch(LinkNameHints.forwardNames, m1Text2);
			if(index >= 0) {
				treeFConfidence += 10*LinkNameHints.matchWeights[index];
				split_confidence += 100*LinkNameHints.matchWeights[index];
			}

			index = TestAndIndex.getMatch(LinkNameHints.backwardNames, m1Text2);
			if(index >= 0) {
				treeFConfidence += 10*LinkNameHints.matchWeights[index];
				split_confidence -= 100*LinkNameHints.matchWeights[index];
			}

			index = TestAndIndex.getMatch(LinkNameHints.forwardNames, m2Text2);
			if(index >= 0) {
				treeFConfidence += 10*LinkNameHints.matchWeights[index];
				split_confidence -= 100*LinkNameHints.matchWeights[index];
			}

			index = TestAndIndex.getMatch(LinkNameHints.backwardNames, m2Text2);
			if(index >= 0) {
				treeFConfidence += 10*LinkNameHints.matchWeights[index];
				split_confidence += 100*LinkNameHints.matchWeights[index];
			}

			/* Weigh which of the two links is the forward link of a list. */

			double a_penalty=0;
			if(typeName2.indexOf(strings[115]) >= 0
			&& m1Text2.startsWith(strings[70])) {
				listFConfidence += 100*LinkNameHints.baseWeights[4];
				listBConfidence -= 100*LinkNameHints.baseWeights[4];
				treeFConfidence -= 200*LinkNameHints.baseWeights[4];
				a_penalty += 100*LinkNameHints.baseWeights[4];
			}

			index = TestAndIndex.getMatch(LinkNameHints.nextNames, m1Text2);
			if(index >= 0) {
				listFConfidence += 10*LinkNameHints.matchWeights[index];
				listBConfidence += 10*LinkNameHints.matchWeights[index];
				treeFConfidence -= 200*LinkNameHints.matchWeights[index];
				a_penalty += 100*LinkNameHints.matchWeights[index];
			}

			index = TestAndIndex.getMatch(LinkNameHints.prevNames, m1Text2);
			if(index >= 0) {
				listFConfidence -= 80*LinkNameHints.matchWeights[index];
				listBConfidence += 10*LinkNameHints.matchWeights[index];
				treeFConfidence -= 200*LinkNameHints.matchWeights[index];
				a_penalty -= 100*LinkNameHints.matchWeights[index];
			}

			// Matches on the second member move a_penalty by 1000 times the weight instead of 100,
			// so a hint on the second member outweighs an equal hint on the first.
			if(typeName2.indexOf(strings[115]) >= 0
			&& m2Text2.startsWith(strings[70])) {
				listFConfidence += 100*LinkNameHints.baseWeights[5];
				listBConfidence -= 100*LinkNameHints.baseWeights[5];
				treeFConfidence -= 200*LinkNameHints.baseWeights[5];
				a_penalty -= 1000*LinkNameHints.baseWeights[5];
			}

			index = TestAndIndex.getMatch(LinkNameHints.nextNames, m2Text2);
			if(index >= 0) {
				listFConfidence += 10*LinkNameHints.matchWeights[index];
				listBConfidence += 10*LinkNameHints.matchWeights[index];
				treeFConfidence -= 200*LinkNameHints.matchWeights[index];
				a_penalty -= 1000*LinkNameHints.matchWeights[index];
			}

			index = TestAndIndex.getMatch(LinkNameHints.prevNames, m2Text2);
			if(index >= 0) {
				listFConfidence -= 80*LinkNameHints.matchWeights[index];
				listBConfidence += 10*LinkNameHints.matchWeights[index];
				treeFConfidence -= 200*LinkNameHints.matchWeights[index];
				a_penalty += 100*LinkNameHints.matchWeights[index];
			}

			Set mNames = new HashSet();
			mNames.add(m1Text);
			mNames.add(m2Text);
			String containerName = chooseMemberAccess(
				fieldType, mNames, context);

			String leftAccess = memberAccess(fieldType, m1, strings[10],
				context);
			String rightAccess = memberAccess(fieldType, m2, strings[10],
				context);

			// Both orientations of each shape are added. The stronger one is ranked by the sign of
			// a_penalty or split_confidence, not by member order.
			if(hasListLinks) {	/* Doubly-Linked List, both link orders */
				ListStructureType model =
					new ListStructureType(containerAccess, leftAccess,
						rightAccess, containerName, "", typeName, excludeNames);
				fieldStructureList.add(new StructureTypeOption(
					model, listBConfidence + a_penalty + basePenalty, null));
				ListStructureType reversedModel =
					new ListStructureType(containerAccess, rightAccess,
						leftAccess, containerName, "", typeName, excludeNames);
				fieldStructureList.add(new StructureTypeOption(
					reversedModel, listBConfidence - a_penalty + basePenalty, null));
			}

			String linkCondition = null;
			// A failure while building the condition does not drop the tree candidate. It is still
			// offered, with a null condition.
			try {
				linkCondition = buildLinkCondition(type,fieldType,context);
			} catch(ViewerException ignored) {
				linkCondition = null;
			}

			if(hasTreeLinks) {	/* Binary-Tree, both link orders */
				String containerName2 = findLabelAccess(type, fieldType, context);
				String cBackName = findBackReferenceAccess(type, fieldType, context);
				BinaryTreeStructureType model =
					new BinaryTreeStructureType(containerAccess2, leftAccess,
						rightAccess, containerName, containerName2, cBackName,
						linkCondition, typeName, "", "", "", excludeNames);
				fieldStructureList.add(new StructureTypeOption(model,
					treeFConfidence + split_confidence + basePenalty, null));
				BinaryTreeStructureType reversedModel =
					new BinaryTreeStructureType(containerAccess2, rightAccess,
						leftAccess, containerName, containerName2, cBackName,
						linkCondition, typeName, "", "", "", excludeNames);
				fieldStructureList.add(new StructureTypeOption(reversedModel,
					treeFConfidence - split_confidence + basePenalty, null));
			}

			if(hasListLinks) {	/* Singly-Linked List through either link */
				ListStructureType model =
					new ListStructureType(containerAccess, leftAccess, "",
						containerName, "", typeName, excludeNames);
				fieldStructureList.add(new StructureTypeOption(
					model, listFConfidence + a_penalty + basePenalty, null));
				ListStructureType otherModel =
					new ListStructureType(containerAccess, rightAccess, "",
						containerName, "", typeName, excludeNames);
				fieldStructureList.add(new StructureTypeOption(
					otherModel, listFConfidence - a_penalty + basePenalty, null));
			}

		} else if(memberList.size() == 3	/* Three Links L1, L2, L3 */
		&& hasTreeLinks) {	/* Binary-Tree */
			Member mLeft = null;
			Member mRight = null;
			Member mBack = null;

			// For each member, a forward match takes precedence over backward and middle matches.
			// A later member with the same classification replaces an earlier one.
			for(int j = 0; j < 3; j++) {
				Member m3 = (Member)memberList.get(j);
				String m3Text = m3.getName().toLowerCase();
				if(isAggregateStructure && m3Text.startsWith(strings[8])) {
					m3Text = m3Text.substring(3);
				}

				int leftIndex = TestAndIndex.getMatch(LinkNameHints.forwardNames, m3Text);
				if(leftIndex >= 0) {
					mLeft = m3;
				}

				int rightIndex = -1;
				if(leftIndex < 0) {
					rightIndex = TestAndIndex.getMatch(LinkNameHints.backwardNames, m3Text);
					if(rightIndex >= 0) {
						mRight = m3;
					}
				}

				if(leftIndex < 0 && rightIndex < 0
				&& TestAndIndex.getMatch(LinkNameHints.middleNames, m3Text) >= 0) {
					mBack = m3;
				}
			}

			// A tree option is produced only when both a left and a right link were identified.
			// The middle member only adds its name to the set passed to chooseMemberAccess.
			if(mLeft != null && mRight != null) {
				Set mNames = new HashSet();
				mNames.add(mLeft.getName());
				mNames.add(mRight.getName());
				if(mBack != null) {
					mNames.add(mBack.getName());
				}
				String containerName = chooseMemberAccess(
					fieldType, mNames, context);
				String labelName = findLabelAccess(type, fieldType, context);
				String c2BackName = findBackReferenceAccess(type, fieldType, context);

				String linkCondition = null;
				try {
					linkCondition = buildLinkCondition(type,fieldType,context);
				} catch(ViewerException ignored) {
					linkCondition = null;
				}

				String leftAccess = memberAccess(fieldType, mLeft,
					strings[10],context);
				String rightAccess = memberAccess(fieldType, mRight,
					strings[10], context);

				BinaryTreeStructureType model =
					new BinaryTreeStructureType(containerAccess2, leftAccess,
						rightAccess, containerName, labelName, c2BackName,
						linkCondition, typeName, "", "", "", excludeNames);
				double treeConfidence = 0;
				int index = TestAndIndex.getMatch(LinkNameHints.valueNames, fName2);
				if(index >= 0) {
					treeConfidence += 10*LinkNameHints.matchWeights[index];
				}
				// A three-link match with left and right found always gets a fixed 100 bonus over
				// the name-based score.
				fieldStructureList.add(new StructureTypeOption(
					model, treeConfidence + basePenalty + 100.0, null));
			}
		}

		/* Return the list of all the structures identified. */

		return fieldStructureList;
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
      if (field.getType(dc) == null) continue;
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
      if (field.getType(dc) == null) continue;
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
        if (field.getType(dc) == null) continue;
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
        if (field.getType(dc) == null) continue;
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
        if (field.getType(dc) == null) continue;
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

        List copy = collectStructuresForField(elementType, elementType, null,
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
      double nameConf = scoreSuffixName(field.getName());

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
          double kc = scoreWeightedName(efname);
          if (kc > keyConf) {
            keyConf = kc;
            entryKey = memberAccess(elementType, elementField, strings[10], dc);
          }
          double vc = scoreValueName(efname);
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
  
  
  static boolean displayFieldsDiffer(List l1, List l2) {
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


	//============================================================================
	// Methods used to handle update events.
	//============================================================================
	/** {@inheritDoc} */
		public void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context) throws ViewerException
	{
		// A non-zero update type means the view is already built, so events go straight to it and
		// only the GUI refresh is deferred to the event dispatch thread.
		if (updateData.getUpdateType() != 0) {
			// We are not initializing the view.  Just pass on the events.
			presentationView.update(valueData, updateData, context);
			SwingUtilities.invokeLater(new LinkedGuiUpdater(this));
			return;
		}

		Value value = valueData.getValue();
		Type type = value.getType(context);

		// This pass only gathers the fields for the settings dialog, each marked as shown or not
		// by the active type, and returns without rebuilding the view.
		if (listFieldsRequested) {
			// List update requested
			listFieldsRequested = false;

			Set displayFields = new HashSet();
			// With no active type, or no display fields on it, every field is listed as not shown.
			List typeFields = activeType == null ? Collections.emptyList() : activeType.displayFields;

			if (typeFields != null) displayFields.addAll(typeFields);

			List options = findPossibleStructures(value, context, null);
			List fields = type.getFields(1);

			List displayItems = new ArrayList();
			boolean included;

			for (Iterator it = fields.iterator(); it.hasNext();) {
				Field field = (Field) it.next();
				String name = field.getName();

				included = displayFields.contains(name);
				displayItems.add(new NamedItem(name, included));
			}

			Collections.sort(displayItems);
			SwingUtilities.invokeLater(new RefreshStructsTask(this, options, displayItems));
			return;
		}

		// Records the user's choice per type name and detected structure: a differing choice is
		// kept as a copy so it comes back on later detection, and choosing the detected structure
		// again drops the entry.
		if (candidateType != null && detectedType != null && type != null) {
			String typeName = type.getName(context);

			if (!detectedType.equals(candidateType)) {
				fallbackPool.put(new StructureKey(typeName, detectedType), candidateType.copy());
			}
			else {
				fallbackPool.remove(new StructureKey(typeName, detectedType));
			}
		}

		// Check for a saved user-selected structure type
		if (!busy && domElement != null) {
			try {
				// A ConfigException while reading the saved state is ignored and the structure is
				// then detected automatically.
				Element child = XmlUtil.getChild(domElement, strings[112], false);
				String typeId = null;

				if (child != null) {
					typeId = XmlUtil.getChildText(child, strings[113], false);
				}

				if (typeId != null) {
					if (typeId.equals(strings[107])) {
						candidateType = new ListStructureType();
						busy = true;
					}
					else if (typeId.equals(strings[111])) {
						candidateType = new BinaryTreeStructureType();
						busy = true;
					}

					if (typeId.equals(strings[110])) {
						candidateType = new HashTableStructureType();
						busy = true;
					}

					if (typeId.equals(strings[109])) {
						candidateType = new ArrayStructureType();
						busy = true;
					}

					// Only set when the saved identifier matched one of the four known structures;
					// an unknown identifier leaves detection to run as usual.
					if (busy) {
						candidateType.init(child);
						candidateType.userCreated = true;
					}
				}
			} catch (ConfigException x) {}
		}

		if (!busy) {
			if (type != null) {
				// Check if type has changed
				String typeName = type.getName(context);
				Long cached = (Long) cache.get(typeName);

				// The same name with a different hash means the type itself changed, so the
				// structure cached for the old type is discarded and detection runs again.
				if (cached != null && cached.longValue() != type.getHash()) {
					nameMap.remove(typeName);
				}

				// Check existing struct
				StructureTypeHolder holder = (StructureTypeHolder) nameMap.get(type.getName(context));

				if (holder != null) candidateType = holder.structureType.copy();
			}

			if (candidateType == null) {
				// Retrieve list of possible structures
				List options = findPossibleStructures(value, context, null);

				// With no candidate structure, only the layout is refreshed and no view is built.
				if (options.size() == 0) {
					SwingUtilities.invokeLater(new RefreshLayoutTask(this));
					return;
				}

				// Extract best structure
				StructureTypeOption option = (StructureTypeOption) options.get(0);

				candidateType = option.structureType.copy();
			}

			// Taken before any cached user changes replace candidateType, so the comparison above
			// always sees the auto-detected structure.
			detectedType = candidateType;

			if (type != null) {
				String typeName = type.getName(context);

				// Add new struct to cache
				cache.put(typeName, type.getHash());
				// A copy is cached rather than candidateType itself.
				nameMap.put(typeName, new StructureTypeHolder(candidateType.copy()));

				// Check cached user changes
				StructureType fallback = (StructureType) fallbackPool.get(new StructureKey(typeName, candidateType));

				if (fallback != null) candidateType = fallback.copy();
			}
		}

		if (candidateType != null && domElement != null) {
			// Check for user configuration
			try {
				Element parent = XmlUtil.getChild(domElement, strings[114], false);

				if (parent != null) {
					candidateType.initFields(parent);
					candidateType.fieldsMod = true;
				}
			} catch (ConfigException x) {}
		}

		PresentationView newView = null;

		if (candidateType != null) {
			Element config = null;

			if (domElement != null) {
				try {
					config = XmlUtil.getChild(domElement, strings[108], false);
				}
				catch (ConfigException x) {}
			}

			// Without a saved view configuration, the current view's settings are captured before
			// the view is replaced below, so the new view starts with them.
			if (config == null && presentationView != null) {
				Document doc = null;

				try {
					doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				} catch (ParserConfigurationException x) {}

				if (doc != null) {
					config = doc.createElement(strings[108]);
					presentationView.toXML(doc, config);
				}
			}

			if (presentationView != null) presentationView.destroy();
			presentationView = candidateType.createViewer(type, context);
			activeType = candidateType;
			// Cleared so a later update builds a new view only if a new candidate has been set;
			// busy keeps the saved type from being read again.
			candidateType = null;
			busy = true;

			presentationView.build(initData, config);
			newView = presentationView;
			SubViewer.linkSubViewers(this, presentationView);
		}

		// The restored configuration applies only to the first build.
		domElement = null;

		presentationView.setError(null);
		presentationView.update(valueData, updateData, context);

		SwingUtilities.invokeLater(new ApplyViewTask(this, newView));
	}

	/**
	 * The dialog is created once, and the options and fields passed on each call are set on it
	 * before it is shown.
	 */
	final void showOptions(List options, List fields)
	{
		if (linkState == null) {
			linkState = new StructureSettingsDialog(this);
		} else {
			// a fresh model, so the options of the earlier call are not listed twice
			StructureSettingsDialog.getOptionCombo(linkState).setModel(new DefaultComboBoxModel());
		}
		linkState.setStructureTypes(options, activeType, fields);

		linkState.showDialog(button);
	}

	final void buildPanel()
	{
		// Repeated calls leave the existing message panel in place.
		if (panel != null) return;

		panel = new GBLPanel();

		dataModel = new ReadOnlyTextArea(strings[105]);
		panel.add(dataModel, 31);
		panel.addButtonPanel(strings[106], null, 515, new ForceUpdateListener(this));
		panel.finish();

		initData.setMainPanel(panel, 10);
		initData.setControls(null);
	}

	void applyView(PresentationView view)
	{
		if (panel != null) panel = null;
		if (view != null)  view.addToolBarButton(button);

		presentationView.updateGui();
	}

	/**
	 * Matches the exact class, not subclasses, and returns the first match, or null if none
	 * matches.
	 */
	StructureType getStructureByClass(Class clazz)
	{
		for (int i = 0; i < items.size(); i++) {
			StructureTypeOption option = (StructureTypeOption) items.get(i);

			if (option.structureType.getClass().equals(clazz))
				return option.structureType;
		}

		return null;
	}

	public void destroy()
	{
		if (presentationView != null) presentationView.destroy();
		// the settings dialog goes with the view; destroy runs on the debugger's thread
		if (linkState != null) SwingUtilities.invokeLater(() -> SwingUtilities.getWindowAncestor(linkState).dispose());
	}

	public String getViewName()
	{
		return strings[6];
	}

	public void getInfo(ViewerInfo info)
	{
		info.setShortDescription(strings[17]);
		info.setLongDescription(strings[16]);
	}

	/**
	 * Results are cached under the type name plus the hex hash, so a changed type with the same
	 * name gets a new entry, e.g. name "Node" with hash 255 gives the key "Nodeff".
	 */
	public int getPriority(ViewerPriorityData priorityData)
	{
		Value value = priorityData.getValue();
		DebugContext context = priorityData.getDebugContext();

		try {
			// A null value, a set flag, no options, or no option with positive confidence all give
			// Integer.MIN_VALUE; otherwise the priority is 200.
			if (value == null)
				return Integer.MIN_VALUE;

			Type type = value.getType(context);
			String typeName = type.getName(context);

			if (typeName.endsWith(strings[20]))
				return 200;

			if (JdiTypeUtil.isReservedName(typeName)) {
				if (!typeName.startsWith(strings[21]))
					return -100;
			}

			String key = typeName + Long.toHexString(type.getHash());
			Integer val = (Integer) pool.get(key);

			if (val != null) return val.intValue();

			boolean[] computedArg = new boolean[1];
			List options = findPossibleStructures(value, context, computedArg);
			int priority;

			if (!computedArg[0] && (options != null && options.size() > 0)) {
				boolean allZero = true;

				for (Iterator it = options.iterator(); it.hasNext();) {
					StructureTypeOption option = (StructureTypeOption) it.next();

					if (option.confidence > 0) {
						allZero = false;
						break;
					}
				}

				if (allZero) priority = Integer.MIN_VALUE;
				else priority = 200;
			}
			else {
				priority = Integer.MIN_VALUE;
			}

			pool.put(key, priority);
			return priority;
		} catch (ViewerException x) {}

		// Reached only after a ViewerException, in which case nothing is cached.
		return Integer.MIN_VALUE;
	}

	/** Determines the holder to use for the specified structure type
	 ***************************************************************************************/
	public StructureHolder getHandler(StructureType type)
	{
		if (type instanceof ListStructureType)        return fieldFinder;
		if (type instanceof BinaryTreeStructureType)  return binaryTreeHandler;
		if (type instanceof HashTableStructureType)   return hashTableHandler;
		if (type instanceof ArrayStructureType)       return arrayHandler;
		if (type instanceof ListStructureType)        return fieldFinder;
		throw new Error(strings[24]);
	}

	public boolean toXML(Document doc, Element element)
	{
		StructureType type = activeType;
		boolean useDom = false;

		// With no active type, the view was never built, so the saved configuration is copied
		// through unchanged.
		if (type == null) {
			useDom = true;
			type = candidateType;
		}

		if (useDom && domElement != null) {
			XmlUtil.importChildren(domElement, element, doc);
		}
		else {
			// The structure and field sections are written only for a user-chosen structure or
			// changed display fields.
			boolean unvisitedStruct = (type == null || !type.userCreated);
			boolean unvisitedFields = (type == null || !type.displayFieldsChanged());

			if (!unvisitedStruct) {
				Element child = doc.createElement(strings[112]);
				type.toXML(doc, child);
				element.appendChild(child);
			}

			if (!unvisitedFields) {
				Element child = doc.createElement(strings[114]);
				type.fieldsXML(doc, child);
				element.appendChild(child);
			}

			if (presentationView != null) {
				Element child = doc.createElement(strings[108]);

				// Returning false means nothing is worth saving: the view wrote no settings and
				// neither section above was written.
				if (!presentationView.toXML(doc, child) && (unvisitedStruct && unvisitedFields))
					return false;

				element.appendChild(child);
			}
		}

		return true;
	}

	/** First step of unscrambling a string table entry. */
	private static char[] scrambledChars(String text)
	{
		char[] chars = text.toCharArray();

		if (chars.length == 1) {
			chars[0] ^= 0x22;
		}

		return chars;
	}

	/** Second step of unscrambling a string table entry. */
	private static String unscramble(char[] chars)
	{
		// Each character is XORed with a key picked by its position modulo 5, so applying this
		// twice gives back the input.
		for (int i = 0; i < chars.length; i++) {
			int key;

			switch (i % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 56;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 34;
					break;
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}

	/** Throws the given throwable without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

  /**
  Create the array view
  */
  public static class ArrayStructureType extends StructureType {
        public String sizeExpression = "";
        public String elementUsedExpression = "";
        public String elementExpression = "";
        public String elementTextExpression = "";
        public String indexExpressions = "";

        private static String[] enc;

        static {
            enc = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")),
                    decode(toChars("")), decode(toChars("")), decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars("")),
                    decode(toChars(""))};
        }

        public ArrayStructureType(String dynamicSize, String sizeName, String arrayName, String elementName, List displayFields_) {

            super("", displayFields_);

            this.elementUsedExpression = sizeName;
            this.sizeExpression = dynamicSize;
            this.elementExpression = arrayName;
            this.elementTextExpression = elementName;
        }

        public ArrayStructureType() {}

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ArrayStructureType)) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            ArrayStructureType as = (ArrayStructureType) o;

            return sizeExpression.equals(as.sizeExpression)
                   && elementUsedExpression.equals(as.elementUsedExpression)
                   && elementExpression.equals(as.elementExpression)
                   && elementTextExpression.equals(as.elementTextExpression)
                   && indexExpressions.equals(as.indexExpressions);
        }

        @Override
        public int hashCode() {
            int result = sizeExpression.hashCode()
                         + 457 * elementUsedExpression.hashCode()
                         + 323 * elementExpression.hashCode()
                         + 203443 * elementTextExpression.hashCode()
                         + 34891 * indexExpressions.hashCode();
            result += 79931 * super.hashCode();
            return result;
        }

        @Override
        public String getFullDescription() {
            return enc[16] + sizeExpression + enc[18] + elementUsedExpression + enc[15] + elementExpression + enc[17];
        }

        @Override
        public PresentationView createViewer(Type objType, DebugContext context) {
            return new ArrayStructureView(this, objType.getName(context), displayFields);
        }

        private JPanel settingsPanel;

        @Override
        public JPanel getSettingsPanel() {
            if(settingsPanel == null) { settingsPanel = buildSettingsPanel(); }
            applyToPanel();
            return settingsPanel;
        }

        private JComboBox sizeCombo;
        private JComboBox elementUsedCombo;
        private JComboBox elementCombo;
        private JComboBox elementTextCombo;
        private JComboBox indexCombo;

        public JPanel buildSettingsPanel() {
            GBLPanel panel = new GBLPanel();
            panel.addLabel(enc[13], 34305);
            panel.addLabel(enc[11], 33793);
            panel.addLabel(enc[10], 33793);
            sizeCombo = createLabelAndCombo(panel, enc[14], null, true);
            elementUsedCombo = createLabelAndCombo(panel, enc[9], null, false);
            elementCombo = createLabelAndCombo(panel, enc[12], null, false);
            elementTextCombo = createLabelAndCombo(panel, enc[7], null, false);
            indexCombo = createLabelAndCombo(panel, enc[8], null, false);
            panel.addSpacer(97);
            return panel;
        }

        private void applyToPanel() {
          sizeCombo.setSelectedItem(sizeExpression);
          elementUsedCombo.setSelectedItem(elementUsedExpression);
          elementCombo.setSelectedItem(elementExpression);
          elementTextCombo.setSelectedItem(elementTextExpression);
          indexCombo.setSelectedItem(indexExpressions);
        }

        @Override
        public StructureType createFromSettings() {
            ArrayStructureType result = new ArrayStructureType();
            result.sizeExpression = (String)sizeCombo.getSelectedItem();
            result.elementUsedExpression = (String)elementUsedCombo.getSelectedItem();
            result.elementExpression = (String)elementCombo.getSelectedItem();
            result.elementTextExpression = (String)elementTextCombo.getSelectedItem();
            result.indexExpressions = (String)indexCombo.getSelectedItem();
            return result;
        }

    @Override
    public String getCurrentWrapperField() {
      return null;
    }
    @Override
    public String getWrapperField() {
      return null;
    }
    @Override
    protected String getSelectedField() {
      return null;
    }

        @Override
        public void toXML(Document doc, Element parentElement) {
            XmlUtil.appendTextElement(doc, parentElement, enc[2], enc[6]);
            super.toXML(doc, parentElement);
            if (sizeExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[1], sizeExpression);
            }
            if (elementUsedExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[5], elementUsedExpression);
            }
            if (elementExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[3], elementExpression);
            }
            if (elementTextExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[4], elementTextExpression);
            }
            if (indexExpressions.length() > 0) {
                XmlUtil.appendTextElement(doc, parentElement, enc[0], indexExpressions);
            }
        }

        @Override
        public void init(Element structureElem) throws ConfigException {
            String typeValue = XmlUtil.getChildText(structureElem, enc[2], false);
            if (typeValue == null || !typeValue.equals(enc[6])) { return; }
            super.init(structureElem);
            sizeExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[1]);
            elementUsedExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[5]);
            elementExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[3]);
            elementTextExpression = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[4]);
            indexExpressions = GenericLinkedView.getAttributeOrEmpty(structureElem, enc[0]);
        }

        @Override
        public StructureType copy() {
            ArrayStructureType newInstance = new ArrayStructureType();
            newInstance.copyFields(this);
            return newInstance;
        }

        public void copyFields(ArrayStructureType source) {
            copyRootFields(source);
            sizeExpression = source.sizeExpression;
            elementUsedExpression = source.elementUsedExpression;
            elementExpression = source.elementExpression;
            elementTextExpression = source.elementTextExpression;
            indexExpressions = source.indexExpressions;
        }

        // Converts a string table entry to characters, pre-masking single-character entries.
        private static char[] toChars(String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x33;
            }
            return chars;
        }

        // Removes the cyclic XOR mask from a string table entry.
        private static String decode(char[] chars) {
            int length = chars.length;
            for (int i = 0; length > i; i++) {
                char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 125;
                        break;
                    case 1:
                        key = 124;
                        break;
                    case 2:
                        key = 18;
                        break;
                    case 3:
                        key = 5;
                        break;
                    default:
                        key = 51;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            return new String(chars).intern();
        }
    }

    public static class HashTableStructureType extends StructureType {
        public String sizeExpression = "";
        public String elementExpression = "";
        public String firstExpression = "";
        public String nextExpression = "";
        public String valueExpressions = "";
        public String[] valueExpression = new String[] { "" };
        public boolean wrappers;
        public String textExpressions = "";
        public String[] textExpression = new String[0];
        private JPanel settingsPanel;
        private JComboBox sizeCombo;
        private JComboBox elementCombo;
        private JComboBox firstCombo;
        private JComboBox nextCombo;
        private JComboBox valueCombo;
        private JComboBox textCombo;
        private JComboBox nodeTypeCombo;
        public String nodeArrayField = "";
        private static String[] stringTable;

        static {
            stringTable = new String[] { fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")),
                                         fromXorChars(toXorChars("")) };
        }

        public HashTableStructureType() {
            super();
        }

        public HashTableStructureType(final String sizeExpression, final String elementExpression, final String firstExpression, final String nextExpression, final String valueExpressions, final String textExpressions, final String nodeTypeName, final List displayFields) {
            super("", displayFields);
            this.sizeExpression = sizeExpression;
            this.elementExpression = elementExpression;
            this.setNodeArrayField();
            this.firstExpression = firstExpression;
            this.wrappers = (this.firstExpression.length() > 0 && this.firstExpression.trim().length() > 0);
            this.nextExpression = nextExpression;
            this.valueExpressions = valueExpressions;
            this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
            this.textExpressions = textExpressions;
            this.textExpression = TextUtils2.tokenizeWithDelimiters(this.textExpressions, "");
            this.nodeTypeName = nodeTypeName;
        }

        public void setNodeArrayField() {
            this.nodeArrayField = null;
            final String str = this.elementExpression;
            if (str == null) {
                return;
            }
            int pos = -1;
            if (str.startsWith(HashTableStructureType.stringTable[9])) {
                pos = HashTableStructureType.stringTable[9].length();
            }
            if (pos < 0) {
                final int p = str.indexOf(HashTableStructureType.stringTable[10]);
                if (p < 0) {
                    return;
                }
                pos = p + HashTableStructureType.stringTable[10].length();
            }
            final String str2 = str.substring(pos);
            if (str2.length() == 0) {
                return;
            }
            if (!Character.isJavaIdentifierStart(str2.charAt(0))) {
                return;
            }
            int q = 1;
            while (q < str2.length() && Character.isJavaIdentifierPart(str2.charAt(q))) {
                ++q;
            }
            if (q >= str2.length()) {
                return;
            }
            final String fieldName = str2.substring(0, q);
            final String rest = str2.substring(q).trim();
            if (!rest.startsWith("") && !rest.endsWith("")) {
                return;
            }
            final String indexExpr = rest.substring(1, rest.length() - 1).trim();
            if (!indexExpr.equals(HashTableStructureType.stringTable[8])) {
                return;
            }
            this.nodeArrayField = fieldName;
        }

        @Override
        public boolean equals(final Object obj) {
            if (!(obj instanceof HashTableStructureType)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            final HashTableStructureType that = (HashTableStructureType)obj;
            return this.sizeExpression.equals(that.sizeExpression) && this.elementExpression.equals(that.elementExpression) && this.firstExpression.equals(that.firstExpression) && this.nextExpression.equals(that.nextExpression) && this.valueExpressions.equals(that.valueExpressions) && this.textExpressions.equals(that.textExpressions);
        }

        @Override
        public int hashCode() {
            return this.sizeExpression.hashCode() + 457 * this.elementExpression.hashCode() + 16353 * this.firstExpression.hashCode() + 323 * this.nextExpression.hashCode() + 19 * this.valueExpressions.hashCode() + 3121 * this.textExpressions.hashCode() + 79931 * super.hashCode();
        }

        @Override
        public String getFullDescription() {
            return HashTableStructureType.stringTable[11] + this.sizeExpression + HashTableStructureType.stringTable[14] + this.elementExpression + HashTableStructureType.stringTable[12] + this.firstExpression + HashTableStructureType.stringTable[15] + this.nextExpression + HashTableStructureType.stringTable[13];
        }

        @Override
        public PresentationView createViewer(final Type type, final DebugContext context) {
            return new HashTableView(this, type.getName(context), this.resolveNodeTypeName(type, context), this.displayFields);
        }

        @Override
        public JPanel getSettingsPanel() {
            if (this.settingsPanel == null) {
                this.settingsPanel = this.buildSettingsPanel();
            }
            this.refreshSettingsPanel();
            return this.settingsPanel;
        }

        public JPanel buildSettingsPanel() {
            final GBLPanel panel = new GBLPanel();
            panel.addLabel(HashTableStructureType.stringTable[23], 34305);
            panel.addLabel(HashTableStructureType.stringTable[25], 33793);
            panel.addLabel(HashTableStructureType.stringTable[22], 33793);
            panel.addLabel(HashTableStructureType.stringTable[19], 32769);
            this.sizeCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[26], null, false);
            this.elementCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[17], HashTableStructureType.stringTable[24], false);
            this.firstCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[29], null, false);
            this.nextCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[21], HashTableStructureType.stringTable[20], false);
            this.valueCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[28], null, false);
            this.textCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[18], null, false);
            this.nodeTypeCombo = createLabelAndCombo(panel, HashTableStructureType.stringTable[16], null, false);
            this.nodeTypeCombo.addItem(HashTableStructureType.stringTable[27]);
            panel.addSpacer(97);
            return panel;
        }

        private void refreshSettingsPanel() {
            this.nodeTypeCombo.setSelectedItem(this.nodeTypeName);
            this.sizeCombo.setSelectedItem(this.sizeExpression);
            this.elementCombo.setSelectedItem(this.elementExpression);
            this.firstCombo.setSelectedItem(this.firstExpression);
            this.nextCombo.setSelectedItem(this.nextExpression);
            this.valueCombo.setSelectedItem(this.valueExpressions);
            this.textCombo.setSelectedItem(this.textExpressions);
        }

        @Override
        public StructureType createFromSettings() {
            final HashTableStructureType newStruct = new HashTableStructureType();
            newStruct.nodeTypeName = (String)this.nodeTypeCombo.getSelectedItem();
            newStruct.sizeExpression = (String)this.sizeCombo.getSelectedItem();
            newStruct.elementExpression = (String)this.elementCombo.getSelectedItem();
            newStruct.setNodeArrayField();
            newStruct.firstExpression = (String)this.firstCombo.getSelectedItem();
            newStruct.wrappers = (newStruct.firstExpression.length() > 0 && newStruct.firstExpression.trim().length() > 0);
            newStruct.nextExpression = (String)this.nextCombo.getSelectedItem();
            newStruct.valueExpressions = (String)this.valueCombo.getSelectedItem();
            newStruct.valueExpression = GenericLinkedView.splitOnHash(newStruct.valueExpressions);
            newStruct.textExpressions = (String)this.textCombo.getSelectedItem();
            newStruct.textExpression = ((newStruct.textExpressions.length() == 0) ? new String[0] : TextUtils2.tokenizeWithDelimiters(newStruct.textExpressions, ""));
            return newStruct;
        }

        @Override
        public String getCurrentWrapperField() {
            return null;
        }

        @Override
        public String getWrapperField() {
            return null;
        }

        @Override
        protected String getSelectedField() {
            return null;
        }

        @Override
        public void toXML(final Document doc, final Element parent) {
            XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[6], HashTableStructureType.stringTable[5]);
            super.toXML(doc, parent);
            if (this.sizeExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[0], this.sizeExpression);
            }
            if (this.elementExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[4], this.elementExpression);
            }
            if (this.firstExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[3], this.firstExpression);
            }
            if (this.nextExpression.length() > 0) {
                XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[2], this.nextExpression);
            }
            if (this.valueExpressions.length() > 0) {
                XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[1], this.valueExpressions);
            }
            if (this.textExpressions.length() > 0) {
                XmlUtil.appendTextElement(doc, parent, HashTableStructureType.stringTable[7], this.textExpressions);
            }
        }

        @Override
        public void init(final Element elem) throws ConfigException {
            final String _linkStructure = XmlUtil.getChildText(elem, HashTableStructureType.stringTable[6], false);
            if (_linkStructure == null || !_linkStructure.equals(HashTableStructureType.stringTable[5])) {
                return;
            }
            super.init(elem);
            this.sizeExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[0]);
            this.elementExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[4]);
            this.setNodeArrayField();
            this.firstExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[3]);
            this.wrappers = (this.firstExpression.length() > 0 && this.firstExpression.trim().length() > 0);
            this.nextExpression = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[2]);
            this.valueExpressions = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[1]);
            this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
            this.textExpressions = GenericLinkedView.getAttributeOrEmpty(elem, HashTableStructureType.stringTable[7]);
            this.textExpression = TextUtils2.tokenizeWithDelimiters(this.textExpressions, "");
        }

        @Override
        public StructureType copy() {
            final HashTableStructureType newStruct = new HashTableStructureType();
            newStruct.copyFields(this);
            return newStruct;
        }

        public void copyFields(final HashTableStructureType old) {
            this.copyRootFields(old);
            this.sizeExpression = old.sizeExpression;
            this.elementExpression = old.elementExpression;
            this.setNodeArrayField();
            this.firstExpression = old.firstExpression;
            this.wrappers = old.wrappers;
            this.nextExpression = old.nextExpression;
            this.valueExpressions = old.valueExpressions;
            this.valueExpression = old.valueExpression;
            this.textExpressions = old.textExpressions;
            this.textExpression = old.textExpression;
        }

        private static char[] toXorChars(final String str) {
            final char[] chars = str.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 3;
            }
            return chars;
        }

        // Decodes an entry of the string table with a repeating five-value XOR key.
        private static String fromXorChars(final char[] chars) {
            final int length = chars.length;
            for (int i = 0; length > i; i++) {
                final char c = chars[i];
                int key;
                switch (i % 5) {
                    case 0:
                        key = 120;
                        break;
                    case 1:
                        key = 8;
                        break;
                    case 2:
                        key = 53;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 3;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            return new String(chars).intern();
        }
    }

	/**
	 * Structure type for binary trees, linked through left and right link
	 * expressions.
	 */
	public static class BinaryTreeStructureType extends StructureType {
		public String leftLinkExpression = "";
		public String rightLinkExpression = "";
		public String valueExpressions = "";
		public String[] valueExpression = { "" }; // can have more than one
													// expression
		public String textExpressions = "";
		public String[] textExpression = {}; // can have more than one
												// expression
		public String dummyNodeExpression = "";
		public String colorExpression = "";

        private JPanel settingsPanel;
        private JComboBox leftLinkCombo;
        private JComboBox leftLinkBox;
        private JComboBox rightLinkCombo;
        private JComboBox textCombo;
        private JComboBox dummyNodeCombo;
        private JComboBox colorCombo;
        private JComboBox colorCombo2;
        private JComboBox nodeTypeCombo;
        private JComboBox arraySizeCombo;
        private JComboBox arrayElementCombo;
        private JComboBox arrayFieldCombo;

        private static String[] labelTexts;

		private static final JoinPoint.StaticPart joinPoint23;
		private static final JoinPoint.StaticPart joinPoint24;
		private static final JoinPoint.StaticPart joinPoint25;
		private static final JoinPoint.StaticPart joinPoint26;

        static {
            try {
                Factory factory = new Factory("GenericLinkedView.java",
                        Class.forName("solsavo.viewer.presentation.GenericLinkedView$BinaryTreeStructureType"));
                joinPoint23 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getEditor-javax.swing.JComboBox----javax.swing.ComboBoxEditor-"), 3262);
                joinPoint24 = factory.makeSJP("method-call",
                        factory.makeMethodSig("601-getItem-javax.swing.ComboBoxEditor----java.lang.Object-"), 3264);
                joinPoint25 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getEditor-javax.swing.JComboBox----javax.swing.ComboBoxEditor-"), 3285);
                joinPoint26 = factory.makeSJP("method-call",
                        factory.makeMethodSig("601-getItem-javax.swing.ComboBoxEditor----java.lang.Object-"), 3287);
                labelTexts = new String[] {
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars("")),
                    fromXorChars(toXorChars(""))
                };
            } catch (Throwable x) {
                throw rethrow(x);
            }
        }

        public BinaryTreeStructureType(String wrapperExpression,
                                       String leftLinkExpression,
                                       String rightLinkExpression,
                                       String valueExpressions,
                                       String textExpressions,
                                       String dummyNodeExpression,
                                       String colorExpression,
                                       String nodeTypeName,
                                       String arraySizeExpression,
                                       String arrayElementExpression,
                                       String arrayFieldName,
                                       List displayFields) {
            super(wrapperExpression, displayFields);
            this.leftLinkExpression = leftLinkExpression;
            this.rightLinkExpression = rightLinkExpression;
            this.valueExpressions = valueExpressions;
            this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
            this.textExpressions = textExpressions;
            this.textExpression = TextUtils2.tokenizeWithDelimiters(this.textExpressions, "#");
            this.dummyNodeExpression = dummyNodeExpression;
            this.colorExpression = colorExpression;
            this.nodeTypeName = nodeTypeName;
            this.arraySizeExpression = arraySizeExpression;
            this.arrayElementExpression = arrayElementExpression;
            this.arrayFieldName = arrayFieldName;
        }

        public BinaryTreeStructureType() {
        }

        @Override
        public boolean equals(Object x) {
            if (x instanceof BinaryTreeStructureType == false) {
                return false;
            }

            boolean result = super.equals(x);

            if (result != true) {
                return false;
            }

            BinaryTreeStructureType d = (BinaryTreeStructureType) x;
            boolean result2 = leftLinkExpression.equals(d.leftLinkExpression) &&
                                 rightLinkExpression.equals(d.rightLinkExpression) &&
                                 valueExpressions.equals(d.valueExpressions) &&
                                 textExpressions.equals(d.textExpressions) &&
                                 dummyNodeExpression.equals(d.dummyNodeExpression) &&
                                 colorExpression.equals(d.colorExpression);

            return result2;
        }

        @Override
        public int hashCode() {
            return leftLinkExpression.hashCode() + 457 * rightLinkExpression.hashCode() +
                    323 * valueExpressions.hashCode() + 1549 * textExpressions.hashCode() +
                    19 * dummyNodeExpression.hashCode() + 3121 * colorExpression.hashCode() +
                    79931 * super.hashCode();
        }

        @Override
        public String getFullDescription() {
            return (wrapperExpression.length() == 0 ? "" : labelTexts[29]) +
                    labelTexts[27] +
                    (wrapperExpression.length() == 0 ? "" : wrapperExpression + labelTexts[30]) +
                    leftLinkExpression + labelTexts[26] + rightLinkExpression +
                    labelTexts[28];
        }

        @Override
        public PresentationView createViewer(Type ownerType, DebugContext context) {
            return new BinaryTreeExpressionView(this, ownerType.getName(context),
                                                resolveNodeTypeName(ownerType, context), displayFields);
        }

        @Override
        public JPanel getSettingsPanel() {
            if (settingsPanel == null) {
                settingsPanel = buildSettingsPanel();
            }

            restoreComboSelections();
            return settingsPanel;
        }

        public JPanel buildSettingsPanel() {
            GBLPanel panel = new GBLPanel();
            panel.addLabel(labelTexts[22], 34305);
            panel.addLabel(labelTexts[15], 33793);
            panel.addLabel(labelTexts[12], 33793);
            leftLinkCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[9], labelTexts[13], true);
            leftLinkBox = GenericLinkedView.createLabelAndCombo(panel, labelTexts[20], null, false);
            rightLinkCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[16], null, false);
            textCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[8], null, false);
            dummyNodeCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[23], null, false);
            colorCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[24], null, false);
            colorCombo2 = GenericLinkedView.createLabelAndCombo(panel, labelTexts[21], null, false);
            nodeTypeCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[14], null, false);
            nodeTypeCombo.addItem(labelTexts[17]);

            // specify array structure
            panel.addLabel(labelTexts[11], 33281);
            arraySizeCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[19], null, false);
            arrayElementCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[18], null, false);
            arrayFieldCombo = GenericLinkedView.createLabelAndCombo(panel, labelTexts[10], null, false);

            panel.addSpacer(97);

            return panel;
        }

        private void restoreComboSelections() {
            leftLinkCombo.setSelectedItem(wrapperExpression);
            nodeTypeCombo.setSelectedItem(nodeTypeName);
            leftLinkBox.setSelectedItem(leftLinkExpression);
            rightLinkCombo.setSelectedItem(rightLinkExpression);
            textCombo.setSelectedItem(valueExpressions);
            dummyNodeCombo.setSelectedItem(textExpressions);
            colorCombo.setSelectedItem(dummyNodeExpression);
            colorCombo2.setSelectedItem(colorExpression);
            arraySizeCombo.setSelectedItem(arraySizeExpression);
            arrayElementCombo.setSelectedItem(arrayElementExpression);
            arrayFieldCombo.setSelectedItem(arrayFieldName);
        }

        @Override
        public StructureType createFromSettings() {
            BinaryTreeStructureType created = new BinaryTreeStructureType();
            created.setWrapperExpression((String) leftLinkCombo.getSelectedItem());
            created.nodeTypeName = (String) nodeTypeCombo.getSelectedItem();
            created.leftLinkExpression = (String) leftLinkBox.getSelectedItem();
            created.rightLinkExpression = (String) rightLinkCombo.getSelectedItem();
            created.valueExpressions = (String) textCombo.getSelectedItem();
            created.valueExpression = GenericLinkedView.splitOnHash(created.valueExpressions);
            created.textExpressions = (String) dummyNodeCombo.getSelectedItem();
            created.textExpression = (created.textExpressions.length() == 0) ?
                                         new String[] {} :
                                         TextUtils2.tokenizeWithDelimiters(created.textExpressions, "#");
            created.dummyNodeExpression = (String) colorCombo.getSelectedItem();
            created.colorExpression = (String) colorCombo2.getSelectedItem();
            created.arraySizeExpression = (String) arraySizeCombo.getSelectedItem();
            created.arrayElementExpression = (String) arrayElementCombo.getSelectedItem();
            created.arrayFieldName = (String) arrayFieldCombo.getSelectedItem();
            return created;
        }

		@Override
		public String getCurrentWrapperField() {
			if (this.leftLinkCombo == null) {
				return null;
			}
			JComboBox combo = this.leftLinkCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint23);
			ComboBoxEditor editor = combo.getEditor();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint24);
			return GenericLinkedView.memberNameAfter((String) editor.getItem(),
					BinaryTreeStructureType.labelTexts[25]);
		}

		@Override
		public String getWrapperField() {
			if (this.wrapperExpression.length() == 0) {
				return null;
			}
			return GenericLinkedView.memberNameAfter(this.wrapperExpression,
					BinaryTreeStructureType.labelTexts[25]);
		}

		/**
		 * Returns the text currently in the editor of the combo box, or null
		 * when it is empty.
		 */
		@Override
		protected String getSelectedField() {
			JComboBox combo = this.arrayFieldCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint25);
			ComboBoxEditor editor = combo.getEditor();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint26);
			String item = (String) editor.getItem();
			if (item.length() == 0) {
				return null;
			}
			return item;
		}

		@Override
		public boolean isPossibleSub(StructureType tsType) {
			if (!(tsType instanceof BinaryTreeStructureType)) {
				return false;
			}

			BinaryTreeStructureType type2 = (BinaryTreeStructureType) tsType;

			if (leftLinkExpression.equals(type2.leftLinkExpression)
					&& rightLinkExpression.equals(type2.rightLinkExpression)) {
				return true;
			}

			return false;
		}

		@Override
		public void toXML(Document document, Element parentElement) {
			XmlUtil.appendTextElement(document, parentElement,
					BinaryTreeStructureType.labelTexts[3],
					BinaryTreeStructureType.labelTexts[2]);
			super.toXML(document, parentElement);
			if (this.leftLinkExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[4],
						this.leftLinkExpression);
			}

			if (this.rightLinkExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[7],
						this.rightLinkExpression);
			}

			if (this.valueExpressions.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[0],
						this.valueExpressions);
			}

			if (this.textExpressions.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[1],
						this.textExpressions);
			}

			if (this.dummyNodeExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[6],
						this.dummyNodeExpression);
			}

			if (this.colorExpression.length() > 0) {
				XmlUtil.appendTextElement(document, parentElement,
						BinaryTreeStructureType.labelTexts[5],
						this.colorExpression);
			}
		}

		@Override
		public void init(Element parent) throws ConfigException {
			String type = XmlUtil.getChildText(parent,
					BinaryTreeStructureType.labelTexts[3], false);
			if (type != null
					&& type.equals(BinaryTreeStructureType.labelTexts[2])) {
				super.init(parent);
				this.leftLinkExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[4]);
				this.rightLinkExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[7]);
				this.valueExpressions = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[0]);
				this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
				this.textExpressions = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[1]);
				this.textExpression = TextUtils2.tokenizeWithDelimiters(
						this.textExpressions, "#");
				this.dummyNodeExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[6]);
				this.colorExpression = GenericLinkedView.getAttributeOrEmpty(parent,
						BinaryTreeStructureType.labelTexts[5]);
			}
		}

		@Override
		public StructureType copy() {
			BinaryTreeStructureType type = new BinaryTreeStructureType();
			type.copyFields(this);
			return type;
		}

		public void copyFields(BinaryTreeStructureType orig) {
			copyRootFields(orig);

			this.leftLinkExpression = orig.leftLinkExpression;
			this.rightLinkExpression = orig.rightLinkExpression;
			this.valueExpressions = orig.valueExpressions;
			this.valueExpression = orig.valueExpression;
			this.textExpressions = orig.textExpressions;
			this.textExpression = orig.textExpression;
			this.dummyNodeExpression = orig.dummyNodeExpression;
			this.colorExpression = orig.colorExpression;
		}

		// First step of decoding an entry of the string table.
		private static char[] toXorChars(String str) {
			char[] chars = str.toCharArray();
			final int xorVal = 0x1f;
			final int length = chars.length;

			if (length == 1) {
				chars[0] ^= xorVal;
			}

			return chars;
		}

		// Second step of decoding an entry of the string table.
		private static String fromXorChars(char[] chars) {
			final int length = chars.length;

			for (int i = 0; i < length; ++i) {
				switch (i % 5) {
				case 0:
					chars[i] = (char) (chars[i] ^ 14);
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 126);
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 97);
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 7);
					break;
				default:
					chars[i] = (char) (chars[i] ^ 31);
					break;
				}
			}

			return new String(chars).intern();
		}

		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Structure type for linked lists with a forward and an optional backward
	 * link.
	 */
	public static class ListStructureType extends StructureType {
		private static final JoinPoint.StaticPart joinPoint0;
		private static final JoinPoint.StaticPart joinPoint1;
		private static final JoinPoint.StaticPart joinPoint2;
		private static final JoinPoint.StaticPart joinPoint3;
		private static final JoinPoint.StaticPart joinPoint4;
		private static final JoinPoint.StaticPart joinPoint5;
		private static final JoinPoint.StaticPart joinPoint6;
		private static final JoinPoint.StaticPart joinPoint7;
		private static final JoinPoint.StaticPart joinPoint8;
		private static final JoinPoint.StaticPart joinPoint9;
		private static final JoinPoint.StaticPart joinPoint10;
		private static final JoinPoint.StaticPart joinPoint11;
		private static final JoinPoint.StaticPart joinPoint12;
		private static final JoinPoint.StaticPart joinPoint13;
		private static final JoinPoint.StaticPart joinPoint14;
		private static final JoinPoint.StaticPart joinPoint15;
		private static final JoinPoint.StaticPart joinPoint16;
		private static final JoinPoint.StaticPart joinPoint17;
		private static final JoinPoint.StaticPart joinPoint18;
		private static final JoinPoint.StaticPart joinPoint19;
		private static final JoinPoint.StaticPart joinPoint20;
		private static final JoinPoint.StaticPart joinPoint21;
		private static final JoinPoint.StaticPart joinPoint22;
		private static final JoinPoint.StaticPart joinPoint23;
		private static final JoinPoint.StaticPart joinPoint24;
		private static final JoinPoint.StaticPart joinPoint25;
		private static final JoinPoint.StaticPart joinPoint26;
		private static final JoinPoint.StaticPart joinPoint27;
		private static final JoinPoint.StaticPart joinPoint28;
		private static final JoinPoint.StaticPart joinPoint29;
		private static final JoinPoint.StaticPart joinPoint30;
		private static final JoinPoint.StaticPart joinPoint31;
		private static final JoinPoint.StaticPart joinPoint32;

		static {
			try {
				Factory factory = new Factory("GenericLinkedView.java",
						Class.forName("solsavo.viewer.presentation.GenericLinkedView$ListStructureType"));
				joinPoint0 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 90);
				joinPoint1 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 59);
				joinPoint2 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
						99);
				joinPoint3 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JCheckBox-java.lang.String:-arg0:--"), 102);
				joinPoint4 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
						13);
				joinPoint5 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 5);
				joinPoint6 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 83);
				joinPoint7 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--java.awt.BorderLayout----"), 113);
				joinPoint8 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
						113);
				joinPoint9 = factory.makeSJP("constructor-call",
						factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 89);
				joinPoint10 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
						89);
				joinPoint11 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
						136);
				joinPoint12 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
						11);
				joinPoint13 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						77);
				joinPoint14 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						35);
				joinPoint15 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						37);
				joinPoint16 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						157);
				joinPoint17 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						154);
				joinPoint18 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
						163);
				joinPoint19 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 49);
				joinPoint20 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelected-javax.swing.JCheckBox-boolean:-arg0:--void-"), 162);
				joinPoint21 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-setSelectedIndex-javax.swing.JComboBox-int:-arg0:--void-"), 65);
				joinPoint22 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 115);
				joinPoint23 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 91);
				joinPoint24 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 26);
				joinPoint25 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 128);
				joinPoint26 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 84);
				joinPoint27 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 61);
				joinPoint28 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 46);
				joinPoint29 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-isSelected-javax.swing.JCheckBox----boolean-"), 51);
				joinPoint30 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getSelectedIndex-javax.swing.JComboBox----int-"), 17);
				joinPoint31 = factory.makeSJP("method-call",
						factory.makeMethodSig("1-getEditor-javax.swing.JComboBox----javax.swing.ComboBoxEditor-"), 123);
				joinPoint32 = factory.makeSJP("method-call",
						factory.makeMethodSig("601-getItem-javax.swing.ComboBoxEditor----java.lang.Object-"), 123);
				listStrings = new String[] {
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")),
						fromXorChars(toXorChars("")) };
			} catch (Throwable failure) {
				throw rethrow(failure);
			}
		}

		public String forwardLinkExpression = "";
		public String backwardLinkExpression = "";
		public String valueExpressions = "";
		public String[] valueExpression = { "" }; // can have more than one
													// expression
		public String textExpressions = "";
		public String[] textExpression = {}; // can have more than one
												// expression
		public boolean firstNodeLinksToLast = true;
		public boolean lastNodeLinksToFirst = true;
		public int labels = 0;

		private JPanel settingsPanel;
		private JComboBox forwardLinkBox;
		private JComboBox backwardLinkBox, backwardLinkCombo;
		private JComboBox textBox, nodeTypeBox;
		private JComboBox labelsBox;
		private JCheckBox firstNodeCheckBox;
		private JCheckBox firstToLastCheck;
		private JComboBox colorBox;

		private static String[] listStrings;

		public ListStructureType() {
		}

		public ListStructureType(String cluster, String forwardLinkExpression,
				String backwardLinkExpression, String valueExpressions,
				String textExpressions, String type, List fields) {
			super(cluster, fields);
			this.forwardLinkExpression = forwardLinkExpression;
			this.backwardLinkExpression = backwardLinkExpression;
			this.valueExpressions = valueExpressions;
			this.valueExpression = GenericLinkedView.splitOnHash(this.valueExpressions);
			this.textExpressions = textExpressions;
			this.textExpression = TextUtils2.tokenizeWithDelimiters(
					this.textExpressions, "#");
			this.nodeTypeName = type;

			if (ListStructureType.listStrings[35]
					.equals(this.nodeTypeName)) {
				this.labels = 2;
			} else {
				this.labels = 0;
				this.firstNodeLinksToLast = backwardLinkExpression != null;
				this.lastNodeLinksToFirst = true;
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof ListStructureType)) {
				return false;
			}
			if (!super.equals(obj)) {
				return false;
			}

			ListStructureType that = (ListStructureType) obj;
			return this.forwardLinkExpression
					.equals(that.forwardLinkExpression)
					&& this.backwardLinkExpression
							.equals(that.backwardLinkExpression)
					&& this.valueExpressions.equals(that.valueExpressions)
					&& this.textExpressions.equals(that.textExpressions)
					&& this.firstNodeLinksToLast == that.firstNodeLinksToLast
					&& this.lastNodeLinksToFirst == that.lastNodeLinksToFirst
					&& this.labels == that.labels;
		}

		@Override
		public int hashCode() {
			return this.forwardLinkExpression.hashCode() + 457
					* this.backwardLinkExpression.hashCode() + 323
					* this.valueExpressions.hashCode() + 1549
					* this.textExpressions.hashCode() + 32823
					* this.labels + 79931
					* super.hashCode();
		}

		@Override
		public String getFullDescription() {
			if (this.backwardLinkExpression.length() == 0) {
				return (this.wrapperExpression.length() == 0 ? "" : ListStructureType.listStrings[28])
						+ ListStructureType.listStrings[33]
						+ (this.wrapperExpression.length() == 0 ? ""
								: this.wrapperExpression + ListStructureType.listStrings[30])
						+ this.forwardLinkExpression
						+ ListStructureType.listStrings[32];
			} else {
				return (this.wrapperExpression.length() == 0 ? "" : ListStructureType.listStrings[28])
						+ ListStructureType.listStrings[31]
						+ (this.wrapperExpression.length() == 0 ? ""
								: this.wrapperExpression + ListStructureType.listStrings[30])
						+ this.forwardLinkExpression
						+ ListStructureType.listStrings[34]
						+ this.backwardLinkExpression
						+ ListStructureType.listStrings[29];
			}
		}

		@Override
		public PresentationView createViewer(Type wType,
				DebugContext dbgContext) {
			String name = wType.getName(dbgContext);

			ListStructureView ret = new ListStructureView(this, name,
					resolveNodeTypeName(wType, dbgContext), this.displayFields);

			return ret;
		}

		@Override
		public JPanel getSettingsPanel() {
			if (this.settingsPanel == null) {
				this.settingsPanel = buildSettingsPanel();
			}

			loadPanelFromFields();

			return this.settingsPanel;
		}

        @Override
        public String getCurrentWrapperField() {
            if (forwardLinkBox == null) {
                return null;
            }
            ComboBoxEditor editor = forwardLinkBox.getEditor();
            return memberNameAfter((String) editor.getItem(), listStrings[0]);
        }

        @Override
        public String getWrapperField() {
            if (wrapperExpression.length() == 0) {
                return null;
            }
            return memberNameAfter(wrapperExpression, listStrings[0]);
        }

        @Override
        protected String getSelectedField() {
            return null;
        }

        @Override
        public boolean isPossibleSub(StructureType that) {
            return that instanceof ListStructureType
                    && forwardLinkExpression.equals(((ListStructureType) that).forwardLinkExpression)
                    && backwardLinkExpression.equals(((ListStructureType) that).backwardLinkExpression);
        }

        @Override
        public void toXML(Document document, Element element) {
            XmlUtil.appendTextElement(document, element, listStrings[23], listStrings[21]);
            super.toXML(document, element);
            if (forwardLinkExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[26], forwardLinkExpression);
            }
            if (backwardLinkExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[19], backwardLinkExpression);
            }
            if (valueExpressions.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[18], valueExpressions);
            }
            if (textExpressions.length() > 0) {
                XmlUtil.appendTextElement(document, element, listStrings[22], textExpressions);
            }
            if (!firstNodeLinksToLast) {
                XmlUtil.appendTextElement(document, element, listStrings[27], listStrings[20]);
            }
            if (lastNodeLinksToFirst == false) {
                XmlUtil.appendTextElement(document, element, listStrings[24], listStrings[20]);
            }
            if (labels != 0) {
                XmlUtil.appendTextElement(document, element, listStrings[25], String.valueOf(labels));
            }
        }

        // Reads the settings only when the element describes a list structure.
        @Override
        public void init(Element element) throws ConfigException {
            String elementtype = XmlUtil.getChildText(element, listStrings[23], false);
            if (elementtype == null || !elementtype.equals(listStrings[21])) {
                return;
            }
            super.init(element);
            forwardLinkExpression = getAttributeOrEmpty(element, listStrings[26]);
            backwardLinkExpression = getAttributeOrEmpty(element, listStrings[19]);
            valueExpressions = getAttributeOrEmpty(element, listStrings[18]);
            valueExpression = splitOnHash(valueExpressions);
            textExpressions = getAttributeOrEmpty(element, listStrings[22]);
            textExpression = TextUtils2.tokenizeWithDelimiters(textExpressions, "");
            Boolean bo = XmlUtil.getChildBoolean(element, listStrings[27], false);
            if (bo != null) {
                firstNodeLinksToLast = bo.booleanValue();
            }
            bo = XmlUtil.getChildBoolean(element, listStrings[24], false);
            if (bo != null) {
                lastNodeLinksToFirst = bo.booleanValue();
            }
            Integer in = XmlUtil.getChildInteger(element, listStrings[25], false);
            if (in != null) {
                labels = in.intValue();
            }
        }

        public JPanel buildSettingsPanel() {
            GBLPanel panel = new GBLPanel();


            panel.addLabel(listStrings[11], 34305);
            panel.addLabel(listStrings[14], 33793);
            panel.addLabel(listStrings[9], 33793);

            forwardLinkBox = createLabelAndCombo(panel, listStrings[8], listStrings[13], true);
            backwardLinkBox = createLabelAndCombo(panel, listStrings[5], null, false);
            backwardLinkCombo = createLabelAndCombo(panel, listStrings[10], listStrings[2], false);
            textBox = createLabelAndCombo(panel, listStrings[17], null, false);
            nodeTypeBox = createLabelAndCombo(panel, listStrings[16], null, false);

            labelsBox = createLabelAndCombo(panel, listStrings[7], null, false);
            labelsBox.addItem(listStrings[1]);
            firstNodeCheckBox = new JCheckBox(listStrings[4]);
            panel.add(firstNodeCheckBox, 32768);

            firstToLastCheck = new JCheckBox(listStrings[6]);
            panel.add(firstToLastCheck, 32769);

            colorBox = new UndoComboBox();
            int count = SimpleLinkedListView.getNumLabelTypes();
            for (int i = 0; i < count; i++) {
                colorBox.addItem(SimpleLinkedListView.getLabelTypeLabel(i));
            }

            boolean isDataTransparent = false;
            JPanel labelTypePanel = new JPanel(isDataTransparent);
            labelTypePanel.setLayout(new BorderLayout());
            JLabel label = new JLabel(listStrings[15]);

            labelTypePanel.add(label, (listStrings[3].length() == 0 ? null : listStrings[3]));
            labelTypePanel.add(colorBox, (listStrings[12].length() == 0 ? null : listStrings[12]));
            panel.add(labelTypePanel, 32769);
            panel.addSpacer(97);
            return panel;
        }

        private void loadPanelFromFields() {
            forwardLinkBox.setSelectedItem(wrapperExpression);
            labelsBox.setSelectedItem(nodeTypeName);
            backwardLinkBox.setSelectedItem(forwardLinkExpression);
            backwardLinkCombo.setSelectedItem(backwardLinkExpression);
            textBox.setSelectedItem(valueExpressions);
            nodeTypeBox.setSelectedItem(textExpressions);
            firstNodeCheckBox.setSelected(lastNodeLinksToFirst);
            firstToLastCheck.setSelected(firstNodeLinksToLast);
            colorBox.setSelectedIndex(labels);
        }

        @Override
        public StructureType createFromSettings() {
            ListStructureType answer = new ListStructureType();
            answer.setWrapperExpression((String) forwardLinkBox.getSelectedItem());
            answer.nodeTypeName = (String) labelsBox.getSelectedItem();
            answer.forwardLinkExpression = (String) backwardLinkBox.getSelectedItem();
            answer.backwardLinkExpression = (String) backwardLinkCombo.getSelectedItem();
            answer.valueExpressions = (String) textBox.getSelectedItem();
            answer.valueExpression = splitOnHash(answer.valueExpressions);
            answer.textExpressions = (String) nodeTypeBox.getSelectedItem();
            answer.textExpression = TextUtils2.tokenizeWithDelimiters(answer.textExpressions, "");
            answer.firstNodeLinksToLast = firstToLastCheck.isSelected();
            answer.lastNodeLinksToFirst = firstNodeCheckBox.isSelected();
            answer.labels = colorBox.getSelectedIndex();
            return answer;
        }

        @Override
        public StructureType copy() {
            ListStructureType answer = new ListStructureType();
            answer.copyFields(this);
            return answer;
        }

        public void copyFields(ListStructureType that) {
            this.copyRootFields(that);
            this.forwardLinkExpression = that.forwardLinkExpression;
            this.backwardLinkExpression = that.backwardLinkExpression;
            this.valueExpressions = that.valueExpressions;
            this.valueExpression = that.valueExpression;
            this.textExpressions = that.textExpressions;
            this.textExpression = that.textExpression;
            this.firstNodeLinksToLast = that.firstNodeLinksToLast;
            this.lastNodeLinksToFirst = that.lastNodeLinksToFirst;
            this.labels = that.labels;
        }

        // String decoding helpers.
        private static char[] toXorChars(String value) {
            char[] bag = value.toCharArray();
            if (bag.length == 1) {
                bag[0] ^= 0x6c;
            }
            return bag;
        }

        private static String fromXorChars(char bag[]) {
            for (int current = 0; current < bag.length; current++) {
                int key;
                switch (current % 5) {
                    case 0:
                        key = 1;
                        break;
                    case 1:
                        key = 14;
                        break;
                    case 2:
                        key = 51;
                        break;
                    case 3:
                        key = 97;
                        break;
                    default:
                        key = 108;
                        break;
                }
                bag[current] = (char) (bag[current] ^ key);
            }
            return new String(bag).intern();
        }
    }

    public static abstract class StructureType {
        public String arrayElementExpression = "";
        public String arraySizeExpression = "";
        public String arrayFieldName = "";
        public String wrapperExpression = "";
        public String nodeTypeName = "";
        public List displayFields = Collections.EMPTY_LIST;
        public boolean userCreated;
        public boolean fieldsMod;
        private static String[] xmlNames = {
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")) };

        public abstract String getCurrentWrapperField();

        public abstract String getWrapperField();

        protected abstract String getSelectedField();

        public abstract PresentationView createViewer(Type type, DebugContext debugContext);

        public abstract String getFullDescription();

        public void setWrapperExpression(String expression) {
            wrapperExpression = expression;
        }

        public abstract JPanel getSettingsPanel();

        public abstract StructureType createFromSettings();

        public StructureType(String wrapperExpression, List displayFields) {
            setWrapperExpression(wrapperExpression);
            this.displayFields = displayFields;
        }

        public StructureType() {
        }

        // Returns the node type name, or for the special marker value the type name of the
        // wrapper field; null when neither is available.
        protected String resolveNodeTypeName(Type type, DebugContext context) {
            String nodeTypeName = null;
            if (this.nodeTypeName.length() != 0) {
                if (this.nodeTypeName.equals(xmlNames[7])) {
                    String wrapper = getWrapperField();
                    if (wrapper != null) {
                        Field field = type.getField(wrapper);
                        if (field != null) {
                            type = field.getType(context);
                            if (type != null) {
                                nodeTypeName = type.getName(context);
                            }
                        }
                    }
                } else {
                    nodeTypeName = this.nodeTypeName;
                }
            }
            return nodeTypeName;
        }

        public boolean isPossibleSub(StructureType that) {
            return false;
        }

        // XML methods -----------------------------------------------------------------------
        public void toXML(Document document, Element element) {
            if (arrayElementExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[4], arrayElementExpression);
            }
            if (arraySizeExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[0], arraySizeExpression);
            }
            if (arrayFieldName.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[2], arrayFieldName);
            }
            if (wrapperExpression.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[3], wrapperExpression);
            }
            if (nodeTypeName.length() > 0) {
                XmlUtil.appendTextElement(document, element, xmlNames[1], nodeTypeName);
            }
        }

        // Writes one child element per display field.
        public void fieldsXML(Document document, Element element) {
            for (String displayField : (List<String>) displayFields) {
                Element fieldsElement = document.createElement(xmlNames[6]);
                XmlUtil.appendTextElement(document, fieldsElement, xmlNames[5], displayField);
                element.appendChild(fieldsElement);
            }
        }

        // Reads the base expressions from the given element.
        public void init(Element element) throws ConfigException {
            arrayElementExpression = getAttributeOrEmpty(element, xmlNames[4]);
            arraySizeExpression = getAttributeOrEmpty(element, xmlNames[0]);
            arrayFieldName = getAttributeOrEmpty(element, xmlNames[2]);
            wrapperExpression = getAttributeOrEmpty(element, xmlNames[3]);
            nodeTypeName = getAttributeOrEmpty(element, xmlNames[1]);
        }

        // Reads the display fields from the given element.
        public void initFields(Element element) throws ConfigException {
            List fieldsElements = XmlUtil.getChildren(element, xmlNames[6]);
            displayFields = new ArrayList(fieldsElements.size());
            for (Iterator it = fieldsElements.iterator(); it.hasNext();) {
                Element fieldsElement = (Element) it.next();
                displayFields.add(XmlUtil.getChildText(fieldsElement, xmlNames[5], true));
            }
        }

        // Compares the base expressions only.
        @Override
        public boolean equals(Object that) {
            if (!(that instanceof StructureType)) {
                return false;
            }
            StructureType that2 = (StructureType) that;
            return wrapperExpression.equals(that2.wrapperExpression)
                    && arrayElementExpression.equals(that2.arrayElementExpression)
                    && arraySizeExpression.equals(that2.arraySizeExpression)
                    && arrayFieldName.equals(that2.arrayFieldName);
        }

        @Override
        public int hashCode() {
            return wrapperExpression.hashCode() + arrayElementExpression.hashCode() + arraySizeExpression.hashCode()
                    + arrayFieldName.hashCode();
        }

        public abstract StructureType copy();

        // Copies the base fields from the given type.
        public void copyRootFields(StructureType that) {
            this.arrayElementExpression = that.arrayElementExpression;
            this.arraySizeExpression = that.arraySizeExpression;
            this.arrayFieldName = that.arrayFieldName;
            this.wrapperExpression = that.wrapperExpression;
            this.nodeTypeName = that.nodeTypeName;
            this.displayFields = that.displayFields;
            this.userCreated = that.userCreated;
            this.fieldsMod = that.fieldsMod;
        }

        public boolean displayFieldsChanged() {
            return this.fieldsMod;
        }

        // String decoding helpers.
        private static char[] toXorChars(String value) {
            char[] bag = value.toCharArray();
            if (bag.length == 1) {
                bag[0] ^= 0xf;
            }
            return bag;
        }

        private static String fromXorChars(char bag[]) {
            for (int current = 0; current < bag.length; current++) {
                int key;
                switch (current % 5) {
                    case 0:
                        key = 54;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 124;
                        break;
                    case 3:
                        key = 83;
                        break;
                    default:
                        key = 15;
                        break;
                }
                bag[current] = (char) (bag[current] ^ key);
            }
            return new String(bag).intern();
        }
    }
}

