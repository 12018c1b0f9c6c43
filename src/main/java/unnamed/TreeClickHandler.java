package unnamed;

import java.awt.Point;
import java.util.List;

import javax.swing.JTree.DynamicUtilTreeNode;
import javax.swing.tree.TreePath;

/**
 * Selects nodes of the file tree at a point and adds items to the project
 * found there.
 */
class TreeClickHandler implements PointSelectionHandler
{
	TreeClickHandler(MainFrame window)
	{
		this.window=window;
	}
	public boolean hitTest(Point point)
	{
		boolean clicked=false;
		TreePath path=window.fileTree.getClosestPathForLocation
			(point.x, point.y);
		if (path != null && path.getPathCount() >= 2) {
			clicked=true;
			DynamicUtilTreeNode node=(DynamicUtilTreeNode)
				path.getLastPathComponent();
			Object contents=node.getUserObject();
			if (contents instanceof Project || contents instanceof FileGroup) {
				window.fileTree.setSelectionPath(path);
			}
			else {
				window.fileTree.setSelectionPath(path.getParentPath());
			}
		}
		return clicked;
	}
	public void placeItems(List itemList, Point location)
	{
		TreePath path=window.fileTree.getClosestPathForLocation
			(location.x, location.y);
		if (path != null && path.getPathCount() >= 2) {
			FileGroup fileGroup=null;
			if (path.getPathCount() > 2) {
				DynamicUtilTreeNode node=(DynamicUtilTreeNode)
					path.getPathComponent(2);
				Object firstObject=node.getUserObject();
				if (firstObject instanceof FileGroup) {
					fileGroup=(FileGroup)firstObject;
				}
			}
			DynamicUtilTreeNode node=(DynamicUtilTreeNode)
				path.getPathComponent(1);
			Project project=(Project)node.getUserObject();
			FileKind fileScope=null;
			if (fileGroup == FileGroup.SOURCE_FILES) {
				fileScope=FileKind.SOURCE;
			}
			else if (fileGroup == FileGroup.TEST_FILES) {
				fileScope=FileKind.TEST;
			}
			project.addFiles(itemList, true, fileScope, window.fileTree);
			DocumentFrame.refreshAll2();
		}
	}
	private DynamicUtilTreeNode getNodeAt(Point location){
		TreePath path = window.fileTree.getClosestPathForLocation(location.x, location.y);
		if (path != null && path.getPathCount() >= 2){
			DynamicUtilTreeNode node = (DynamicUtilTreeNode)path.getPathComponent(1);
			return node; 
		}
		return null;
	}
	final MainFrame window;
}
