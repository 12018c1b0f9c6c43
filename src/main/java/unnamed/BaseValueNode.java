package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseValueNode  {
	protected BaseValueNode(BreakpointManager m) {
		manager = m;
		expandable = true;
		text = "";
	}
	
	protected String describeValue() {
		return JdiTypeUtil.describeValue(value);
	}
	
	protected List fieldsOfType() {
		Type type = resolveType();
		if (type != null && type instanceof ReferenceType) {
			ReferenceType refType = (ReferenceType) type;
			return JdiSafeAccess.safeVisibleFields(refType);
		}
		return null;
	}
	
	public boolean evaluateInto(TreeNodeModel fe, boolean sync, boolean inactive) {
		if (value == null || ! (value instanceof ObjectReference)) {
			if (fe != null) {
				fe.removeAllChildren();
			}
			return false;
		}
		
		Type resolved = resolveType();
		if (resolved != null && ! (resolved instanceof ReferenceType)) {
			if (fe != null) {
				fe.removeAllChildren();
			}
			return false;
		}
		
		ObjectReference selfValue = (ObjectReference) value;
		ReferenceType referenceType = (ReferenceType) resolved;
		
		try {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(referenceTypeCall);	
			ReferenceType exact = selfValue.referenceType();
			if (exact instanceof ArrayType) {
				ArrayType arrayType = (ArrayType) exact;
				if (fe != null) {
					manager.updateArrayElements(fe, referenceType, arrayType, true, sync, inactive,
							children, getRawText(), fields, expandable, sorted, comparator, declaredType, columnInfo);
				}
				return model.getDepth() > 0;
			}
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(allFieldsCall);	
			List fields = exact.allFields();
			if (comparator != null) {
				Collections.sort(fields, comparator);
			} else {
				Collections.sort(fields, BreakpointManager.fieldComparator);
			}
			List candidates = fieldsOfType();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(getValuesCall);	
			Map vals = selfValue.getValues(fields);
			return manager.updateVariableNodes(fe, fields, candidates, referenceType, vals, sync, selfValue,
					inactive, children, this.fields, expandable, sorted, comparator, declaredType, columnInfo);
		} catch (ObjectCollectedException e) {
		} catch (VMDisconnectedException e) {
		} catch (VMOutOfMemoryException e) {
		}
		return false;
	}
	
	static {
		try {
			Factory factory = new Factory("dn.java", BaseValueNode.class);
			referenceTypeCall = factory.makeSJP("method-call", factory.makeMethodSig(
					"601-referenceType-com.sun.jdi.ObjectReference----com.sun.jdi.ReferenceType-"), 55);
			allFieldsCall = factory.makeSJP("method-call", factory.makeMethodSig(
					"601-allFields-com.sun.jdi.ReferenceType----java.util.List-"), 114);
			getValuesCall = factory.makeSJP("method-call", factory.makeMethodSig(
					"601-getValues-com.sun.jdi.ObjectReference-java.util.List:-arg0:--java.util.Map-"), 9);
			marker = decode(xorChars(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	public Type declaredTypeOf() {
		return null;
	}
	
	public Type resolveType() {
		if (overrideType != null) {
			return overrideType;
		}
		return declaredTypeOf();
	}
	
	public void setOverrideType(Type aType) {
		overrideType = aType;
	}
	
	public boolean isExpanded() {
		return expandable;
	}
	
	public boolean hasValueView() {
		return true;
	}
	
	public boolean isHidden() {
		return hidden;
	}
	
	public void setText(String displayText) {
		text = displayText;
		model.setLabel(text);
	}
	
	public String toString() {
		return text;
	}
	
	public String describe(List fields, List candidates, ReferenceType selfType) {
		return JdiTypeUtil.formatLabeledValue(getLabel(), value,
				describeValue(), describeChildren(fields, candidates, selfType));
	}
	
	public String getLabel() {
		return null;
	}
	
	public String describeChildren(List fields, List candidates, ReferenceType selfType) {
		return "";
	}
	
	protected String getRawText() {
		return null;
	}
	
	public void clearFields(List fields, List candidates, String raw) {
		children = null;
	}
	
	protected ReferenceType getParentType() {
		return null;
	}
	
	public void init(ApplicabilityKind kind, boolean inactive, boolean par, boolean sync, List fields,
			String raw, ReferenceType selfType, Object containerType, List candidates, boolean sorted, Comparator c, Type declaredType, AccessLevel columnInfo) {
					
		
		prepare();
		
		
		List list = manager.getHelper().resolveCached(fields,
				selfType, getParentType());
		this.fields = list;
		
		
		clearFields(this.fields, fields, raw);
		
		
		text = describe(list, candidates, selfType);
		hidden = par;
		this.sorted = sorted;
		this.comparator = c;
		this.declaredType = declaredType;
		this.columnInfo = columnInfo;
		model = createModel(inactive, par, sync, kind);
		
		model.setLabel(text);
	}
	
	public void reset() {
		
	}
	
	public void clear() {
		
	}
	
	public DebugSymbol createModel(boolean inactive, boolean hidden, boolean sync, ApplicabilityKind kind) {
		DebugSymbol model = new DebugSymbol();
		model.setOwner(this);
		if (value instanceof ArrayReference) {
			ArrayReference arrayValue = (ArrayReference) value;
			int len = JdiSafeAccess.safeArrayLength(arrayValue);
			model.setBegin(len);
			
			// Adjust offset of readout if array length changed
			int sz = Math.min(model.getDepth(), model.getLimit());
			int offset = this.model == null ? 0 : this.model.getOffset();
			if (offset + sz > model.getDepth()) {
				offset = model.getDepth() - sz;
			}
			model.setLevel(offset);
		}
		if (inactive) {
			model.addFlag(WatchFlag.MASKED);
		}
		if (hidden) {
			model.addFlag(WatchFlag.INACCESSIBLE);
		}
		if (sync) {
			model.addFlag(WatchFlag.CHANGED);
		}
		if (value instanceof ParenthesizedValue) {
			model.addFlag(WatchFlag.IS_ERROR);
		}
		
		
		if (value instanceof ObjectReference) {
			model.addKindFlag(NodeFlag.CATEGORY_CREATE_INVOKE);
			model.addKindFlag(NodeFlag.INVOKE);
			model.addKindFlag(NodeFlag.CREATE);
		}
		if (value != null) {
			model.addKindFlag(NodeFlag.CREATE_ARRAY);
		}
		if (value instanceof ArrayReference) {
			model.addKindFlag(NodeFlag.CATEGORY_ARRAY);
		}
		if (model.getDepth() - model.getLimit() > 0) {
			model.addKindFlag(NodeFlag.SCROLL_ARRAY);
		}
		if (isExpanded()) {
			model.addKindFlag(NodeFlag.NAMED);
		}
		if (hasValueView()) {
			model.addKindFlag(NodeFlag.VALUE_VIEW);
		}
		model.setPrimitive(value != null && ! (value instanceof ObjectReference));

		model.setKind(kind);
		if (value == null) {
			model.setDescription(marker);
			model.setFallbackName(marker);
		} else {
			model.setDescription(JdiTypeUtil.formatValue(value));
			model.setFallbackName(JdiSafeAccess.safeValueTypeName(value));
		}
		
		Type type = declaredTypeOf();
		if (type != null) {
			String outer = JdiSafeAccess.safeTypeName(type);
			if (outer.length() > 0) {
				model.setOuterName(outer);
			}
			if (type instanceof ArrayType) {
				String base = JdiSafeAccess.safeComponentTypeName((ArrayType)type);
				if (base.length() > 0) {
					model.setSourceText(base);
				}
			}
		}
		if (model.getLabel() != null) {
			model.addKindFlag(NodeFlag.VALUE_STRING);
		}
		return model;
	}
	
	public void prepare() {
		
	}
	
	public boolean isEditable() {
		return true;
	}
	
	public Object getSelf() {
		return this;
	}
	
	private static String decode(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int val = 24;
			switch (i % 5) {
				case 0:
					val = 9;
					break;
				case 1:
					val = 29;
					break;
				case 2:
					val = 31;
					break;
				case 3:
					val = 18;
					break;
				default:
					val = 46;
					break;
			}
			chars[i] = (char) ((int) chars[i] ^ val);
		}
		return new String(chars).intern();
	}
	
	private static char[] xorChars(String s) {
		char[] arr = s.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 0x2e);
		}
		return arr;
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	final BreakpointManager manager;
	protected AccessLevel columnInfo;
	protected boolean sorted;
	private boolean hidden;
	private String text;
	protected Type declaredType;
	protected Value value;
	protected Type overrideType;
	protected DebugSymbol model;
	protected boolean expandable;
	protected Comparator comparator;
	protected List fields;
	protected List children;
	private static String marker;
	private static final JoinPoint.StaticPart referenceTypeCall;
	private static final JoinPoint.StaticPart allFieldsCall;
	private static final JoinPoint.StaticPart getValuesCall;
}
