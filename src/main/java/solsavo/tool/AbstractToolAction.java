package solsavo.tool;

import java.net.URL;
import java.util.EnumSet;

public abstract class AbstractToolAction implements ToolAction {
   private String menuName;
   private String toolbarLabel;
   private String toolbarHint;
   private URL toolbarIconUrl;
   private EnumSet toolFlags;
   
   public AbstractToolAction(String menuName) {
      this(menuName, null, null, null);
   }
   
   public AbstractToolAction(String menuName, String toolbarLabel, String toolbarHint, URL toolbarIconUrl) {
      this(menuName, toolbarLabel, toolbarHint, toolbarIconUrl, EnumSet.noneOf(Flag.class));
   }
   
   public AbstractToolAction(String menuName, String toolbarLabel, String toolbarHint, URL toolbarIconUrl, EnumSet toolFlags) {
      this.menuName = menuName;
      this.toolbarLabel = toolbarLabel;
      this.toolbarHint = toolbarHint;
      this.toolbarIconUrl = toolbarIconUrl;
      this.toolFlags = toolFlags;
   }
   
   @Override
   public String getMenuName() {
      return menuName;
   }
   
   @Override
   public URL getToolbarIconURL() {
      return toolbarIconUrl;
   }
   
   @Override
   public String getToolbarLabel() {
      return toolbarLabel;
   }
   
   @Override
   public String getToolbarHint() {
      return toolbarHint;
   }
   
   @Override
   public boolean showMenuItem() {
      return menuName != null;
   }
   
   @Override
   public boolean showToolbarItem() {
      return toolbarLabel != null;
   }
   
   @Override
   public boolean hasFlag(Flag flag) {
      return toolFlags.contains(flag);
   }
}
