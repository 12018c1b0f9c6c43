package solsavo.viewer.gui;

import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

public class ValueDragData 
{
	private String expression;
	private Value value;
	private Type declaredType;
	private Scope scope;
	private String viewer;
	public ValueDragData(String e, Value v, Type dt, Scope s, String transferKey)
	{
		expression = e;
		value = v;
		declaredType = dt;
		scope = s;
		viewer = transferKey;
	}
	public String getExpression() 
	{
		return (expression);
	}
	public Value getValue() 
	{
		return (value);
	}
	public Type getDeclaredType() 
	{
		return (declaredType);
	}
	public Scope getScope() 
	{
		return (scope);
	}
	public String getViewer() 
	{
		return viewer;
	}
}
