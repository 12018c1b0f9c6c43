package unnamed;

import com.sun.jdi.Accessible;
import com.sun.jdi.Field;
import com.sun.jdi.ReferenceType;

import java.util.Iterator;
import java.util.List;

class FieldSearchImpl implements MethodLookup {

	public Field findField(ReferenceType type, String name, ExpressionEvaluator ee) {
		List fields = ee.fieldsOf(type, null);
		Iterator it = fields.iterator();
		while (it.hasNext()) {
			Field f = (Field) it.next();
			if (ee.componentName(f).equals(name))
				return f;
		}
		return null;
	}

	public Accessible findMethod(ReferenceType type, String name, ExpressionEvaluator ee) {
		return findField(type, name, ee);
	}
}
