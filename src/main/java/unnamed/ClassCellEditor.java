package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Constructor;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.LineBorder;

class ClassCellEditor extends DefaultCellEditor {
    private Class[] argTypes = { String.class };
    private Constructor constructor;
    private Object value;

    public ClassCellEditor () {
        super(new BoundedHeightComponent());
    }


    @Override
    public boolean stopCellEditing() {
        String s = (String) super.getCellEditorValue();

        // An emptied cell commits null, or "" for String columns,
        // before the column's constructor is tried on it.
        if ("".equals(s)) {
            if (constructor.getDeclaringClass() == String.class) {
                value = s;
            }
            return super.stopCellEditing();
        }

        try {
            value = constructor.newInstance(s);
        } catch (Exception e) {
            ((JComponent)getComponent()).setBorder(new LineBorder(Color.red));
            return false;
        }
        return super.stopCellEditing(); 
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected,
            int row, int column) {
        this.value = null;
        ((JComponent)getComponent()).setBorder(new LineBorder(Color.black));
        try {
            Class type = table.getColumnClass(column);
            // Since our obligation is to produce a value which is
            // assignable for the required type it is OK to use the
            // String constructor for columns which are declared
            // to contain Objects. A String is an Object.
            if (type == Object.class) {
                type = String.class;
            }
            constructor = type.getConstructor(argTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
        return super.getTableCellEditorComponent(
            table, value, isSelected, row, column);
    }


    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
