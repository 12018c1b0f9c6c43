package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JButton;

import solsavo.Viewer;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Member;
import solsavo.viewer.jgrdi.Method;
import solsavo.viewer.jgrdi.Type;

import org.w3c.dom.Element;
import unnamed.ReadOnlyTextArea;
import unnamed.TwoGenerationCache;

public class GenericLinkedView implements Viewer {

    private static final boolean enabled = false;


    private static Map cache;
    private static Map nameMap;


    private static Set filterSet;
    private static Comparator comparator;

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



    private static TwoGenerationCache pool;

    private static TwoGenerationCache fallbackPool;

    private static final int LIMIT = 50;

    StructureHolder fieldFinder = new ListStructureProvider(this, null);

    StructureHolder binaryTreeHandler = new BinaryTreeStructureProvider(this, null);

    StructureHolder hashTableHandler = new HashTableStructureTypeHolder(this, null);

    StructureHolder arrayHandler = new ArrayStructureTypeHolder(this, null);

    PresentationView presentationView;
    ViewerInitData initData;
    private Element domElement;

    JButton button;

    boolean listFieldsRequested;

    private boolean busy;
    private GBLPanel panel;
    private ReadOnlyTextArea dataModel;

    StructureType candidateType;

    private StructureType activeType;

    private StructureType detectedType;
    private StructureSettingsDialog linkState;
    List items;

    private static String[] strings;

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
        comparator = new LinkedViewComparator();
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
            if (!candidate.getType(context).equals(nodeType)) {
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
}
