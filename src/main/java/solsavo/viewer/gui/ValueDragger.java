package solsavo.viewer.gui;

import java.awt.Component;

import solsavo.viewer.ViewerInitData;

import unnamed.DragCursorHandler;

public final class ValueDragger 
{
	private DragCursorHandler dragHandler;
	private ValueDragger(DragCursorHandler h)
	{
		dragHandler = h;
	}
	
	public static ValueDragger createValueDragger(Component target, ViewerInitData data, ValueDraggerDataSource source)
	{
		DragCursorHandler h = new DragCursorHandler(target, new DragDataFactory(source, data));
		return new ValueDragger(h);
	}
	
	public void disable()
	{
		dragHandler.releaseRecognizer();
	}
}
