package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JComboBox;

import solsavo.Viewer;
import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Member;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import unnamed.UndoComboBox;
import unnamed.TextUtils2;

/**
 * Generic viewer for linked object structures.  An object has a linked structure if it "points"
 * to other instances of the same (or compatible) class through a few of its fields or properties.
 * In particular, the following are supported:
 *
 * <ul style="line-height:150%">
 * <li> Linked-lists
 * <li> Binary-trees
 * </ul>
 */
public class GenericLinkedView implements Viewer {

	//--------------------------------------------------------------------------
	//  Class Fields
	//--------------------------------------------------------------------------

	private static final boolean enabled = false;

	private static Map cache;

	private static Map nameMap;

	private static Set filterSet;

	private static Comparator comparator;
	/**
	 * Kind flags are bit masks. KIND_FIRST requests list shapes and KIND_SECOND tree shapes, and
	 * BOTH_FLAGS is 1 | 2.
	 */
	private static final int KIND_FIRST = 1;
	private static final int KIND_SECOND = 2;
	private static final int BOTH_FLAGS = 3;

	private static String[] attributeNames;

	private static String[] knownSuffixes;

	private static Set exactNames;

	private static Set excludedNames;

	private static Set excludedMethodNames;

	private static String[] strings;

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

		foundStructures.addAll(ValueStructureFinder.findStructures(value,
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

}
