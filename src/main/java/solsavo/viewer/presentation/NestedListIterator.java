package solsavo.viewer.presentation;

import java.util.Iterator;
import java.util.List;

class NestedListIterator implements Iterator {

    /**
     * Constructor
     *
     * @param data defines the nested lists to iterate over
     */
    NestedListIterator(SimpleLinkedHashView.LHStructData data) {
        this.data = data;

        if(this.data.rows.length > 0) {
            if(this.data.rows[0].size() == 0) {
                if(hasNext())
                    advance();
            }
            else
                if(((List)this.data.rows[0].get(0)).size() == 0 &&
                   hasNext())
                    advance();
        }
    }


    /**
     * Implementation of Iterator#hasNext
     * @see Iterator#hasNext
     */
    public boolean hasNext() {
        if(this.outerIndex >= this.data.rows.length)
            return false;

        if(this.data.rows[this.outerIndex].size() > 0)
            return true;

        // find the first non empty row
        int index = this.outerIndex;

        while(index < this.data.rows.length &&
                this.data.rows[index].size() == 0)
            index++;

        return index < this.data.rows.length;
    }


    /**
     * Returns next node, does not do any checks for list validity
     * 
     * @return next node in linked hash
     */
    public NodeData nextNode() {
        NodeData next = (NodeData) ((List)this.data.rows[this.outerIndex]
                .get(this.innerIndex)).get(this.elementIndex);

        advance();

        return next;
    }


    /**
     * Move to next element
     */
    private void advance() {
        this.elementIndex++;

        if(this.data.rows[this.outerIndex].size() == 0) {
            this.elementIndex = 0;
            this.innerIndex = 0;

            // skip because empty
            while(this.data.rows[this.outerIndex].size() == 0) {
                this.outerIndex++;
            }
        }

        // go forward in current chain
        while(this.outerIndex < this.data.rows.length &&
                this.elementIndex >= ((List)this.data.rows[this.outerIndex]
                .get(this.innerIndex)).size()) {
            this.innerIndex++;
            this.elementIndex = 0;

            // went too far, move to next chain going right
            while(this.outerIndex < this.data.rows.length &&
                    this.innerIndex >= this.data.rows[this.outerIndex].size()) {
                this.outerIndex++;
                this.innerIndex = 0;
            }
        }
    }


    /**
     * Method is not supported
     * @see Iterator#remove
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }


    /**
     * Same as nextNode
     * 
     * @see Iterator#next
     */
    public Object next() {
        return nextNode();
    }


    /** index for first level list */
    private int outerIndex;


    /** index for second level list */
    private int innerIndex;


    /** index for third level list */
    private int elementIndex;


    /** contains the vertical chains */
    final SimpleLinkedHashView.LHStructData data;

}
