package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Table whose first column holds check boxes; it paints a drop line and shows
 * tool tips for cells whose text does not fit.
 */
public class EntryTable extends JTable {

    /**
     * Supplies the table's background colour.
     */
    static JList backgroundList;
    private static Border cachedBorder;
    private int fixedColumns;
    /**
     * Row above which the drop line is drawn (-1 = no drop line).
     */
    int dropRow = -1;
    JCheckBox checkBox;
    private JLabel label;

    static Border defaultBorder() {
        String key = decodedStrings[0];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint5);
        Border border = UIManager.getBorder(key);
        if (border != null) {
            return border;
        }

        if (cachedBorder != null) {
            return cachedBorder;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint6);
        cachedBorder = BorderFactory.createLineBorder(Color.black);
        return cachedBorder;
    }

    public EntryTable(int fixedColumns, String[] entryHeaders) {
        super(new RowTableModel(fixedColumns, entryHeaders));
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint0);
        checkBox = new JCheckBox();
        String labelText = decodedStrings[1];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint1);
        label = new JLabel(labelText);
        this.fixedColumns = fixedColumns;
        new DragAndDropController(new RowSelectionHandler(this));
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint2);
        setAutoscrolls(true);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint3);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        StyledCellRenderer renderer = new StyledCellRenderer();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint4);
        setDefaultRenderer(Stateful.class, renderer);
    }

    @Override
    public int getRowHeight() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint7);
        int labelHeight = label.getPreferredSize().height;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint8);
        return Math.max(labelHeight, checkBox.getPreferredSize().height);
    }

    @Override
    public int getRowHeight(int row) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint9);
        return getRowHeight();
    }

    /**
     * Determines the drop line to be drawn between two entries.
     * 
     * @param  row The row above which the line is drawn, or the row count for a line below the last row.
     * @return The rectangle around the drop line, or null for a negative row.
     */
    Rectangle getDropLineRect(int row) {
        if (row < 0) {
            return null;
        }

        int actualRow = row;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint10);
        if (actualRow == getRowCount()) {
            actualRow--;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint11);
        Rectangle r = getCellRect(actualRow, 1, false);

        int saveValue = Math.max(1, ((r.height + 4) / 8));

        if (actualRow != row) {
            r.y = r.y + r.height - saveValue;
        }

        r.height = saveValue;

        if (fixedColumns == 1) {
            return r;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint12);
        Rectangle r2 = getCellRect(actualRow, fixedColumns + 1, false);
        r.width += r2.width;
        return r;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (dropRow >= 0) {
            Rectangle r = getDropLineRect(dropRow);
            if (r != null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint13);
                Color foreground = getForeground();
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint14);
                g.setColor(foreground);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint15);
                g.fillRect(r.x, r.y, r.width, r.height);
            }
        }
    }

    /**
     * Maps a drop position to the row above which the entry would be inserted.
     * 
     * @param p The drop position.
     * @return The row index.
     */
    int rowForDrop(Point p) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint16);
        int row = rowAtPoint(p);
        if (row < 0) {
            return getRowCount();
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint17);
        Rectangle r = getCellRect(row, 1, false);

        if (p.y > r.y + (r.height / 2)) {
            row++;
        }
        return row;
    }

    public void setDropPosition(int x, int y) {
    }

    @Override
    public void updateUI() {
        super.updateUI();

        if (checkBox != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint18);
            checkBox.updateUI();
        }

        if (backgroundList != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint19);
            backgroundList.updateUI();
        }

        if (label != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint20);
            label.updateUI();
        }
    }

    @Override
    public Color getBackground() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint21);
        return backgroundList.getBackground();
    }

    @Override
    public void createDefaultColumnsFromModel() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint22);
        TableModel m = getModel();
        if (m != null) {
            // Remove any current columns
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint23);
            TableColumnModel cm = getColumnModel();
            while (true) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint24);
                if (cm.getColumnCount() <= 0) {
                    break;
                }
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint25);
                TableColumn column = cm.getColumn(0);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint26);
                cm.removeColumn(column);
            }

            // Create new columns from the model info
            for (int i = 0; ; i++) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint27);
                if (i >= m.getColumnCount()) {
                    break;
                }
                if (i == 0) {
                    CheckBoxColumn checkBoxColumn = new CheckBoxColumn(this, i);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint28);
                    addColumn(checkBoxColumn);
                } else {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint29);
                    TableColumn column = new TableColumn(i);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint30);
                    addColumn(column);
                }
            }
        }
    }

    /**
     * Returns the value in column 1 of the selected row.
     *
     * @return the selected row value or null.
     */
    public Object getSelectedValue() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint31);
        int row = getSelectedRow();

        if (row < 0) {
            return null;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint32);
        TableModel dm = getModel();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint33);
        if (row >= dm.getRowCount()) {
            return null;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint34);
        RowTableModel rowModel = (RowTableModel) getModel();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint35);
        return rowModel.getValueAt(row, 1);
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint36);
        return new Dimension(0, 0);
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint37);
        Point pt = e.getPoint();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint38);
        int hitRowIndex = rowAtPoint(pt);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint39);
        Point pt2 = e.getPoint();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint40);
        int hitColIndex = columnAtPoint(pt2);

        if (hitColIndex == 0 || hitRowIndex < 0) {
            return null;
        }

        // Get renderer
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint41);
        Object value = getValueAt(hitRowIndex, hitColIndex);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint42);
        TableCellRenderer renderer = getCellRenderer(hitRowIndex, hitColIndex);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint43);
        JLabel c = (JLabel) renderer.getTableCellRendererComponent(this, value, false, false, hitRowIndex, hitColIndex);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint44);
        Font font = c.getFont();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint45);
        FontMetrics metrics = c.getFontMetrics(font);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint46);
        Rectangle r = getVisibleRect();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint47);
        Insets insets = getInsets();
        int left = insets.left;
        int top = insets.top;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint48);
        int innerWidth = getWidth() - insets.left - insets.right;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint49);
        int innerHeight = getHeight() - insets.top - insets.bottom;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint50);
        Rectangle rr = new Rectangle(left, top, innerWidth, innerHeight);

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint51);
        r = r.intersection(rr);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint52);
        rr = getCellRect(hitRowIndex, hitColIndex, false);
        int offset = rr.width;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint53);
        rr.width = c.getPreferredSize().width;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint54);
        rr.height -= 2 * (metrics.getHeight() / 6);

        if (rr.width > 0) {
            if (offset >= rr.width) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint55);
                if (r.contains(rr)) {
                    return null;
                }
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint56);
            return c.getText();
        }
        return null;
    }

    private static final JoinPoint.StaticPart joinPoint0;
    private static final JoinPoint.StaticPart joinPoint1;
    private static final JoinPoint.StaticPart joinPoint2;
    private static final JoinPoint.StaticPart joinPoint3;
    private static final JoinPoint.StaticPart joinPoint4;
    private static final JoinPoint.StaticPart joinPoint5;
    private static final JoinPoint.StaticPart joinPoint6;
    private static final JoinPoint.StaticPart joinPoint7;
    private static final JoinPoint.StaticPart joinPoint8;
    private static final JoinPoint.StaticPart joinPoint9;
    private static final JoinPoint.StaticPart joinPoint10;
    private static final JoinPoint.StaticPart joinPoint11;
    private static final JoinPoint.StaticPart joinPoint12;
    private static final JoinPoint.StaticPart joinPoint13;
    private static final JoinPoint.StaticPart joinPoint14;
    private static final JoinPoint.StaticPart joinPoint15;
    private static final JoinPoint.StaticPart joinPoint16;
    private static final JoinPoint.StaticPart joinPoint17;
    private static final JoinPoint.StaticPart joinPoint18;
    private static final JoinPoint.StaticPart joinPoint19;
    private static final JoinPoint.StaticPart joinPoint20;
    private static final JoinPoint.StaticPart joinPoint21;
    private static final JoinPoint.StaticPart joinPoint22;
    private static final JoinPoint.StaticPart joinPoint23;
    private static final JoinPoint.StaticPart joinPoint24;
    private static final JoinPoint.StaticPart joinPoint25;
    private static final JoinPoint.StaticPart joinPoint26;
    private static final JoinPoint.StaticPart joinPoint27;
    private static final JoinPoint.StaticPart joinPoint28;
    private static final JoinPoint.StaticPart joinPoint29;
    private static final JoinPoint.StaticPart joinPoint30;
    private static final JoinPoint.StaticPart joinPoint31;
    private static final JoinPoint.StaticPart joinPoint32;
    private static final JoinPoint.StaticPart joinPoint33;
    private static final JoinPoint.StaticPart joinPoint34;
    private static final JoinPoint.StaticPart joinPoint35;
    private static final JoinPoint.StaticPart joinPoint36;
    private static final JoinPoint.StaticPart joinPoint37;
    private static final JoinPoint.StaticPart joinPoint38;
    private static final JoinPoint.StaticPart joinPoint39;
    private static final JoinPoint.StaticPart joinPoint40;
    private static final JoinPoint.StaticPart joinPoint41;
    private static final JoinPoint.StaticPart joinPoint42;
    private static final JoinPoint.StaticPart joinPoint43;
    private static final JoinPoint.StaticPart joinPoint44;
    private static final JoinPoint.StaticPart joinPoint45;
    private static final JoinPoint.StaticPart joinPoint46;
    private static final JoinPoint.StaticPart joinPoint47;
    private static final JoinPoint.StaticPart joinPoint48;
    private static final JoinPoint.StaticPart joinPoint49;
    private static final JoinPoint.StaticPart joinPoint50;
    private static final JoinPoint.StaticPart joinPoint51;
    private static final JoinPoint.StaticPart joinPoint52;
    private static final JoinPoint.StaticPart joinPoint53;
    private static final JoinPoint.StaticPart joinPoint54;
    private static final JoinPoint.StaticPart joinPoint55;
    private static final JoinPoint.StaticPart joinPoint56;
    private static final JoinPoint.StaticPart joinPoint57;
    /*
     * Decoded string table.
     */
    private static String[] decodedStrings;

    private static char[] toXorChars(String in) {
        char[] out = in.toCharArray();

        if (out.length == 1) {
 
            out[0] = (char) (0x51 ^ out[0]);

        }
        return out;
    }

    private static String xorToString(char[] in) {

        for (int i = 0, n = in.length; i < n; i++) {
            in[i] = (char) (in[i] ^ (char) (i % 5 == 0 ? 0x6a : i % 5 == 1 ? 73 : i % 5 == 2 ? 21 : i % 5 == 3 ? 111 : 81));

        }

        return new String(in).intern();
    }

    static {
        try {
            Factory factory = new Factory("", EntryTable.class);
            joinPoint0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_CALL, factory.makeConstructorSig("1--javax.swing.JCheckBox----"), 48);
            joinPoint1 = factory.makeSJP(JoinPoint.CONSTRUCTOR_CALL, factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 34);
            joinPoint2 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-setAutoscrolls-wzb-boolean:-arg0:--void-"), 66);
            joinPoint3 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-setSelectionMode-wzb-int:-arg0:--void-"), 54);
            joinPoint4 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-setDefaultRenderer-wzb-java.lang.Class:javax.swing.table.TableCellRenderer:-arg0:arg1:--void-"), 18);
            joinPoint5 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("9-getBorder-javax.swing.UIManager-java.lang.Object:-arg0:--javax.swing.border.Border-"), 72);
            joinPoint6 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("9-createLineBorder-javax.swing.BorderFactory-java.awt.Color:-arg0:--javax.swing.border.Border-"), 22);
            joinPoint7 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getPreferredSize-javax.swing.JLabel----java.awt.Dimension-"), 96);
            joinPoint8 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getPreferredSize-javax.swing.JCheckBox----java.awt.Dimension-"), 96);
            joinPoint9 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getRowHeight-wzb----int-"), 76);
            joinPoint10 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getRowCount-wzb----int-"), 14);
            joinPoint11 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getCellRect-wzb-int:int:boolean:-arg0:arg1:arg2:--java.awt.Rectangle-"), 83);
            joinPoint12 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getCellRect-wzb-int:int:boolean:-arg0:arg1:arg2:--java.awt.Rectangle-"), 99);
            joinPoint13 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getForeground-wzb----java.awt.Color-"), 15);
            joinPoint14 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("401-setColor-java.awt.Graphics-java.awt.Color:-arg0:--void-"), 15);
            joinPoint15 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("401-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 91);
            joinPoint16 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-rowAtPoint-wzb-java.awt.Point:-arg0:--int-"), 42);
            joinPoint17 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getCellRect-wzb-int:int:boolean:-arg0:arg1:arg2:--java.awt.Rectangle-"), 74);
            joinPoint18 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-updateUI-javax.swing.JCheckBox----void-"), 53);
            joinPoint19 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-updateUI-javax.swing.JList----void-"), 3);
            joinPoint20 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-updateUI-javax.swing.JLabel----void-"), 55);
            joinPoint21 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getBackground-javax.swing.JList----java.awt.Color-"), 43);
            joinPoint22 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getModel-wzb----javax.swing.table.TableModel-"), 93);
            joinPoint23 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getColumnModel-wzb----javax.swing.table.TableColumnModel-"), 67);
            joinPoint24 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("601-getColumnCount-javax.swing.table.TableColumnModel----int-"), 77);
            joinPoint25 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("601-getColumn-javax.swing.table.TableColumnModel-int:-arg0:--javax.swing.table.TableColumn-"), 21);
            joinPoint26 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("601-removeColumn-javax.swing.table.TableColumnModel-javax.swing.table.TableColumn:-arg0:--void-"), 21);
            joinPoint27 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("601-getColumnCount-javax.swing.table.TableModel----int-"), 86);
            joinPoint28 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-addColumn-wzb-javax.swing.table.TableColumn:-arg0:--void-"), 7);
            joinPoint29 = factory.makeSJP(JoinPoint.CONSTRUCTOR_CALL, factory.makeConstructorSig("1--javax.swing.table.TableColumn-int:-arg0:--"), 37);
            joinPoint30 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-addColumn-wzb-javax.swing.table.TableColumn:-arg0:--void-"), 1);
            joinPoint31 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getSelectedRow-wzb----int-"), 28);
            joinPoint32 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getModel-wzb----javax.swing.table.TableModel-"), 97);
            joinPoint33 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("601-getRowCount-javax.swing.table.TableModel----int-"), 97);
            joinPoint34 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getModel-wzb----javax.swing.table.TableModel-"), 71);
            joinPoint35 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getValueAt-p1b-int:int:-arg0:arg1:--java.lang.Object-"), 71);
            joinPoint36 = factory.makeSJP(JoinPoint.CONSTRUCTOR_CALL, factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 46);
            joinPoint37 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getPoint-java.awt.event.MouseEvent----java.awt.Point-"), 39);
            joinPoint38 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-rowAtPoint-wzb-java.awt.Point:-arg0:--int-"), 39);
            joinPoint39 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getPoint-java.awt.event.MouseEvent----java.awt.Point-"), 8);
            joinPoint40 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-columnAtPoint-wzb-java.awt.Point:-arg0:--int-"), 8);
            joinPoint41 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getValueAt-wzb-int:int:-arg0:arg1:--java.lang.Object-"), 11);
            joinPoint42 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getCellRenderer-wzb-int:int:-arg0:arg1:--javax.swing.table.TableCellRenderer-"), 88);
            joinPoint43 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("601-getTableCellRendererComponent-javax.swing.table.TableCellRenderer-javax.swing.JTable:java.lang.Object:boolean:boolean:int:int:-arg0:arg1:arg2:arg3:arg4:arg5:--java.awt.Component-"), 88);
            joinPoint44 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getFont-javax.swing.JLabel----java.awt.Font-"), 40);
            joinPoint45 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getFontMetrics-javax.swing.JLabel-java.awt.Font:-arg0:--java.awt.FontMetrics-"), 40);
            joinPoint46 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getVisibleRect-wzb----java.awt.Rectangle-"), 63);
            joinPoint47 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getInsets-wzb----java.awt.Insets-"), 0);
            joinPoint48 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getWidth-wzb----int-"), 98);
            joinPoint49 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getHeight-wzb----int-"), 98);
            joinPoint50 = factory.makeSJP(JoinPoint.CONSTRUCTOR_CALL, factory.makeConstructorSig("1--java.awt.Rectangle-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 98);
            joinPoint51 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-intersection-java.awt.Rectangle-java.awt.Rectangle:-arg0:--java.awt.Rectangle-"), 17);
            joinPoint52 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getCellRect-wzb-int:int:boolean:-arg0:arg1:arg2:--java.awt.Rectangle-"), 94);
            joinPoint53 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getPreferredSize-javax.swing.JLabel----java.awt.Dimension-"), 81);
            joinPoint54 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getHeight-java.awt.FontMetrics----int-"), 4);
            joinPoint55 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-contains-java.awt.Rectangle-java.awt.Rectangle:-arg0:--boolean-"), 64);
            joinPoint56 = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1-getText-javax.swing.JLabel----java.lang.String-"), 90);
            joinPoint57 = factory.makeSJP(JoinPoint.CONSTRUCTOR_CALL, factory.makeConstructorSig("1--javax.swing.JList----"), 101);
            decodedStrings = new String[] { xorToString(toXorChars("")), xorToString(toXorChars("")) };
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint57);
            backgroundList = new JList();
        } catch (Throwable initFailureCause) {
            throw rethrow(initFailureCause);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
