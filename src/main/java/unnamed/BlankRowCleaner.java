package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BlankRowCleaner implements TableModelListener
{
        final ArchiveBuilderDialog dialog;
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;

        static {
            try {
                Factory factory = new Factory("t5.java", BlankRowCleaner.class);
                ajc$tjp_0 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getType-javax.swing.event.TableModelEvent----int-"), 18);
                ajc$tjp_1 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getSource-javax.swing.event.TableModelEvent----java.lang.Object-"), 21);
                ajc$tjp_2 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getRowCount-javax.swing.table.DefaultTableModel----int-"), 11);
                ajc$tjp_3 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getValueAt-javax.swing.table.DefaultTableModel-int:int:-arg0:arg1:--java.lang.Object-"),
                        14);
                ajc$tjp_4 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getValueAt-javax.swing.table.DefaultTableModel-int:int:-arg0:arg1:--java.lang.Object-"),
                        30);
                ajc$tjp_5 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-getRowCount-javax.swing.table.DefaultTableModel----int-"), 17);
                ajc$tjp_6 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-addRow-javax.swing.table.DefaultTableModel-[Ljava.lang.Object;:-arg0:--void-"),
                        27);
                ajc$tjp_7 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-removeRow-javax.swing.table.DefaultTableModel-int:-arg0:--void-"), 3);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        BlankRowCleaner(final ArchiveBuilderDialog dialog) {
                this.dialog = dialog;
        }


        // Removes blank rows, keeping a single empty row after the last filled one.
        public void tableChanged(final TableModelEvent tableModelEvent) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_0);
            if (tableModelEvent.getType() != 0) return;
            if (this.dialog.tableUpdating) {
                return;
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_1);
            final DefaultTableModel defaultTableModel = (DefaultTableModel)tableModelEvent.getSource();
            final ArrayList<Integer> list = new ArrayList<Integer>();
            int lastNonBlankRow = -1;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_2);
            for (int i = defaultTableModel.getRowCount() - 1; i >= 0; --i) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_3);
                final Object value = defaultTableModel.getValueAt(i, 0);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_4);
                final Object value2 = defaultTableModel.getValueAt(i, 1);
                String s = null;
                String s2 = null;
                if (value != null) {
                    s = (String)value;
                    if (s.trim().length() == 0) {
                        s = null;
                    }
                }
                if (value2 != null) {
                    s2 = (String)value2;
                    if (s2.trim().length() == 0) {
                        s2 = null;
                    }
                }
                if (s == null && s2 == null) {
                    list.add(i);
                }
                else if (lastNonBlankRow < 0) {
                    lastNonBlankRow = i;
                }
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_5);
            if (lastNonBlankRow == defaultTableModel.getRowCount() - 1) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_6);
                defaultTableModel.addRow((Object[]) null);
            }
            for (final int n : list) {
                if (n != lastNonBlankRow + 1) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(BlankRowCleaner.ajc$tjp_7);
                    defaultTableModel.removeRow(n);
                }
            }
            this.dialog.syncMainClass();
        }
        

        
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
