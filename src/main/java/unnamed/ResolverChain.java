package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.Type;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResolverChain extends AbstractFrameProvider {
	private CachedTypeSymbol source;
	private boolean isEnumType;
	private boolean byName;
	private List resolvers;
	private Map indexByValue = new HashMap();
	private Map indexByName = new HashMap();
	private Integer defaultIndex;
	final ExpressionEvaluator evaluator;
	private static String errorMessage = decode(unmask(""));

	private ResolverChain(ExpressionEvaluator evaluator, CachedTypeSymbol source, List resolvers, Map indexByValue, Map indexByName, Integer defaultIndex) {
		super(evaluator);
		this.evaluator = evaluator;
		this.source = source;
		this.resolvers = resolvers;
		this.indexByValue = indexByValue;
		this.indexByName = indexByName;
		this.defaultIndex = defaultIndex;
		Type type = this.source.getType();
		boolean isEnum;
		if (type instanceof ClassType) {
			ClassType classType = (ClassType) type;
			isEnum = classType.isEnum();
		} else {
			isEnum = false;
		}
		isEnumType = isEnum;
		byName = ExpressionEvaluator.access$1900(evaluator, type);
	}

	@Override
	public ResolvedType resolve() throws RemoteThrowable {
		TypedValueSource value = source.getValue();
		if (isEnumType) {
			if (value.getValue() == null) {
				throw new RemoteThrowable(evaluator, evaluator.createInstance());
			}
		} else if (!byName) {
			value = ExpressionEvaluator.access$1600(evaluator, value);
		}
		Integer integer;
		if (byName) {
			if (JdiObjectValue.getReference((JdiObjectValue) value) == null) {
				throw new RemoteThrowable(evaluator, evaluator.createInstance());
			}
			String s = value.describe();
			integer = (Integer) indexByName.get(s);
		} else {
			integer = (Integer) indexByValue.get(value);
		}
		if (integer == null) {
			integer = defaultIndex;
		}
		if (integer == null) {
			return null;
		}
		int intValue = integer.intValue();
		while (intValue < resolvers.size()) {
			if (evaluator.abortChecker.isEnabled()) {
				throw new RemoteThrowable(evaluator, errorMessage);
			}
			AbstractFrameProvider resolver = (AbstractFrameProvider) resolvers.get(intValue);
			ResolvedType result = resolver.resolve();
			if (result == null) {
				intValue++;
				continue;
			}
			if (result instanceof NamedRenderer && ((NamedRenderer) result).getName() == null) {
				return null;
			}
			return result;
		}
		return null;
	}

	ResolverChain(ExpressionEvaluator evaluator, CachedTypeSymbol source, List resolvers, Map indexByValue, Map indexByName, Integer defaultIndex, EvalOption option) {
		this(evaluator, source, resolvers, indexByValue, indexByName, defaultIndex);
	}

	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0xc;
		}
		return chars;
	}

	// Reverses the XOR masking applied to the string constants of this class
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 56;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 12;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
