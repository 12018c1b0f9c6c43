package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, ComponentActionListener
{
	private static boolean globalFlag;
	private final static int FLAG_BREAKPOINT = 2;

	private static Comparator frameComparator;
	private static LinkedList historyQueue;

	VirtualMachine vm;
	private boolean active2;

	private EventRequestManager requestManager;

	/**
	 * Step requests keyed by thread.
	 */
	private Map stepRequests;

	// Node whose model is added as the only child of a node whose children are not created yet.
	private BaseValueNode logger = new DummyValueNode(this, null);

	/**
	 * Class name to the key it was registered under, kept only for keys with a provider.
	 */
	private Map classRequests;
	/**
	 * Class name to key, recorded for every registration.
	 */
	private Map fieldInfo;
        
        /**
         * Key to the provider of its breakpoint lines.
         */
        private Map classHandlers;
	/**
	 * Key to the class names registered for it.
	 */
	private Map classMemberKeys;

	private LaunchOptions currentSourceLocation;
	private BreakpointRequest exitRequest;

	private static String[] messages;

	private static final JoinPoint.StaticPart ajc$tjp_90;
	private static final JoinPoint.StaticPart ajc$tjp_91;
	private static final JoinPoint.StaticPart ajc$tjp_92;
	private static final JoinPoint.StaticPart ajc$tjp_93;
	private static final JoinPoint.StaticPart ajc$tjp_94;
	private static final JoinPoint.StaticPart ajc$tjp_95;
	private static final JoinPoint.StaticPart ajc$tjp_96;
	private static final JoinPoint.StaticPart ajc$tjp_97;
	private static final JoinPoint.StaticPart ajc$tjp_98;
	private static final JoinPoint.StaticPart ajc$tjp_99;
	private static final JoinPoint.StaticPart ajc$tjp_100;
	private static final JoinPoint.StaticPart ajc$tjp_101;
	private static final JoinPoint.StaticPart ajc$tjp_102;
	private static final JoinPoint.StaticPart ajc$tjp_103;
	private static final JoinPoint.StaticPart ajc$tjp_104;
	private static final JoinPoint.StaticPart ajc$tjp_105;

	/**
	 * Builds the access-scope entries for a type. The order is the given type or its class chain
	 * (root superclass first), then package entries, then the public entry. With type1 null, type
	 * stands in for it.
	 */
	private List compareTypes(Type type, Type type1)
	{
		List list = new ArrayList();
		Type type2 = type1;
		int var;
		if(type2 == null)
		{
			var = 1;
		}
		else
		{
			var = 0;
		}
		if(var != 0)
		{
			if(type != null)
			{
				type2 = type;
			}
		}
		boolean flag = false;
		Type type3 = null;
		if(type2 != null && (type2 instanceof ClassType || type2 instanceof InterfaceType))
		{
			type3 = type2;
			list.add(new VariableInfo(JdiSafeAccess.safeTypeName(type2) + (var != 0 ? "" : messages[58]), type2, AccessLevel.CLASS, var == 0));
			flag = var == 0;
		}
		if(type2 == null)
		{
			type2 = findReferenceType(messages[12], false);
		}
		if(type2 == null)
		{
			return list;
		}
		Type type4 = type;
		// Remembers that the declared type was an array before its dimensions are stripped.
		boolean flag1 = type4 instanceof ArrayType;
		// Declared type is an array? Use component type from now on.
		for(; type4 instanceof ArrayType; type4 = JdiSafeAccess.safeComponentType((ArrayType)type4))
		{
		}
		if(type4 instanceof InterfaceType)
		{
			boolean flag2 = var == 0 && JdiSafeAccess.safeSameBaseType(type4, type2);
			list.add(new VariableInfo((flag1 ? messages[235] : messages[240]) + JdiSafeAccess.safeTypeName(type4) + (flag2 ? messages[58] : ""), type4, AccessLevel.CLASS, flag2));
			if(flag2)
			{
				list.remove(0);
			}
			ReferenceType referencetype = findReferenceType(messages[12], false);
			if(referencetype != null)
			{
				list.add(new VariableInfo(messages[239], referencetype, AccessLevel.CLASS, false));
			}
		} else
		if(!(type4 instanceof ClassType))
		{
			ReferenceType referencetype1 = findReferenceType(messages[12], false);
			if(referencetype1 != null)
			{
				list.add(new VariableInfo(messages[239], referencetype1, AccessLevel.CLASS, false));
			}
		} else
		{
			ClassType classtype = (ClassType)type4;
			boolean flag3 = false;
			boolean flag4 = true;
			int i = list.size();
			// List the class and all its superclasses.
			while(classtype != null)
			{
				boolean flag5 = var == 0 && JdiSafeAccess.safeSameBaseType(classtype, type2);
				flag3 |= flag5;
				if(!flag3 && type3 != null && JdiSafeAccess.safeSameBaseType(classtype, type3))
				{
					flag3 = true;
				}
				// Inserting at i puts each superclass before its subclass, so the root ends up
				// first; only the most derived class uses the first label.
				list.add(i, new VariableInfo(((flag1 ? messages[232] : "")) + ((flag4 ? messages[234] : messages[238])) + JdiSafeAccess.safeTypeName(classtype) + (flag5 ? messages[58] : ""), classtype, AccessLevel.CLASS, flag5));
				flag4 = false;
				classtype = JdiSafeAccess.safeSuperclass(classtype);
			}
			if(flag3)
			{
				// When type2 was listed above it sits at index 0, since the chain is inserted
				// after it; a match in the chain makes that entry redundant.
				list.remove(0);
			}
		}
		// Find package name.
		String s = JdiSafeAccess.safeTypeName(type4);
		// A name without a dot is in the default package: "a.b.C" gives "a.b", "C" gives null.
		int j = s.lastIndexOf('.');
		String s1 = null;
		if(j >= 0)
		{
			s1 = s.substring(0, j);
		}
		String s2;
		String s3;
		if(s1 != null)
		{
			s2 = messages[231] + s1;
			s3 = messages[241] + s1;
		} else
		{
			s2 = messages[237];
			s3 = messages[242];
		}
		// Detect class/field access relation - same package?
		if(!flag && (type4 instanceof ReferenceType))
		{
			boolean flag6 = var != 0 && s1 == null;
			list.add(new VariableInfo(s2 + (flag6 ? messages[58] : ""), (ReferenceType)type4, AccessLevel.PACKAGE, flag6));
			flag |= flag6;
		}
		if(!flag || s1 != null && var != 0)
		{
			list.add(new VariableInfo(messages[236], null, AccessLevel.PACKAGE, true));
		}
		if(type4 instanceof ReferenceType)
		{
			list.add(new VariableInfo(s3, (ReferenceType)type4, AccessLevel.PPP, false));
		}
		list.add(new VariableInfo(messages[233], null, AccessLevel.PUBLIC, false));
		return list;
	}

	/**
	 * Brings the children of a tree node in line with list, reusing nodes whose field is still
	 * present and marking values that changed.
	 */
	final boolean updateVariableNodes(TreeNodeModel treenodemodel, List list, List list1, ReferenceType referencetype, Map map, boolean flag, ObjectReference objectreference, boolean flag1, List list2, List list3, boolean flag2, boolean flag3, Comparator comparator, Type type, AccessLevel accesslevel)
	{
		// Remove child nodes that are no variables of the list.
		for(int i = (treenodemodel == null ? 0 : treenodemodel.getChildCount()) - 1; i >= 0; i--)
		{
			DebugSymbol debugsymbol2 = (DebugSymbol)treenodemodel.getChildAt(i).getUserObject();
			if(!(debugsymbol2.getOwner() instanceof BaseVariable))
			{
				treenodemodel.removeChildAt(i);
				continue;
			}
			BaseVariable basevariable2 = (BaseVariable)debugsymbol2.getOwner();
			int j = list.indexOf(basevariable2.getField());
			if(j >= 0)
			{
				continue;
			}
			treenodemodel.removeChildAt(i);
		}

		Type type1 = type;
		AccessLevel accesslevel1 = accesslevel;
		if(type1 == null)
		{
			type1 = getSelectedReferenceType();
		}
		int k = treenodemodel == null ? 0 : treenodemodel.getChildCount();
		List list4 = new ArrayList(k);
		for(int l = 0; l < k; l++)
		{
			list4.add(treenodemodel.getChildAt(l));
		}
		List list5 = new ArrayList(k);

		// Nodes to drop at the end; collected only when hidden variables must be removed.
		List list6 = flag3 && treenodemodel != null ? new ArrayList() : null;
		boolean flag4 = false;
		int i1 = 0;
		TreeNodeModel treenodemodel1;
		BaseValueNode basevariable1;
		for(; i1 < list.size(); i1++)
		{
			boolean flag5 = false;
			Object obj = list.get(i1);
			treenodemodel1 = null;
			basevariable1 = null;
			Value value = map == null ? null : (Value)map.get(obj);
			ApplicabilityKind applicability = ApplicabilityKind.NOT_APPLICABLE;
			boolean flag8 = flag1;
			boolean flag10 = list1 != null && list1.indexOf(obj) == -1;
			if(referencetype != null && (obj instanceof Field))
			{
				ReferenceType referencetype1 = JdiSafeAccess.safeFieldType((Field)obj);
				applicability = JdiTypeUtil.getTypeRelation(referencetype1, referencetype);
				// A field whose declared type is a superclass of referencetype is flagged when it
				// is private, or when the direct subclass of its declaring type cannot access it
				// at class level.
				if(!flag10 && applicability == ApplicabilityKind.SUPER && (referencetype1 instanceof ClassType) && (referencetype instanceof ClassType))
				{
					Field field = (Field)obj;
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_90);
					if(field.isPrivate())
					{
						flag10 = true;
					} else
					{
						ClassType classtype3 = JdiTypeUtil.findDirectSubclassOf((ClassType)referencetype1, (ClassType)referencetype);
						if(classtype3 != null && !JdiTypeUtil.isAccessible(classtype3, referencetype1, classtype3, (Field)obj, AccessLevel.CLASS))
						{
							flag10 = true;
						}
					}
				}
			}
			if(!flag8 && (obj instanceof Field))
			{
				ReferenceType referencetype4 = JdiSafeAccess.safeFieldType((Field)obj);
				// An unknown field type counts as inaccessible.
				flag8 = referencetype4 == null ? true : !JdiTypeUtil.isAccessible(type1, referencetype4, referencetype, (Field)obj, accesslevel1);
			}
			for(int j1 = 0; j1 < k; j1++)
			{
				BaseVariable basevariable = (BaseVariable)((DebugSymbol)((TreeNodeModel)list4.get(j1)).getUserObject()).getOwner();
				if(!basevariable.getField().equals(obj))
				{
					continue;
				}
				// Change marking needs the same field on an existing node; a null/non-null switch
				// counts as a change, and NaN is compared so that it does not report a change on
				// every refresh.
				if(!flag && ((value == null && basevariable.value != null) || (value != null && !JdiSafeAccess.safeNanAwareEquals(value, basevariable.value))))
				{
					flag5 = true;
				}
				basevariable.value = value;
				basevariable1 = basevariable;
				treenodemodel1 = (TreeNodeModel)list4.get(j1);
				list5.add(treenodemodel1);
				break;
			}

			if(flag8 && flag3)
			{
				if(list6 != null && treenodemodel1 != null)
				{
					list6.add(treenodemodel1);
				}
				continue;
			}
			// Creating nodes?
			if(treenodemodel == null)
			{
				// A null tree model acts as a probe: it reports true as soon as one variable would
				// be shown, without creating any node.
				return true;
			}
			flag4 = true;
			if(basevariable1 == null)
			{
				if(obj instanceof LocalVariable)
				{
					basevariable1 = new LocalVariableItem(this, (LocalVariable)obj, value);
				} else
				{
					basevariable1 = new FieldVariable(this, (Field)obj, value, objectreference, referencetype);
				}
			}
			basevariable1.init(applicability, flag10, flag8, flag5, list2, null, referencetype, objectreference == null ? null : JdiSafeAccess.safeUniqueId(objectreference), list3, flag3, comparator, type1, accesslevel1);
			basevariable1.marker = flag2;
			if(treenodemodel1 == null)
			{
				Type type2 = null;
				if(value != null)
				{
					type2 = JdiSafeAccess.safeValueType(value);
				}
				boolean flag2a = type2 == null || type2 instanceof ReferenceType;
				treenodemodel1 = new TreeNodeModel(basevariable1.model, treenodemodel, flag2a, false);
				list5.add(treenodemodel1);
				int l1 = treenodemodel.getChildCount();
				// Insertion index is clamped to the child count; the reorder pass below restores
				// list order if this lands elsewhere.
				treenodemodel.insertChild(treenodemodel1, i1 < l1 ? i1 : l1);
			} else
			{
				treenodemodel1.setUserObject(basevariable1.model);
			}
			if(!treenodemodel1.isEditable())
			{
				// May have children - just not created yet.
				// Remove them now.
				treenodemodel1.removeAllChildren();
				if(basevariable1.evaluateInto(null, flag, flag8))
				{
					treenodemodel1.addChild(logger.model, false, false);
				}
			} else
			{
				basevariable1.evaluateInto(treenodemodel1, flag, flag8);
			}
		}

		// Abort?
		if(treenodemodel == null)
		{
			// Reached with a null tree model only when every variable was skipped, so nothing
			// would be shown.
			return false;
		}

		// Child node(s) out of order?
		boolean flag11 = false;
		for(int k1 = 0; k1 < k; k1++)
		{
			TreeNodeModel treenodemodel2 = treenodemodel.getChildAt(k1);
			DebugSymbol debugsymbol = (DebugSymbol)treenodemodel2.getUserObject();
			if(list.indexOf(((BaseVariable)debugsymbol.getOwner()).getField()) != k1)
			{
				flag11 = true;
				break;
			}
		}

		// Reorder?
		if(flag11)
		{
			// list5 holds the nodes in the order of list, so clearing and reinserting yields
			// exactly that order.
			treenodemodel.removeAllChildren();
			for(int i2 = 0; i2 < list5.size(); i2++)
			{
				treenodemodel.insertChild((TreeNodeModel)list5.get(i2), i2);
			}
		}
		// Removal of hidden nodes runs after any reorder and looks up each node's current index,
		// since reordering moves them.
		if(list6 != null)
		{
			for(int j2 = 0; j2 < list6.size(); j2++)
			{
				treenodemodel.removeChildAt(treenodemodel.getIndexOf((TreeNodeModel)list6.get(j2)));
			}
		}
		// True when at least one variable was shown rather than skipped.
		return flag4;
	}

	final void updateArrayElements(TreeNodeModel treenodemodel, ReferenceType referencetype, ArrayType arraytype, boolean flag, boolean flag1, boolean flag2, List list, String s, List list1, boolean flag3, boolean flag4, Comparator comparator, Type type, AccessLevel accesslevel)
	{
		BaseValueNode basevariable = ((DebugSymbol)treenodemodel.getUserObject()).getOwner();
		int i = treenodemodel.getChildCount();
		ArrayReference arrayreference = (ArrayReference)basevariable.value;

		//Get array size.
		int j = basevariable.model.getLength();

		//Get length to show (user)
		int k = basevariable.model.getLimit();
		if(k > j)
		{
			k = j;
		}

		//Get offset to start at.
		int l = basevariable.model.getOffset();
		// Keeps the visible window inside the array: length 10, limit 4 and offset 8 gives offset
		// 6, showing elements 6 to 9.
		if(l + k > j)
		{
			l = j - k;
		}

		//Remove non-element nodes.
		for(int i1 = 0; i1 < i; i1++)
		{
			DebugSymbol debugsymbol = null;
			TreeNodeModel treenodemodel1 = treenodemodel.getChildAt(i1);
			Object obj = treenodemodel1.getUserObject();
			debugsymbol = (DebugSymbol)obj;
			BaseValueNode basevariable1 = debugsymbol.getOwner();
			if(basevariable1 instanceof ArrayElement)
			{
				continue;
			}
			// A single child that is not an element causes every child to be rebuilt from scratch.
			treenodemodel.removeAllChildren();
			i = 0;
			break;
		}
		//Remove excess elements.
		for(int j1 = i - 1; j1 >= k; j1--)
		{
			treenodemodel.removeChildAt(j1);
			i--;
		}
		// Edit visible elements.
		boolean flag5 = !(referencetype instanceof ArrayType);
		for(int k1 = 0; k1 < k; k1++)
		{
			Value value = JdiSafeAccess.safeGetArrayValue(arrayreference, l + k1);
			TreeNodeModel treenodemodel2 = null;
			ArrayElement arrayelement = null;
			boolean flag7 = false;
			if(k1 < i)
			{
				treenodemodel2 = treenodemodel.getChildAt(k1);
				arrayelement = (ArrayElement)((DebugSymbol)treenodemodel2.getUserObject()).getOwner();
				// Changed value at the same index?
				if(!flag1 && arrayelement.index == l + k1)
				{
					if(((value == null && arrayelement.value != null) || (value != null && !JdiSafeAccess.safeNanAwareEquals(value, arrayelement.value))))
					{
						flag7 = true;
					}
				}
				arrayelement.value = value;
				arrayelement.declaredType = referencetype;
				arrayelement.setIndex(l + k1);
			} else
			{
				arrayelement = new ArrayElement(this, l + k1, referencetype, value, arrayreference);
			}
			arrayelement.init(ApplicabilityKind.NOT_APPLICABLE, flag5, flag2, flag7, list, s, referencetype, arraytype, list1, flag4, comparator, type, accesslevel);
			arrayelement.marker = flag3;
			if(treenodemodel2 == null)
			{
				Type type1 = value == null ? null : JdiSafeAccess.safeValueType(value);
				boolean flag6 = type1 == null || type1 instanceof ReferenceType;
				treenodemodel2 = treenodemodel.addChild(arrayelement.model, flag6, false);
			} else
			{
				treenodemodel2.setUserObject(arrayelement.model);
			}
			if(!treenodemodel2.isEditable())
			{
				// May have children - just not created yet.
				// Remove them now.
				treenodemodel2.removeAllChildren();
				if(arrayelement.evaluateInto(null, flag1, flag2))
				{
					treenodemodel2.addChild(logger.model, false, false);
				}
			} else
			{
				arrayelement.evaluateInto(treenodemodel2, flag1, flag2);
			}
		}
	}

        private boolean isStepEnabled(ThreadReference currentThreadReference)
	{
		// No request for the thread counts as not enabled, and so does a lost or out-of-memory VM.
		StepRequest steprequest = (StepRequest)stepRequests.get(currentThreadReference);
		if(steprequest == null)
		{
			return false;
		}
		try
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_91);
			return steprequest.isEnabled();
		} catch(VMDisconnectedException _ex)
		{
		} catch(VMOutOfMemoryException _ex)
		{
		}
		return false;
	}

	private void armClassBreakpoints(ReferenceType referencetype)
	{
		String s = JdiSafeAccess.safeTypeName(referencetype);
		if(s == null)
		{
			return;
		}
		// Anonymous or inner class - shorten name.
		int i = s.indexOf('$');
		// Nested and anonymous classes map to the key of their outer class; a name starting with
		// '$' is kept whole.
		if(i > 0)
		{
			s = s.substring(0, i);
		}

		String s1 = (String)classRequests.get(s);
		List list;
		if(s1 == null)
		{
			if(!s.equals(messages[100]))
			{
				return;
			}
			list = new ArrayList(1);
			// Line numbers here are 0-based, so 37 yields a breakpoint on JDI line 38.
			list.add(Integer.valueOf(37));
		} else
		{
			if(currentSourceLocation != null && s.equals(currentSourceLocation.getClassName()))
			{
				try
				{
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_92);
					List list1 = referencetype.allLineLocations();
					Collections.sort(list1, frameComparator);

					// Break at the first location from the line before the current source line on.
					for(Iterator iterator1 = list1.iterator(); iterator1.hasNext();)
					{
						Location location = (Location)iterator1.next();
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_93);
						// Breaks at the first location on or after the line before the current
						// one, in frameComparator order; a current line of 20 accepts line 19 and
						// above. exitRequest is replaced, not deleted.
						if(location.lineNumber() < currentSourceLocation.getLine() - 1)
						{
							continue;
						}
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_94);
						exitRequest = requestManager.createBreakpointRequest(location);
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_95);
						exitRequest.setEnabled(true);
						break;
					}

				} catch(AbsentInformationException _ex)
				{
				}
			}

			ItemsProvider filelist = (ItemsProvider)classHandlers.get(s1);
			if(filelist == null)
			{
				return;
			}
			list = filelist.getItems();
		}

		createLineBreakpoints(referencetype, list);
	}

	/**
	 * Creates enabled requests for the given 0-based lines in one type; errors end the scan and
	 * return what was made.
	 */
	private List createLineBreakpoints(ReferenceType referencetype, List list)
	{
		List list1 = new ArrayList();
		// Without a request manager no breakpoints can be made, so an empty list is returned.
		if(requestManager == null)
		{
			return list1;
		}
		try
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_96);
			List list2 = referencetype.allLineLocations();
			// Order these.
			Collections.sort(list2, frameComparator);
			int i = -1;
			int j = -1;

			// Breakpoint lines are counted from 0, JDI line numbers from 1.
			for(Iterator iterator = ((List)list).iterator(); iterator.hasNext();)
			{
				// Breakpoint lines are expected in ascending order: the location cursor i only
				// moves forward, so a line lower than one already handled finds no location. With
				// sorted locations on lines 3, 5, 5, 8 and breakpoint lines 2, 3, 4, this creates
				// one request on line 3, none for line 4 and two on line 5.
				int k = ((Integer)iterator.next()).intValue() + 1;
				// User may have several breakpoints on the same line...
				if(k <= j)
				{
					continue;
				}

				Location location;
				for(location = null; location == null; )
				{
					i++;
					if(i >= list2.size())
					{
						// Running out of locations ends the whole scan; requests made so far are
						// returned.
						return list1;
					}
					location = (Location)list2.get(i);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_97);
					if(location.lineNumber() < k)
					{
						location = null;
					}
				}
				// No code on this line - keep this location for the next breakpoint.
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_98);
				if(location.lineNumber() != k)
				{
					// Stepping back leaves the location just examined as the next candidate, so a
					// later breakpoint on that exact line can still claim it.
					i--;
					continue;
				}

				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_99);
				j = location.lineNumber();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_100);
				BreakpointRequest breakpointrequest = requestManager.createBreakpointRequest(location);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_101);
				breakpointrequest.setEnabled(true);
				list1.add(breakpointrequest);
				// Now handle coincident locations...
				for(; i + 1 < list2.size(); i++)
				{
					location = (Location)list2.get(i + 1);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_102);
					if(location.lineNumber() != k)
					{
						break;
					}
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_103);
					breakpointrequest = requestManager.createBreakpointRequest(location);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_104);
					breakpointrequest.setEnabled(true);
					list1.add(breakpointrequest);
				}

			}

		} catch(AbsentInformationException _ex)
		{
		} catch(ClassNotPreparedException _ex)
		{
		} catch(VMDisconnectedException _ex)
		{
		} catch(VMOutOfMemoryException _ex)
		{
		}
		return list1;
	}

	private void registerClassBreakpoints(String s, ItemsProvider IFileList, Object obj, List list)
	{
		if(classHandlers == null)
		{
			return;
		}
		// obj must be an ItemGroup; its label, when set, prefixes each class name.
		ItemGroup forceupdateclassheap = (ItemGroup)obj;
		if(forceupdateclassheap == null)
		{
			return;
		}
		if(IFileList != null)
		{
			classHandlers.put(s, IFileList);
		}
		String s1 = forceupdateclassheap.getLabel();
		List list1 = forceupdateclassheap.getAllItems();
		List list2 = null;
		List list3 = new ArrayList();
		for(int i = 0; i < list1.size(); i++)
		{
			String s2 = ((ClassInfo)list1.get(i)).getName();
			if(s1 != null)
			{
				s2 = s1 + '.' + s2;
			}
			if(s2.equals(messages[100]))
			{
				continue;
			}
			// Check for class name conflict.
			String s3 = (String)fieldInfo.get(s2);
			if(s3 != null)
			{
				if(list2 == null)
				{
					// Class path entries are fetched once, on the first conflict.
					list2 = JdiTypeUtil.getClassPathEntries(vm);
				}
				// Check for a class path match with input file.
				if(list2 != null && !JdiTypeUtil.isInClassPath(s, s1, list2))
				{
					continue;
				}
			}
			// fieldInfo is updated even without a provider; classRequests and classMemberKeys only
			// with one.
			fieldInfo.put(s2, s);
			if(IFileList != null)
			{
				classRequests.put(s2, s);
				list3.add(s2);
			}
		}

		if(IFileList == null)
		{
			return;
		}

		classMemberKeys.put(s, list3);

		if(active2)
		{
			// Pending events are handled before new requests are created.
			pollEvents(true, false);
		}

		// Create breakpoints in any VM types which match the new class breakpoints.
		for(int j = 0; j < list1.size(); j++)
		{
			String s4 = ((ClassInfo)list1.get(j)).getName();
			if(s1 != null)
			{
				s4 = s1 + '.' + s4;
			}
			List list4 = findClassesByName(s4);
			createBreakpointsForTypes(list4, list);
		}

		ignoreMessage(s, s1);
	}

	/**
	 * Collects requests for every VM type found for a name and for their directly nested types.
	 */
	private List createBreakpointsForTypes(Collection collection, List list)
	{
		List list1 = new ArrayList();
		// Could be more than one type in the VM for the name.
		for(Iterator iterator1 = collection.iterator(); iterator1.hasNext();)
		{
			ReferenceType referencetype = (ReferenceType)iterator1.next();
			List list2 = createLineBreakpoints(referencetype, list);
			if(list2 != null)
			{
				list1.addAll(list2);
			}
			// Try nested types also.
			try
			{
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_105);
				// Only one level of nested types is covered; nestedTypes is not followed further.
				for(Iterator iterator2 = referencetype.nestedTypes().iterator(); iterator2.hasNext();)
				{
					ReferenceType referencetype1 = (ReferenceType)iterator2.next();
					List list3 = createLineBreakpoints(referencetype1, list);
					if(list3 != null)
					{
						list1.addAll(list3);
					}
				}

			} catch(ObjectCollectedException _ex)
			{
			} catch(VMDisconnectedException _ex)
			{
			} catch(VMOutOfMemoryException _ex)
			{
			}
		}
		return list1;
	}

	private void unregisterClass(String s)
	{
		if(classMemberKeys == null)
		{
			return;
		}
		try
		{
			pollEvents(true, false);
			// Checked again because handling pending events may have cleared the map.
			if(classMemberKeys == null)
			{
				return;
			}
			List list = (List)classMemberKeys.get(s);
			// Without an active session only the maps are cleared; unregisterMember is called only
			// while active2 is set.
			if(!active2)
			{
				if(list != null)
				{
					for(int i = 0; i < list.size(); i++)
					{
						classRequests.remove(list.get(i));
					}
				}
				classMemberKeys.remove(s);
				classHandlers.remove(s);
				return;
			}

			if(list != null)
			{
				for(int j = 0; j < list.size(); j++)
				{
					// The -1 is passed for every member of the key.
					unregisterMember((String)list.get(j), -1);
				}
				for(int k = 0; k < list.size(); k++)
				{
					classRequests.remove(list.get(k));
				}
			}
			classMemberKeys.remove(s);
			classHandlers.remove(s);
		} catch(VMDisconnectedException _ex)
		{
		}
	}

}
