package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ArrayElementVariable extends AbstractNamedNode {
		private CachedTypeSymbol arrayVariable;
		private CachedTypeSymbol indexVariable;
		final ExpressionEvaluator this$0;
		private static String[] strings;
		private static final JoinPoint.StaticPart ajc$tjp_0;

		static {
			try {
				final Factory factory = new Factory("", ArrayElementVariable.class);
				ajc$tjp_0 = factory.makeSJP("method-call",
						factory.makeMethodSig("601-getValue-com.sun.jdi.ArrayReference-int:-arg0:--com.sun.jdi.Value-"), 1);
				strings = new String[] { decodeString(toXorChars("")), decodeString(toXorChars("")) };
			}
			catch (Throwable ex) {
				throw rethrow(ex);
			}
		}

		private ArrayElementVariable(final ExpressionEvaluator evaluator, final CachedTypeSymbol arrayVariable, final CachedTypeSymbol indexVariable, final Point2 markPoint) {
			super(evaluator, ArrayElementVariable.strings[0], markPoint);
			this$0 = evaluator;
			this.arrayVariable = arrayVariable;
			this.indexVariable = indexVariable;
			this.setType(ExpressionEvaluator.access$3300(evaluator, (ArrayType)this.arrayVariable.getType(), null));
		}

		@Override
		public boolean isEditable() {
			return false;
		}

		@Override
		public ValueHandler resolveEntry(final boolean evaluate) throws RemoteThrowable {
			final JdiObjectValue mark = (JdiObjectValue)this.arrayVariable.getValue();
			final IntegerLiteralValue value = (IntegerLiteralValue)ExpressionEvaluator.access$3400(this.this$0, this.indexVariable.getValue());
			final ArrayElementVariable2 entry = new ArrayElementVariable2(this.this$0, (ArrayReference)JdiObjectValue.getReference(mark), IntegerLiteralValue.rawValue(value));
			if (evaluate) {
				if (JdiObjectValue.getReference(mark) == null) {
					throw new RemoteThrowable(this.this$0, this.this$0.createInstance());
				}
				final ArrayReference reference = (ArrayReference)JdiObjectValue.getReference(mark);
				if (IntegerLiteralValue.rawValue(value) < 0 || IntegerLiteralValue.rawValue(value) >= JdiSafeAccess.safeArrayLength(reference)) {
					throw new RemoteThrowable(this.this$0, ExpressionEvaluator.access$3600(this.this$0, IntegerLiteralValue.rawValue(value)));
				}
				try {
					final int index = IntegerLiteralValue.rawValue(value);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ArrayElementVariable.ajc$tjp_0);
					entry.handler = ExpressionEvaluator.access$3000(this.this$0, reference.getValue(index), this.getType());
				}
				catch (IndexOutOfBoundsException ex) {
					throw new ConfigException2(ArrayElementVariable.strings[1]);
				}
			}
			return entry;
		}

		@Override
		public boolean computeCacheable() {
			return false;
		}

		ArrayElementVariable(final ExpressionEvaluator evaluator, final CachedTypeSymbol arrayVariable, final CachedTypeSymbol indexVariable, final Point2 markPoint, final FieldSearchImpl unused) {
			this(evaluator, arrayVariable, indexVariable, markPoint);
		}

		private static char[] toXorChars(String inString) {
			char[] chars = inString.toCharArray();
			if (chars.length == 1) {
				chars[0] = (char) (chars[0] ^ 100);
			}
			return chars;
		}

		private static String decodeString(char[] chars) {
			for (int fileIndex = 0, size = chars.length; fileIndex < size; fileIndex++) {
				char character = chars[fileIndex];
				int key = 0;
				switch (fileIndex % 5) {
				case 0:
					key = 57;
					break;
				case 1:
					key = 87;
					break;
				case 2:
					key = 66;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 100;
					break;
				}
				character = (char) (character ^ key);
				chars[fileIndex] = character;
			}
			return new String(chars).intern();
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
