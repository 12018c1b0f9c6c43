package solsavo.viewer.presentation;

import java.util.Iterator;

class NodeDataIterator2 implements Iterator{
	final private SimpleLinkedListView.LLStructData data;
	private int listIndex;
	private int itemIndex;
	
	
	NodeDataIterator2(SimpleLinkedListView.LLStructData data){
		this.data = data;
		if ((this.data.nodesByRow.length > 0) && (this.data.nodesByRow[0].size() == 0)){
			advance();
		}
	}
	
	public boolean hasNext(){
		return (listIndex < data.nodesByRow.length);
	}
	
	public NodeData nextNodeData(){
		NodeData nd = (NodeData)data.nodesByRow[listIndex].get(itemIndex);
		advance();
		return nd;
	}
	
	private void advance(){
		itemIndex++;
		while ((listIndex < data.nodesByRow.length) && (itemIndex >= data.nodesByRow[listIndex].size())){
			listIndex++;
			itemIndex = 0;
		}
	}
	
	public void remove(){
		throw new UnsupportedOperationException();
	}

	public Object next(){
		return nextNodeData();
	}
}
