package solsavo.viewer.presentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class StructureData
{
	private List fieldsData;
	private List fieldTargets;
	private Map nodeMap;

	public StructureData()
	{
		nodeMap = new HashMap();
	}

	public abstract Iterator getNodeIterator();

	public void addNode(Object thisRef, NodeData nodeData)
	{
		nodeMap.put(thisRef, nodeData);
	}

	public List getFieldsData()
	{
		return fieldsData;
	}

	public void setFieldsData(List fieldsData, List fieldTargets)
	{
		this.fieldsData = fieldsData;
		this.fieldTargets = fieldTargets;
	}

	public NodeData nodeToNodeData(Object fieldTarget)
	{
		return (NodeData)nodeMap.get(fieldTarget);
	}

	public Object rowDimension()
	{
		return Boolean.TRUE;
	}

	public boolean sizeLimitExceeded()
	{
		return false;
	}

	public List getFieldTargets()
	{
		return fieldTargets;
	}
}
