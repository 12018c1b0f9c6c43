package unnamed;

import com.sun.jdi.Accessible;
import com.sun.jdi.ReferenceType;

interface MethodLookup {
  Accessible findMethod(ReferenceType rt, String methodName, ExpressionEvaluator evaluator);
}
