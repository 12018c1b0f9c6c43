package solsavo.viewer.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import solsavo.Viewer;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import unnamed.ValueSubViewer;

public abstract class SubViewer 
{
	private static Map subViewersByViewer = new HashMap();
	private static Map linkedViewers = new HashMap();
	private Viewer viewer;
	
	protected SubViewer(Viewer v)
	{
		viewer = v;
		List list = (List)subViewersByViewer.get(v);
		if(list == null)
		{
			list = new ArrayList();
			subViewersByViewer.put(v, list);
		}
		list.add(this);
	}
	
	public static SubViewer createSubViewer(Viewer v, ViewerInitData init)
	{
		return new ValueSubViewer(v, init);
	}
	
	public static void linkSubViewers(Viewer sender, Viewer receiver)
	{
		linkedViewers.put(sender, receiver);
	}
	
	public static void unlinkSubViewers(Viewer sender)
	{
		linkedViewers.remove(sender);
	}
	
	public static void releaseAll(Viewer c)
	{
		List l = getSubViewers(c);
		Viewer link = (Viewer)linkedViewers.get(c);
		unlinkSubViewers(c);
		subViewersByViewer.remove(c);
		if(link != null)
			subViewersByViewer.remove(link);
		if(l == null)
			return;
		for(int i = 0; i < l.size(); i++)
			((SubViewer)l.get(i)).closed();
	}
	
	public static List getSubViewers(Viewer c)
	{
		Viewer link = (Viewer)linkedViewers.get(c);
		Viewer v = link == null ? c : link;
		List l = (List)subViewersByViewer.get(v);
		return l == null || l.size() == 0 ? null : Collections.unmodifiableList(l);
	}

	public abstract void setValue(Value v, DebugContext c, String key, String description, boolean mayAutoShow);
	
	public abstract void update();
	
	public abstract void update(DebugContext c);
	
	public abstract JComponent getComponent();
	
	public void closed()
	{
		List list = (List)subViewersByViewer.get(viewer);
		if(list != null)
			list.remove(this);
	}
}
