package unnamed;

import com.sun.jdi.Method;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.TypeComponent;

import java.util.Comparator;

class MethodComparator implements Comparator {
	public int compareMethods(Method method1, Method method2) {
		ReferenceType declaringType1 = JdiSafeAccess.safeDeclaringType((TypeComponent) method1), declaringType2 = JdiSafeAccess.safeDeclaringType((TypeComponent) method2);
		if (declaringType1 == null || declaringType2 == null)
			if (declaringType1 == null && declaringType2 == null)
				return 0;
			else
				return declaringType1 == null ? -1 : 1;
		int result = JdiTypeUtil.compareTypes(declaringType1, declaringType2);
		if (result != 0)
			return result;
		return method1.compareTo(method2);
	}

	public int compare(Object object1, Object object2) { return compareMethods((Method) object1, (Method) object2); }
}
