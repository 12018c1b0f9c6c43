package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public class EntryManager {
   public static final int MODE_SINGLE = 1;
   public static final int MODE_MULTI = 2;
   List entries = new ArrayList();
   ItemListDialog dialog;
   String name;
   String prefix;
   String helpText;
   SourceType resolver;
   FileSelector host;
   private List listeners;

   public EntryManager(FileSelector host, String name, String title, String helpText, SourceType resolver) {
      this.host = host;
      this.name = name;
      this.prefix = title;
      this.helpText = helpText;
      this.resolver = resolver;
   }

   public void show(Component parent, String className, String text) {
      Window owner = SwingWindowUtils.getVisibleRootWindow(parent);
      boolean needsDispose = false;
      if (this.dialog == null) {
         if (owner instanceof Frame) {
            this.dialog = new ItemListDialog(this, (Frame)owner);
         } else {
            this.dialog = new ItemListDialog(this, (Dialog)owner);
         }
      } else {
         needsDispose = true;
      }

      this.dialog.showEditor(parent, className, text);
      // A dialog that already existed is disposed once the editor has been shown.
      if (needsDispose) {
         this.dialog.dispose();
      }

   }

   public void showAt(Component parent) {
      Window owner = SwingWindowUtils.getVisibleRootWindow(parent);
      if (this.dialog != null) {
         this.dialog.setLocationRelativeTo(parent);
         this.dialog.setVisible(true);
      } else {
         ItemListDialog newDialog;
         if (owner instanceof Frame) {
            newDialog = new ItemListDialog(this, (Frame)owner);
         } else {
            newDialog = new ItemListDialog(this, (Dialog)owner);
         }

         newDialog.setLocationRelativeTo(parent);
         newDialog.setVisible(true);
         this.dialog = newDialog;
      }

   }

   public void addListener(ArrayCallback listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList();
      }

      this.listeners.add(listener);
   }

   public void removeListener(ArrayCallback listener) {
      if (this.listeners == null) {
         return;
      }

      this.listeners.remove(listener);
   }

   public NamePair[] getEntries() {
      NamePair[] result = new NamePair[this.entries.size()];

      for(int i = 0; i < this.entries.size(); ++i) {
         result[i] = (NamePair)this.entries.get(i);
      }

      return result;
   }

   final void fireEntriesChanged() {
      if (this.listeners == null) {
         return;
      }

      NamePair[] entries = this.getEntries();

      for(int i = 0; i < this.listeners.size(); ++i) {
         ((ArrayCallback)this.listeners.get(i)).accept(entries);
      }

   }

   public String serialize() {
      String[] parts = new String[this.entries.size() * 2];

      for(int i = 0; i < this.entries.size(); ++i) {
         NamePair pair = (NamePair)this.entries.get(i);
         parts[i * 2] = pair.getName();
         parts[i * 2 + 1] = pair.getValue();
      }

      return StringListCodec.encode(parts);
   }

   public void deserialize(String value) {
      this.entries.clear();
      String[] parts = StringListCodec.decodeArray(value, 0, value.length());

      for(int i = 0; i < parts.length - 1; i += 2) {
         String name = parts[i];
         String val = parts[i + 1];
         NamePair pair = new NamePair(name, val);
         this.entries.add(pair);
      }

      this.refreshModel();
      this.fireEntriesChanged();
   }

   private void refreshModel() {
      if (this.dialog != null) {
         this.dialog.listModel.clear();

         for(int i = 0; i < this.entries.size(); ++i) {
            this.dialog.listModel.addElement(this.entries.get(i));
         }
      }

   }
}
