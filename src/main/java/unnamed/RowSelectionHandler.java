package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

 /**
  * A PointTarget that acts as a drop target and selects and repositions the 
  * rows of the table.
  */
 class RowSelectionHandler implements PointTarget {

  final EntryTable table;
  
  /**
   * Constructs it with the specified table.
   * @param table the table to interact with
   */
  RowSelectionHandler(EntryTable table){
   this.table = table;
  }
  
  public int indexAt(Point point){
   if (table.columnAtPoint(point) == 0){
    return -1;
   } else {
    return table.rowAtPoint(point);
   }
  }

  public boolean contains(Point point){
   int row = table.rowForDrop(point);
  
   if (table.dropRow != row){
    int old = table.dropRow;
    table.dropRow = row;
    if (old >= 0){
     Rectangle bounds = table.getDropLineRect(old);
     if (bounds != null){
      table.repaint(bounds);
     }
    }
    Rectangle bounds = table.getDropLineRect(row);
    if (bounds != null){
     table.repaint(bounds);
    }
   }
  
   return true;
  }
  
  public void setPoint(int start, Point point){
   int dest = table.rowForDrop(point);
   if (start == dest){
    reset();
    return;
   }
   ((RowTableModel)table.getModel()).moveRow(start, dest);
   table.dropRow = -1;
   table.setDropPosition(start, dest);
   if (dest > start){
    dest--;
   }
   table.setRowSelectionInterval(dest, dest);
   table.repaint();
  }
  
  public void reset(){
   int dropRow = table.dropRow;
   table.dropRow = -1;
   Rectangle bounds = table.getDropLineRect(dropRow);
   if (bounds != null){
    table.repaint(bounds);
   }
  }

  public Component getComponent(){
   return table;
  }
  
 }
