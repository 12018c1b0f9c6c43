package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JList;

class ListItemRenderer extends RowHeightRenderer {
	final FileChooserPanel2 owner;
	public ListItemRenderer(FileChooserPanel2 fc2) {owner = fc2;}
	
	public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {
		    Font font = getFont();
		    setFont(font);
	        super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
	        FileEntry3 entry = (FileEntry3)value;
	        if (entry==null) return this;
			setPaintExtras(owner.previousFile != null && owner.previousFile.equals(entry.file));
	        String unit = owner.fileSystem.getPrefixText(entry.file);
	        String s = unit + owner.fileSystem.getDisplayName(entry.file);
	        setText(s);
	        Icon icon = owner.fileSystem.getIcon(entry.file,getRowHeight()-2);
	        setIcon(icon);
	        return this;
	    }

}
