package solsavo;

import java.awt.Color;
import java.util.EnumSet;

import javax.swing.Icon;

import unnamed.AccessFlag2;
import unnamed.IconKind;
import unnamed.TreeNodeIcon;

public class Icons {
	public static Icon getFolderIcon(int size) {
		return TreeNodeIcon.forKindWithFlags(IconKind.FOLDER, size, 0,
        		flags.clone());
	}
	
	private static EnumSet flags = EnumSet.noneOf(AccessFlag2.class);
	
	public static Icon getFileIcon(int size, char ch, Color color) {
		return TreeNodeIcon.getOrCreate(size, size, ch,
    			IconKind.FILE, color, flags.clone());
	}
}
