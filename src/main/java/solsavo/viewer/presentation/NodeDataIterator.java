package solsavo.viewer.presentation;

import java.util.Iterator;
import java.util.List;

/**
<p>
Iterator over the NodeData objects of all levels of a BTStructData.
*/
class NodeDataIterator implements Iterator {
final SimpleBinaryTreeView.BTStructData data;
private int listIndex;
private int itemIndex;

NodeDataIterator(SimpleBinaryTreeView.BTStructData data){
    this.data = data;
    if (this.data.levels.size()>0 && ((List)(this.data.levels.get(0))).size()==0){
        advance(); //skip an empty first level
    }
}

//not part of the Iterator interface
public NodeData nextNode(){
    NodeData result = (NodeData)(((List)(this.data.levels.get(listIndex))).get(itemIndex));
    advance();
    return result;
}

private void advance(){
    itemIndex++;
    while (listIndex<this.data.nodes.length && itemIndex>=((List)(this.data.levels.get(listIndex))).size()){
        listIndex++;
        itemIndex = 0;
    }
}

public void remove(){
    throw new UnsupportedOperationException();
}

public Object next(){
    return nextNode();
}

public boolean hasNext(){
    return listIndex<data.nodes.length;
}

}
