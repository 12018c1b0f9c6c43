package solsavo.viewer.gui;

import java.util.Comparator;

import solsavo.viewer.jgrdi.Field;

class FieldComparator implements Comparator {
    public int compareFields(Field field1, Field field2) {
        return ElementListViewer.emptyLogger.compareFields(
                (com.sun.jdi.Field) field1.getNativeField(),
                (com.sun.jdi.Field) field2.getNativeField());
    }

    public int compare(Object o1, Object o2) {
        return compareFields((Field) o1, (Field) o2);
    }
}
