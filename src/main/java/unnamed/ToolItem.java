package unnamed;

import java.util.EnumSet;

import javax.swing.Icon;

public interface ToolItem {
   void setState(ItemState state);

   ItemState getState();

   EnumSet getFlags();

   Icon createIcon(int width, int height, Icon baseIcon);

   String getLabel();

   String getTooltip();

   void reset();

   boolean isVisible();

   void refresh();

   int getCount();

   void setCount(int count);

   void close();
}
